/*
 * Inflates the empty-state layout binding; the lambda's parameters match inflate's, so it can
 * serve as a binding factory for a list item.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding

internal val transactionsEmptyItem = { layoutInflater: LayoutInflater,
                                      parent: ViewGroup?,
                                      attachToRoot: Boolean ->
    PartEmptyNewBinding.inflate(layoutInflater, parent, attachToRoot)
}
