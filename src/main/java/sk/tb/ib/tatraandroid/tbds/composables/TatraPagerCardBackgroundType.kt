/*
 * Background kinds that a TatraPagerCardBackground can select: gradient or alpha.
 */
package sk.tb.ib.tatraandroid.tbds.composables

enum class TatraPagerCardBackgroundType {
    GRADIENT, ALPHA
}
