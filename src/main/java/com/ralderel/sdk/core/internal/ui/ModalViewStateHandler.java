package com.ralderel.sdk.core.internal.ui;

import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;

/**
 * Lets the SDK check whether a modal view is visible, dismiss it, and intercept collapse-button
 * clicks.
 */
public interface ModalViewStateHandler {
    /**
     * Is called to check if modal view is visible.
     */
    boolean isModalViewVisibleValue();

    /**
     * Is called to ask to hide modal view if needed.
     */
    void dismissModalView();

    /**
     * Is called to get callback to know if the collapse button was clicked.
     */
    IndicatorButtonClickInterceptor onCollapseClickIntercept();
}
