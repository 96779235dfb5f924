/*
 * Renders a payment-method summary with Jetpack Compose: a centred headline and pill, then a
 * rounded card on a blue gradient holding the service image, the optional Visa logo, the account
 * name and number, and a mobile number. Every value shown is read from the given
 * PaymentMethodScreen. setupPaymentMethodView hosts the content in a ComposeView under TatraTheme.
 * paymentMethodScreenContent exposes the private renderer to other composables.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.genericforms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.PillText
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bluePalette
import sk.tb.ib.tatraandroid.tbds.theme.headlineMedium
import sk.tb.ib.tatraandroid.tbds.theme.labelLargeBold
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import sk.tb.mobapp.types.forms.screens.PaymentMethodScreen

@Composable
private fun renderPaymentMethodScreen(screen: PaymentMethodScreen) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // headerText goes through formattedTextToAnnotatedString, so Text receives an
        // AnnotatedString rather than the raw value.
        Text(
            text = formattedTextToAnnotatedString(screen.headerText),
            style = headlineMedium,
            textAlign = TextAlign.Center
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // pill.color is always converted, while textColor is optional and goes through toInt()
        // first. When it is null, Color.Unspecified is passed, leaving the colour to PillText's
        // handling of that value.
        PillText(
            text = screen.pill.text,
            backgroundColor = Color(ColorUtils.toColorInt(screen.pill.color)),
            textColor = screen.pill.textColor?.let { Color(ColorUtils.toColorInt(it.toInt())) } ?: Color.Unspecified
        )

        // The gradient runs top to bottom from bluePalette at alpha 0 to the full colour, so the
        // card fades in from transparent. The padding comes after background, so the 24dp bottom
        // space lies inside the painted, rounded area.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            bluePalette.resolveColor().copy(alpha = 0f),
                            bluePalette.resolveColor()
                        )
                    ),
                    shape = RoundedCornerShape(size = 16.dp)
                )
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box stacks its children, so the logo, composed second, is drawn over the top-left
            // corner of the service image.
            Box {
                // The padding is applied outside sizeIn, so the 200×130 dp cap limits the image
                // itself. sizeIn sets no minimum, so a smaller image keeps its own size.
                GlideImageWrapper(
                    modifier = Modifier
                        .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                        .sizeIn(maxWidth = 200.dp, maxHeight = 130.dp)
                        .align(Alignment.Center),
                    url = screen.serviceImageUrl
                )

                // When visaLogoUrl is null no logo is composed; otherwise it is a fixed 48dp
                // square pinned to the top start.
                screen.visaLogoUrl?.let { url ->
                    GlideImageWrapper(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp)
                            .size(48.dp)
                            .align(Alignment.TopStart),
                        url = url
                    )
                }
            }

            Column(
                Modifier.padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = screen.accountName,
                    style = labelLargeBold,
                    textAlign = TextAlign.Center
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = screen.accountNumber,
                    style = labelMediumMuted,
                )

                // A null contentDescription marks the phone icon as decorative, so accessibility
                // services skip it.
                Image(
                    modifier = Modifier.padding(vertical = 8.dp),
                    painter = painterResource(R.drawable.ic_vector_calling),
                    contentDescription = null
                )

                Text(
                    text = screen.mobileNumber,
                    style = labelLargeBold,
                )
            }
        }
    }
}

@Composable
fun paymentMethodScreenContent(screen: PaymentMethodScreen) {
    renderPaymentMethodScreen(screen)
}

fun setupPaymentMethodView(view: ComposeView, screen: PaymentMethodScreen) {
    view.apply {
        // With this strategy the composition survives the view being detached and reattached, and
        // is disposed only when the view tree's lifecycle owner is destroyed. It is set before
        // setContent so it applies from the first composition.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            TatraTheme {
                paymentMethodScreenContent(screen)
            }
        }
    }
}
