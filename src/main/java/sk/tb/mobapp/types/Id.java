package sk.tb.mobapp.types;

/**
 * An id of an object that the API names.
 */
public interface Id {
}
