package eu.inmite.android.fw.async.exception;

/**
 * Task cannot be executed when implementing method for its type cannot be found.
 */
public class TaskMethodNotFoundException extends RuntimeException {}
