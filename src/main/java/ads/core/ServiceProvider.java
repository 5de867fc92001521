/*
 * Creates one of two service objects on each get call, chosen by type: 0 builds an
 * AdLoaderService, and any other value builds a SignalCollector. Both branches construct a new
 * instance every time and pull their dependencies from the stored providers. The same provider
 * fields fill different roles in each branch.
 */
package ads.core;

import android.content.Context;

import app.net.Checks;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider implements InstanceFactory {

    public final int type;
    public final InstanceProvider contextProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider dataProvider;
    public final InstanceProvider bnProvider;
    public final InstanceProvider schedulerProvider;
    public final InstanceProvider cacheProvider;

    public final InstanceProvider extraProvider;

    public ServiceProvider(InstanceFactory contextProvider, InstanceProvider configProvider,
                           InstanceFactory dataProvider, InstanceFactory bnProvider, InstanceProvider schedulerProvider,
                           InstanceProvider cacheProvider, InstanceProvider extraProvider,
                           int type) {
        this.type = type;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.bnProvider = bnProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0: {
                // These providers are cast to concrete module and factory classes, so type 0 needs
                // exactly those classes wired in, or get throws ClassCastException. bnProvider is
                // not used in this branch.
                Context context = ((AppContextModule) contextProvider).provideContext();
                AdConfiguration configuration = ((AdConfigurationModule) configProvider).provideConfiguration();
                AdLoader loader = ((AdLoaderFactory) dataProvider).get();
                // The executor comes from a shared static instance rather than from a provider,
                // and it goes through Checks.checkNotNull before use.
                BackgroundExecutor executor = BackgroundExecutors.instance;
                Checks.checkNotNull(executor);
                return new AdLoaderService(context, configuration, loader, executor,
                            (ScheduledExecutorService) schedulerProvider.get(),
                            (AdEventTracker) cacheProvider.get(),
                            (AdTaskRunner) extraProvider.get());
            }
            default:
                // In this branch configProvider supplies the Executor and schedulerProvider
                // supplies the SignalSettings. A fresh SignalCounter is created on each call.
                return new SignalCollector((Context) contextProvider.get(), (Executor) configProvider.get(),
                            (SdkVersionInfo) dataProvider.get(), ((SignalSourceFactory) bnProvider).get(),
                            (SignalSettings) schedulerProvider.get(),
                            new SignalCounter(), (SignalReporter) extraProvider.get());
        }
    }
}
