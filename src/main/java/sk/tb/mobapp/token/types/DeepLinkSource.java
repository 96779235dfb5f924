package sk.tb.mobapp.token.types;

/**
 * Where a deep link came from.
 */
public enum DeepLinkSource {
    PUSH,
    URL
}
