package sk.tb.mobapp.types.common.movements;

/**
 * Where a movement was started.
 */
public enum InitiatorChannelExt {
}
