/*
 * Declares controls for moving between a loading UI and the normal UI, fading views in and out
 * with a completion callback on fade-out, an optional custom loading-view creator, and teardown.
 */
package com.ralderel.sdk.core.internal.ui

import android.view.View
import com.ralderel.sdk.core.callback.SuccessVoidCallback
import com.ralderel.sdk.core.ui.ICustomLoadingViewCreator

internal interface IMainViewController {
    val customLoadingViewCreator: ICustomLoadingViewCreator?
    fun setCustomLoadingViewCreator(customLoadingViewCreator: ICustomLoadingViewCreator)
    fun switchFromLoadingToNormalUi()
    fun showLoadingUi()
    fun destroy()
    fun fadeOutView(loadingView: View, onEnd: SuccessVoidCallback)
    fun fadeInView(loadingView: View)
}
