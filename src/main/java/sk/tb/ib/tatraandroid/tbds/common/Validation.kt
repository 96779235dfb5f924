/*
 * Holds one mutable enabled flag, false unless set at construction or later.
 */
package sk.tb.ib.tatraandroid.tbds.common

class Validation(
    var enabled: Boolean = false,
)
