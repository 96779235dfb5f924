package com.ralderel.sdk.core.ui;

/**
 * Interface for intercepting click events on the indicator button.
 * This interface allows custom handling logic to be defined for click events on the indicator button.
 */
public interface IndicatorButtonClickInterceptor {

    /**
     * Defines the possible results of a click interception.
     */
    enum ClickInterceptorResult {

        /**
         * Indicates that the internal default handler should be used for the click event.
         */
        USE_INTERNAL_HANDLER,

        /**
         * Indicates that a custom handler will handle the click event, and the default behavior should be canceled.
         */
        USE_CUSTOM_HANDLER
    }

    /**
     * Called when the indicator button is clicked.
     *
     * @return {@link ClickInterceptorResult#USE_INTERNAL_HANDLER} if the default internal handler should be used;
     * {@link ClickInterceptorResult#USE_CUSTOM_HANDLER} if a custom handler will manage the event.
     */
    ClickInterceptorResult onIndicatorButtonClick();
}
