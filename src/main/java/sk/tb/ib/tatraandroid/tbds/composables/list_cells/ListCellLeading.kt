/*
 * Defines what can fill the leading slot of a list cell: a drawable icon at its own size or at
 * 32dp, a read-only checkbox or radio button, an image loaded from a URL at 40dp, or nothing. Each
 * variant is an immutable data class or object. Its content() builds a composable lambda, and the
 * caller runs that lambda inside its own layout. To show a different state, the caller supplies a
 * new instance.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.tbds.composables.list_cells

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.lightGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.tealPalette
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import strings.E

/**
 * content() is not itself composable, so a caller can get the lambda outside composition and
 * invoke it later inside its cell layout.
 */
interface ListCellLeading {
    fun content(): @Composable () -> Unit

    data class LeftIcon(
        val resId: Int,
        val contentDescription: String? = null
    ) : ListCellLeading {
        /**
         * When contentDescription is null, the value from E.a is used instead. The image keeps the
         * drawable's own size, with 16dp of padding on the left and right.
         */
        override fun content(): @Composable () -> Unit = {
            Image(
                painter = painterResource(resId),
                contentDescription = contentDescription ?: E.a(59845),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
        }
    }

    data class LeftIconSize32(
        val resId: Int,
        val contentDescription: String? = null
    ) : ListCellLeading {
        /**
         * Padding comes before size, so the 32dp applies to the image inside the padding: the slot
         * is 16 + 32 + 16 = 64dp wide and 32dp tall.
         */
        override fun content(): @Composable () -> Unit = {
            Image(
                painter = painterResource(resId),
                contentDescription = contentDescription ?: E.a(58248),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(32.dp)
            )
        }
    }

    data class CheckBox(
        val checked: Boolean,
        val enabled: Boolean = true
    ) : ListCellLeading {
        /**
         * onCheckedChange is null, so the checkbox does not react to taps and only shows the
         * checked field. The three positional colors are the checked box, the unchecked border and
         * the check mark, in that order.
         */
        override fun content(): @Composable () -> Unit = {
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.padding(horizontal = 16.dp),
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    TatraTheme.colors.controlSelected,
                    resolveColor(lightGreyPalette),
                    resolveColor(tealPalette),
                )
            )
        }
    }

    data class RadioButton(
        val checked: Boolean,
        val enabled: Boolean = true
    ) : ListCellLeading {
        /**
         * This follows the same read-only pattern as CheckBox, with onClick set to null. The two
         * colors are for the selected and unselected ring.
         */
        override fun content(): @Composable () -> Unit = {
            RadioButton(
                selected = checked,
                onClick = null,
                modifier = Modifier.padding(horizontal = 16.dp),
                enabled = enabled,
                colors = RadioButtonDefaults.colors(
                    TatraTheme.colors.controlSelected,
                    resolveColor(lightGreyPalette),
                )
            )
        }
    }

    data class LeftIconUrl(
        val url: String,
        val fallbackUrl: String? = null
    ) : ListCellLeading {
        /**
         * requiredSize forces the image to 40dp even when the parent offers less, so the slot is
         * 72dp wide with its padding.
         */
        override fun content(): @Composable () -> Unit = {
            GlideImageWrapper(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .requiredSize(40.dp),
                primaryUrl = url,
                fallbackUrl = fallbackUrl
            )
        }
    }

    object None : ListCellLeading {
        override fun content(): @Composable () -> Unit = {}
    }
}
