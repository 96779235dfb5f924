/*
 * Inflates the loading and error layout as a list row, the same binding type that
 * LoadingErrorBinder later fills from the load state.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding

internal val transactionsLoadingItem = { layoutInflater: LayoutInflater,
                                         parent: ViewGroup?,
                                         attachToRoot: Boolean ->
    PartLoadingErrorPartialBinding.inflate(layoutInflater, parent, attachToRoot)
}
