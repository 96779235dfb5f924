/*
 * Shows the Priority Pass information screen and leads the user on to PriorityPassActivity. The
 * view model loads the card service's translations as soon as it is created. The Compose content
 * observes them and renders an app bar above a loader, which shows the image, header and body once
 * the data arrives. The continue button tracks an event, passes the card id and the loaded
 * translations to the next activity, and closes this one. The companion start method builds the
 * intent that puts the id and the animation into the extras.
 */
package sk.tb.ib.tatraandroid.cards.travel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.observeNetworkData
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.gradientBackground
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassTranslations
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Obrazovka s informáciami o programe Priority Pass.
 *
 * Zobrazí Header + Body a tlačidlo, ktoré presmeruje na [PriorityPassActivity].
 * Texty sa načítajú z [PriorityPassInfoViewModel].
 */
class PriorityPassInfoActivity : BaseActivity() {

    /**
     * The delegate creates the view model with a factory that injects the card service, so loading
     * starts as soon as the view model exists.
     */
    private val viewModel by ViewModelDelegate(PriorityPassInfoViewModel::class) {
        PriorityPassInfoViewModel(it.services.getCardService())
    }

    /**
     * This gives -1 only when the intent has no extras at all. If extras exist but the key is
     * missing, Bundle.getLong returns 0.
     */
    private val id: Long get() = intent.extras?.getLong(E.a(22111)) ?: -1L

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The state bundle is null only on first creation, so a recreated activity (for example
        // after rotation) does not count the screen again.
        if (savedInstanceState == null)
            analytics.trackScreen(E.a(22112))

        showContent {
            PriorityPassInfoScreenContent()
        }
    }

    /**
     * Left empty on purpose: nothing is refreshed on resume, because the translations stay in the
     * view model across recreation.
     */
    override fun afterResume() {}

    @Composable
    private fun PriorityPassInfoScreenContent() {
        // This recomposes whenever the view model posts new network data, including the result of
        // a retry.
        val translations = viewModel.translations.observeNetworkData()
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppBar(title = stringResource(R.string.str_priority_pass), onBackClick = { finish() })
            // Retry calls loadTranslations, which posts into the same LiveData observed above, so
            // the loader updates without further wiring.
            NetworkDataLoader(data = translations, onRetry = { viewModel.loadTranslations() }) { tr ->
                PriorityPassInfoScreen(tr)
            }
        }
    }

    @Composable
    private fun PriorityPassInfoScreen(tr: CardPriorityPassTranslations) {
        Column(modifier = Modifier.fillMaxHeight()) {
            // With weight(1f, fill = false) this column takes at most the height left after the
            // button, so the button stays below it instead of being pushed off screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, fill = false)
                    .gradientBackground(colorResource(id = R.color.tmavo_modra), Color.Black)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    bitmap = ImageBitmap.imageResource(id = R.drawable.il_priority_pass),
                    contentDescription = E.a(22107),
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .size(169.dp)
                )
                Text(
                    text = tr.header.formattedTextToAnnotatedString(),
                    style = TatraTheme.typography.headline,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 24.dp),
                )
                Text(
                    text = tr.body.formattedTextToAnnotatedString(),
                    style = TatraTheme.typography.body,
                    textAlign = TextAlign.Center,
                )
            }
            // The button works only with the loaded translations, so it can never run before the
            // data exists.
            primaryButton(text = stringResource(R.string.str_priority_pass_continue)) {
                analytics.trackEvent(E.a(21633))
                // The translations already fetched here go along with the intent, so the next
                // screen gets them with it.
                PriorityPassActivity.start(this@PriorityPassInfoActivity, id, tr)
                // Finishing removes this screen from the back stack, so going back from
                // PriorityPassActivity skips it.
                finish()
            }
        }
    }


    /**
     * This returns true on every call, switching on the base activity's secure-screen handling for
     * this screen.
     */
    override val isSecure get() = true

    companion object {
        /**
         * Call this to open the screen, with the card id of the Priority Pass flow, and the
         * default animation attached as an extra.
         */
        fun start(context: Context, id: Long) {
            val animation = defaultAnimation
            val intent = Intent(context, PriorityPassInfoActivity::class.java)
            intent.putExtra(E.a(60640), id)
            intent.putAnimationExtra(animation)
            context.startActivity(intent)
        }
    }
}
