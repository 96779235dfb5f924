package com.ralderel.sdk.core.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Interface for creating a custom loading view.
 * <p>
 * Implementations of this interface should provide a {@link View} that will be displayed
 * as a loading placeholder.
 */
public interface ICustomLoadingViewCreator {

    /**
     * Creates a custom loading view.
     *
     * @param context the context used to create the view
     * @return the custom loading view to be displayed. It should not be null.
     */
    @NonNull
    View createLoadingView(@NonNull Context context);
}
