package sk.tb.ib.tatraandroid.view.iface

import sk.tb.ib.tatraandroid.model.ValidationErrorMessage

/**
 * An input view that shows a validation message of its own; null clears it.
 */
interface IValidationError {
    fun setValidationError(message: ValidationErrorMessage?)
}
