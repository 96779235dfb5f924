/*
 * Keeps ready-made composable lambdas, each drawing one fixed ListCell layout or a spacer. Every
 * lambda is a @JvmField val inside a Kotlin object, so it is built once when its object is first
 * used, and every caller then shares that same instance. The ListCellKt lambdas differ only in
 * which leading, content and trailing variants they pass to ListCell and in whether they add
 * padding. None of them takes parameters, and they keep no state between calls.
 */
package sk.tb.ib.tatraandroid.tbds.composables.list_cells

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.R
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.mobapp.types.Amount
import strings.E

/**
 * Groups the lambdas by the composable they belong to: ListCell, ListCellTrailing and
 * ListCellLeading.
 */
object ComposableSingletonsListCell {
    object ListCellKt {
        /**
         * Shows only content, with no leading or trailing slot. BigDecimal(String) throws
         * NumberFormatException during composition if its text is not a plain decimal number.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            ListCell(
                content = ListCellContent.Subtitle2CaptionAmountValue(
                    E.a(23758),
                    E.a(23759),
                    BigDecimal(E.a(23756)),
                    E.a(23757)
                )
            )
        }

        /**
         * Adds a left icon and a trailing RightIcon built with its default arguments around a
         * two-line subtitle and caption.
         */
        @JvmField
        val lambda2: @Composable () -> Unit = {
            ListCell(
                leading = ListCellLeading.LeftIcon(
                    R.drawable.register_document
                ),
                content = ListCellContent.Subtitle2Caption(
                    E.a(7200),
                    E.a(7201)
                ),
                trailing = ListCellTrailing.RightIcon()
            )
        }

        /**
         * Builds the Amount before the cell. stringResource reads the body text during
         * composition, so that text follows the current resource configuration.
         */
        @JvmField
        val lambda3: @Composable () -> Unit = {
            val amount = Amount(
                BigDecimal(E.a(9990)),
                E.a(9991)
            )
            val body = stringResource(R.string.cardAmount)
            ListCell(
                content = ListCellContent.Subtitle22CaptionAmountValueBody(
                    E.a(9992),
                    E.a(9993),
                    E.a(9994),
                    amount,
                    body
                ),
                trailing = ListCellTrailing.RightIcon()
            )
        }

        /**
         * Adds 4.dp of padding on each side on top of whatever baseModifier already applies. Both
         * texts go through stringToAnnotatedString before reaching the content.
         */
        @JvmField
        val lambda4: @Composable () -> Unit = {
            ListCell(
                modifier = baseModifier().padding(horizontal = 4.dp, vertical = 4.dp),
                leading = ListCellLeading.LeftIcon(
                    R.drawable.cap
                ),
                content = ListCellContent.Subtitle2CaptionAnnotatedString(
                    stringToAnnotatedString(E.a(65094)),
                    stringToAnnotatedString(E.a(65095))
                ),
                trailing = ListCellTrailing.RightIcon()
            )
        }

        /**
         * Uses the padded modifier with a caption-and-label content and no icons.
         */
        @JvmField
        val lambda5: @Composable () -> Unit = {
            ListCell(
                modifier = baseModifier().padding(horizontal = 4.dp, vertical = 4.dp),
                content = ListCellContent.CaptionLabel(
                    E.a(48962),
                    E.a(48963)
                )
            )
        }

        /**
         * Builds the modifier and both annotated strings as locals without remember, so they are
         * rebuilt on every recomposition.
         */
        @JvmField
        val lambda6: @Composable () -> Unit = {
            val modifier = baseModifier().padding(horizontal = 4.dp, vertical = 4.dp)
            val title = stringToAnnotatedString(E.a(31288))
            val caption = stringToAnnotatedString(E.a(31289))
            ListCell(
                modifier = modifier,
                content = ListCellContent.CaptionLabelCaption(
                    E.a(31290),
                    title,
                    caption
                )
            )
        }

        /**
         * Pairs a caption with an amount headline. The Amount is built inline from a BigDecimal
         * and a second string.
         */
        @JvmField
        val lambda7: @Composable () -> Unit = {
            ListCell(
                modifier = baseModifier().padding(horizontal = 4.dp, vertical = 4.dp),
                content = ListCellContent.CaptionHeadlineLabelForAmount(
                    E.a(15335),
                    Amount(
                        BigDecimal(
                            E.a(15333)
                        ),
                        E.a(15334)
                    )
                )
            )
        }
    }

    object ListCellTrailingKt {
        /**
         * Draws an empty 16.dp by 16.dp square as trailing filler.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            Spacer(Modifier.size(16.dp))
        }
    }

    object ListCellLeadingKt {
        /**
         * Matches the trailing spacer in size but is a separate lambda instance.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            Spacer(Modifier.size(16.dp))
        }
    }
}
