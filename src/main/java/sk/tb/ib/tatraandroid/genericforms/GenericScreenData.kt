/*
 * Bundles a screen with an optional snack as one Serializable value.
 */
package sk.tb.ib.tatraandroid.genericforms

import java.io.Serializable
import sk.tb.mobapp.types.forms.actions.Snack
import sk.tb.mobapp.types.forms.screens.Screen

data class GenericScreenData(
    val screen: Screen,
    val snack: Snack? = null,
) : Serializable
