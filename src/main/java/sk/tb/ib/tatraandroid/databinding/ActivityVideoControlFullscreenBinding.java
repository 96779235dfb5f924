/*
 * Abstract data-binding holder for activity_video_control_fullscreen. It exposes a single Media3
 * PlayerView and has inflate methods that inflate the layout detached, with no parent, through
 * ViewDataBinding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityVideoControlFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * The subclass passes the PlayerView it found. The base class stores it without any check.
   */
  protected ActivityVideoControlFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityVideoControlFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoControlFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the caller must attach the returned
    // root itself.
    return ViewDataBinding.<ActivityVideoControlFullscreenBinding>inflateInternal(inflater, R.layout.activity_video_control_fullscreen, null, false, component);
  }
}
