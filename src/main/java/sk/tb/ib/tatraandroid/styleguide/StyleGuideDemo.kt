package sk.tb.ib.tatraandroid.styleguide

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.composables.PrimaryButton
import sk.tb.ib.tatraandroid.tbds.composables.SecondaryButton
import sk.tb.ib.tatraandroid.tbds.composables.TertiaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

/**
 * The debug menu's style guide (the entrance's debug popup opens it): the design system's text
 * styles, each shown under its name, and its three buttons.
 */
class StyleGuideDemo : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TatraTheme {
                val typography = TatraTheme.typography
                val styles: List<Pair<String, TextStyle>> = listOf(
                    "title" to typography.title,
                    "headline" to typography.headline,
                    "subtitle" to typography.subtitle,
                    "body" to typography.body,
                    "label" to typography.label,
                    "caption" to typography.caption,
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(TatraTheme.colors.background)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                ) {
                    styles.forEach { (name, style) ->
                        Text(text = name, style = style, color = TatraTheme.colors.textPrimary)
                    }
                    PrimaryButton(text = "PrimaryButton")
                    SecondaryButton(text = "SecondaryButton")
                    TertiaryButton(text = "TertiaryButton")
                }
            }
        }
    }
}
