package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move

import sk.tb.ib.tatraandroid.common.NetworkData

/**
 * The state of a request that a screen's view model sends and that answers nothing: Loading, then
 * Value or Failure. The type argument names the view model whose request it is.
 */
@Suppress("unused")
typealias Status<VM> = NetworkData<Unit>
