package com.ralderel.sdk.core.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Allows customization of the UI behaviour when presenting the content as a modal, floating over
 * all other views.
 * <p>
 * The default implementation takes the content area and creates a full-screen transparent view
 * over the entire available screen area. A layout transition is then invoked to move and open the
 * content view.
 */
public interface RalderelModalViewHandler {

  /**
   * If the client should invoke {@see #onPresentAsModal} to present the content in a
   * separate floating layer.
   *
   * @return true to opt-in to modal presentation
   */
  default boolean shouldPresentAsModal() {
    // Opt-in by default. Returning false tells the client not to call onPresentAsModal.
    return true;
  }

  /**
   * Called when the content presented as a modal should be disposed again.
   *
   * @param context the calling context
   */
  @NonNull
  void onDisposeModal(@NonNull Context context);

  /**
   * Called to present the given view in a floating layer.
   * <p>
   * The {@param animationData} describe where the original view was located and how it
   * was drawn.
   *
   * @param modalView     the view to be displayed in a floating layer
   * @param animationData the data of the original content view
   */
  @NonNull
  void onPresentAsModal(@NonNull View modalView, @NonNull RalderelAnimationData animationData);
}
