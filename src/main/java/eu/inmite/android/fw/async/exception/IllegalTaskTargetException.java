package eu.inmite.android.fw.async.exception;

/**
 * Task target is not valid.
 */
public class IllegalTaskTargetException extends RuntimeException {
}
