package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

/**
 * A fragment whose content is composed: ComposeContent, in the app's theme, for as long as the
 * fragment's view lives.
 */
abstract class BaseComposeFragment : ProjectBaseFragment() {

    @Composable
    abstract fun ComposeContent()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TatraTheme {
                    ComposeContent()
                }
            }
        }
}
