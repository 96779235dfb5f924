package com.ralderel.sdk.module.mobilecobrowsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.RalderelModule;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper;

/**
 * Private views are keyed by Android view ID, as returned by View.getId(), and private areas by
 * their string ID. removePrivateView and removePrivateArea take the same key that was used to add
 * the mask. setPrivateArea returns a PrivateArea for the rectangle given by x, y, width and
 * height.
 */
public interface MobileCoBrowsingModule extends RalderelModule {

  /**
   * Masks the view with the given id to keep its content private.
   *
   * @param viewId view id (as per {@code View.getId()}) of the view to be masked
   */
  void addPrivateView(int viewId);

  /**
   * Removes the mask from the view with the given id.
   *
   * @param viewId view id (as per {@code View.getId()}) of the view to be unmasked
   */
  void removePrivateView(int viewId);


  /**
   * Masks an arbitrary area of a mobile screen with id <code>areaID</code> to keep the data private.
   */
  PrivateArea setPrivateArea(@NonNull String areaID, int x, int y, int width, int height);

  /**
   * Removes the mask of the specified area.
   */
  void removePrivateArea(String areaId);

  /**
   * Sets a custom icon as the indicator icon of the Mobile Co-Browsing indicator.
   *
   * @param mobileCobrowsingIcon RalderelImageResourceWrapper object wrapping the custom indicator icon
   */
  void setCoBrowsingIndicatorIcon(RalderelImageResourceWrapper mobileCobrowsingIcon);

  /**
   * Set a custom IndicatorButtonClickInterceptor for the cobrowsing indicator button.
   *
   * @param indicatorButtonClickInterceptor the custom IndicatorButtonClickInterceptor to be set.
   */
  void setCobrowsingIndicatorButtonClickInterceptor(@Nullable IndicatorButtonClickInterceptor indicatorButtonClickInterceptor);
}
