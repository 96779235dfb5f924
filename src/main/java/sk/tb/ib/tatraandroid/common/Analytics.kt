package sk.tb.ib.tatraandroid.common

import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.TatraApp

/**
 * Records that the screen of the view model was shown.
 */
fun trackScreen(viewModel: ViewModel, name: String?) {
    TatraApp.appComponent.analyticsService.trackScreen(name)
}
