package sk.tb.ib.tatraandroid.common

/**
 * Whether a form's value fields hand on their current typed Value (a state-managed field's edited
 * copy included) when the control is copied for a request, rather than the value the server sent.
 */
fun useTypedValues(): Boolean = true
