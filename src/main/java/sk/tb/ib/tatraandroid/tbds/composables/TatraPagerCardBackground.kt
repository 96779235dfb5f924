/*
 * Parcelable pair of an integer opacity and a TatraPagerCardBackgroundType, used as a card
 * background.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TatraPagerCardBackground(
    val opacity: Int,
    val type: TatraPagerCardBackgroundType,
) : Parcelable
