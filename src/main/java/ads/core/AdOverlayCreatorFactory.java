/*
 * Builds an overlay-creator client from a binder. A null binder yields null, an in-process object
 * that already implements AdOverlayCreator is returned directly, and any other binder is wrapped
 * in AdOverlayCreatorProxy.
 */
package ads.core;

import android.os.IBinder;
import android.os.IInterface;

public final class AdOverlayCreatorFactory extends dynamic.RemoteObjectFactory {
    public AdOverlayCreatorFactory() {
        super("com.google.android.gms.ads.AdOverlayCreatorImpl");
    }

    @Override
    public final Object fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        return (localInterface instanceof AdOverlayCreator) ? (AdOverlayCreator) localInterface : new AdOverlayCreatorProxy(binder);
    }
}
