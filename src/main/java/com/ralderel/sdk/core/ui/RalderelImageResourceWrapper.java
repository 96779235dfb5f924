/*
 * Models an image in one of three forms: a URL string, a drawable resource with a color-resource
 * tint, or a Compose ImageVector with a ColorFilter. Callers pick the form by subtype and read it
 * through that subtype's getters, and getDefault supplies a Url instance.
 */
package com.ralderel.sdk.core.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.vector.ImageVector;

import strings.E;

/**
 * Wrapper around images in the SDK, offering multiple ways to load images.
 */
public abstract class RalderelImageResourceWrapper {

  /**
   * Builds a new Url instance on each call, so callers never share a default instance.
   */
  public static RalderelImageResourceWrapper getDefault() {
    return new Url(E.a(39238));
  }

  public static final class Url extends RalderelImageResourceWrapper {
    private String url;

    public Url(@NonNull String url) {
      this.url = url;
    }

    public String getUrl() {
      return this.url;
    }
  }

  public static final class Drawable extends RalderelImageResourceWrapper {
    private final int resource;
    private int tint;

    /**
     * tint is a color resource ID, not a resolved color value.
     */
    public Drawable(@DrawableRes int resId, @ColorRes int tint) {
      this.resource = resId;
      this.tint = tint;
    }

    public int getResource() {
      return this.resource;
    }

    @ColorRes
    public int getTint() {
      return this.tint;
    }
  }

  public final static class ImageVectorResource extends RalderelImageResourceWrapper {
    private final ImageVector imageVector;
    private final ColorFilter colorFilter;

    public ImageVectorResource(@NonNull ImageVector imageVector, @NonNull ColorFilter colorFilter) {
      this.imageVector = imageVector;
      this.colorFilter = colorFilter;
    }

    public ColorFilter getColorFilter() {
      return this.colorFilter;
    }

    public ImageVector getImageVector() {
      return this.imageVector;
    }
  }
}
