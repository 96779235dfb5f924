package sk.tb.ib.tatraandroid.model

/**
 * The message of a field's validation error, which the field shows.
 */
class ValidationErrorMessage(val message: String?)
