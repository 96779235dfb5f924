/*
 * Parcelable description of a card where only elevation is required: formatted title and subtitle,
 * button, background, tag and click handler are optional. isContentEmpty lets callers detect a
 * card with nothing to show, treating a text whose value is empty the same as a missing one.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.types.forms.FormattedText

@Parcelize
data class TatraPagerCard(
    val elevation: Float,
    val title: FormattedText? = null,
    val subtitle: FormattedText? = null,
    val button: TatraPagerButton? = null,
    val expanded: Boolean = true,
    val tag: String? = null,
    val background: TatraPagerCardBackground? = null,
    val bordered: Boolean = true,
    val onClick: (() -> Unit)? = null,
) : Parcelable {

    // True when the card has no title, no subtitle and no button.
    fun isContentEmpty() =
        title?.value.isNullOrEmpty() && subtitle?.value.isNullOrEmpty() && button == null
}
