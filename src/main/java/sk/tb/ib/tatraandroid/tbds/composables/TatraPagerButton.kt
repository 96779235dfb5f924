/*
 * Parcelable value holding a button's label, its ButtonStyle and the callback run on click.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.types.forms.controls.ButtonStyle

@Parcelize
data class TatraPagerButton(
    val text: String,
    val style: ButtonStyle,
    val onClick: () -> Unit,
) : Parcelable
