/*
 * Builds an EventStore for the injection framework. Each get() call resolves the primary and
 * secondary time sources, the store configuration and the schema, then constructs a new store from
 * them.
 */
package app.metrics;

import app.factory.InstanceFactory;
import app.inject.InstanceProvider;
import app.time.PrimaryTimeSourceFactory;
import app.time.SecondaryTimeSourceFactory;
import app.time.TimeSource;

public final class ComponentFactory implements InstanceFactory {
    public final InstanceProvider<TimeSource> clockProvider;
    public final InstanceProvider<TimeSource> secondaryClockProvider;
    public final InstanceProvider<StoreConfig> storeConfigProvider;
    public final InstanceProvider<StoreSchema> configProvider;
    public final InstanceProvider<String> applicationIdProvider;

    @Override
    public final Object get() {
        TimeSource one = clockProvider.get();
        TimeSource two = secondaryClockProvider.get();
        // The application id provider is passed on unresolved, while the other four providers are
        // each resolved once per call.
        return new EventStore(one, two, (StoreConfig) storeConfigProvider.get(), configProvider.get(), applicationIdProvider);
    }

    public ComponentFactory(InstanceProvider<StoreSchema> configProvider, InstanceProvider<String> applicationIdProvider) {
        // Three providers are fixed singletons, and only the schema and application id providers
        // come from the caller.
        this.clockProvider = PrimaryTimeSourceFactory.Holder.INSTANCE;
        this.secondaryClockProvider = SecondaryTimeSourceFactory.Holder.INSTANCE;
        this.storeConfigProvider = StoreConfigFactory.Holder.INSTANCE;
        this.configProvider = configProvider;
        this.applicationIdProvider = applicationIdProvider;
    }
}
