package com.bribetra.dot.animation;

/**
 * Factory for creating {@link SetResolver} instances.
 * Use the {@link #instance} singleton.
 */
public final class DwellFilterFactory {

    public static final DwellFilterFactory instance = new DwellFilterFactory();

    private DwellFilterFactory() {
    }

    /**
     * Default-argument bridge for {@link #create}: bit 1 of {@code mask} replaces the config with a default one.
     */
    public static SetResolver create$default(DwellFilterFactory factory, SetResolver.ThresholdConfig config, int mask,
            Object marker) {
        // Bit 1 of mask means the caller omitted config. The marker argument is ignored.
        return factory.create((mask & 1) != 0 ? new SetResolver.ThresholdConfig() : config);
    }

    /**
     * Creates a {@link SetResolver}.
     * It creates an accumulative dwell-time validation
     * showing items once they've been validated long enough.
     */
    public SetResolver create(SetResolver.ThresholdConfig config) {
        // Each call returns a new filter with its own samples, accepted set and start time.
        // Sharing one filter across streams would mix their samples.
        return new DwellTimeFilter(config);
    }
}
