/*
 * Runnable that initializes one mediation adapter and reports failure to its listener. run prefers
 * the manager's referenced context and falls back to the stored application context. It then calls
 * the adapter's initialize with the wrapped context, the listener and the configs. Any Throwable
 * from initialize, including errors, produces the same failure message naming adapterClassName. A
 * RemoteException while sending that message is only logged.
 */
package ads.core;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class AdapterInitTask implements Runnable {
    public final MediationInitializer manager;

    public final AdapterWrapper adapterWrapper;

    public final InitializationListener listener;

    public final List configs;

    public final String adapterClassName;

    public AdapterInitTask(MediationInitializer manager, AdapterWrapper adapterWrapper, InitializationCallback listener,
                           ArrayList configs, String adapterClassName) {
        this.manager = manager;
        this.adapterWrapper = adapterWrapper;
        this.listener = listener;
        this.configs = configs;
        this.adapterClassName = adapterClassName;
    }

    @Override
    public final void run() {
        try {
            // Prefer the referenced context and fall back to the stored one.
            Context context = (Context) this.manager.contextRef.get();
            if (context == null) {
                context = this.manager.appContext;
            }
            try {
                this.adapterWrapper.adapter.initialize(new dynamic.WrappedObject<>(context), this.listener,
                                                       this.configs);
            } catch (Throwable e) {
                // Wrapping every Throwable lets the outer catch handle all failures from
                // initialize in one way.
                throw new AdapterException(e);
            }
        } catch (AdapterException e) {
            try {
                this.listener.onInitializationFailed("Failed to initialize adapter. " + this.adapterClassName
                        + " does not implement the initialize() method.");
            } catch (RemoteException remoteException) {
                AdLog.error("", remoteException);
            }
        }
    }
}
