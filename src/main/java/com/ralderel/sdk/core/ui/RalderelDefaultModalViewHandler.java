/*
 * Runs a shared-element transition that presents content as a floating window, and reverses it on
 * dispose. onPresentAsModal stores the content view and animation data, then calls onExpandModal.
 * onExpandModal adds a window holding the source snapshot over the source rectangle and grows it
 * to the display size at the origin. When that finishes, it hands a fade-out action to the
 * caller's function, which adds the content as a full-screen window through addFullScreenView and
 * runs the action once the content has faded in. onDisposeModal needs both stored fields; it
 * overlays the snapshot on the content and shrinks the window back to the source rectangle before
 * removing it.
 */
package com.ralderel.sdk.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.ui.utils.UiUtil;

import java.util.function.Function;

import kotlin.Unit;

import strings.E;

/**
 * Default modal view handler. Presents the content as a full screen modal and performs
 * the stored shared element transaction, overlaying the entire full screen with an image of the
 * content area and a transaction from the image to the original source view.
 */
public class RalderelDefaultModalViewHandler implements RalderelModalViewHandler {

  /**
   * Zero works as a marker: fadeIn swaps it for 300 ms, and the other animators add 300 to it, so
   * each duration set here comes to 300 ms.
   */
  static final long DEFAULT_ANIMATION_DURATION = 0;
  /**
   * Set in onPresentAsModal and again once its window is added; onDisposeModal does nothing while
   * this field or animSourceData is null.
   */
  private View modalView = null;
  private RalderelAnimationData animSourceData = null;

  static {
    E.a(RalderelDefaultModalViewHandler.class, 1314);
  }

  /**
   * Adds the content as its own full-screen translucent window, fades it in over 300 ms and calls
   * onAnimationEnd when the fade ends.
   */
  private void addFullScreenView(View contentView, OnAnimationEndCallback onAnimationEnd) {
    // No window flags, so unlike the snapshot window this one can take focus, which the
    // requestFocus call below relies on.
    int flags = 0;
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
      WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
      flags,
      PixelFormat.TRANSLUCENT
    );

    Context context = contentView.getContext();
    WindowManager windowManager = (WindowManager) context.getSystemService(E.a(38339));

    int fadeDuration = 300;

    windowManager.addView(contentView, params);
    fadeIn(contentView, fadeDuration, onAnimationEnd);
    // Stored again so onDisposeModal animates the view that is actually held in the window.
    this.modalView = contentView;
    contentView.requestFocus();
  }

  @SuppressWarnings("MagicNumber")
  public static void fadeIn(View view, long duration, OnAnimationEndCallback onEnd) {
    // A zero duration means the default: fadeIn(v, 0, cb) animates over 300 ms, while any other
    // value is used as given.
    if (duration == DEFAULT_ANIMATION_DURATION) {
      duration = 300;
    }

    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);

    valueAnimator.addUpdateListener(anim ->
      view.setAlpha((float) anim.getAnimatedValue()));

    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The callback runs before the view is forced VISIBLE; a null callback is allowed and
        // skipped.
        if (onEnd != null) {
          onEnd.onEnd();
        }
        view.setVisibility(View.VISIBLE);
      }
    });
    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    valueAnimator.setDuration(duration);
    valueAnimator.start();
  }

  /**
   * Method to get the screen size of this device.
   *
   * @param context the calling context
   * @return a point containing the dimensions of this device
   */
  @SuppressWarnings("deprecation")
  public static Point getAppUsableScreenSize(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(E.a(38340));
    Display display = windowManager.getDefaultDisplay();
    Point size = new Point();
    // getSize fills the point in place, with the width in x and the height in y.
    display.getSize(size);
    return size;
  }

  @NonNull
  @Override
  public void onDisposeModal(@NonNull Context context) {

    // There is nothing to reverse until onPresentAsModal has run, so an earlier call returns
    // without effect.
    if (modalView == null || animSourceData == null) {
      return;
    }

    WindowManager windowManager = (WindowManager) context.getSystemService(E.a(38341));
    //create an image view to run transaction on
    ImageView imageView = new ImageView(context);
    // The snapshot covers the whole content, so the shrinking window shows the source image rather
    // than the live content.
    imageView.setLayoutParams(new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT));
    //fade out animation containing view over time
    @SuppressWarnings("ConstantConditions")
    Bitmap bitmap = animSourceData.getViewDrawCache();
    // The content view must be a ViewGroup, because the snapshot is added to it as a child. The
    // cast to WindowManager.LayoutParams below also needs the view to have been added through
    // addFullScreenView.
    imageView.setImageBitmap(bitmap);

    ((ViewGroup) modalView).addView(imageView);

    int[] heightAnimTime = new int[2];
    int[] leftAnimTime = new int[2];
    WindowManager.LayoutParams params = (WindowManager.LayoutParams)
      modalView.getLayoutParams();

    // Top-left gravity makes x and y offsets from the screen's top-left corner, the same frame as
    // the source coordinates read from animSourceData.
    params.gravity = Gravity.TOP | Gravity.LEFT;

    ValueAnimator alphaValue = ValueAnimator.ofFloat(0.0f, 1.0f);
    alphaValue.setInterpolator(new AccelerateDecelerateInterpolator());
    alphaValue.setDuration(DEFAULT_ANIMATION_DURATION + 300);
    alphaValue.addUpdateListener((ValueAnimator animation) -> {
      float diff = (float) animation.getAnimatedValue();
      imageView.setAlpha(1.0f - diff);

      // Interpolates from the view's current width toward the source width: with a width of 1080,
      // a source width of 200 and diff 0.25, this gives 200 + 880 * 0.75 = 860. getWidth is read
      // again on each frame after the earlier updates.
      params.width = (int) (animSourceData.getSourceWidth() + ((modalView.getWidth() -
        animSourceData.getSourceWidth()) * (1.0f - diff)));
      params.height = (int) (animSourceData.getSourceHeight() + (modalView.getHeight() -
        animSourceData.getSourceHeight()) * (1.0f - diff));
      windowManager.updateViewLayout(modalView, params);
    });

    // x moves from the window's current offset to the source x in step with the size change, since
    // all three animators share a duration and an interpolator.
    leftAnimTime[0] = params.x;
    leftAnimTime[1] = animSourceData.getX();

    ValueAnimator leftAnim = ValueAnimator.ofInt(leftAnimTime);
    leftAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    leftAnim.setDuration(DEFAULT_ANIMATION_DURATION + 300);
    leftAnim.addUpdateListener((ValueAnimator valueAnimator) -> {
      int value = (int) valueAnimator.getAnimatedValue();
      params.x = value;
      windowManager.updateViewLayout(modalView, params);
    });

    heightAnimTime[0] = params.y;
    heightAnimTime[1] = animSourceData.getY();

    ValueAnimator valueAnimator = ValueAnimator.ofInt(heightAnimTime);
    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    valueAnimator.setDuration(DEFAULT_ANIMATION_DURATION + 300);
    valueAnimator.addUpdateListener((ValueAnimator anim) -> {
      int value = (int) anim.getAnimatedValue();
      params.y = value;
      windowManager.updateViewLayout(modalView, params);
    });

    // Each animator writes to the same params object and pushes it with updateViewLayout, so
    // together they move and resize one window on every frame.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(alphaValue, leftAnim, valueAnimator);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Skips removal if the window is already detached, since WindowManager.removeView fails
        // for a view it does not hold.
        if (modalView.getParent() != null) {
          windowManager.removeView(modalView);
        }
      }
    });
    animatorSet.start();
  }


  /**
   * Grows a snapshot window from the source rectangle to the full display, then passes
   * animationEnd a callback that fades the snapshot out over 300 ms and removes its window. The
   * snapshot stays on screen until the caller runs that callback.
   */
  @SuppressWarnings("deprecation")
  public void onExpandModal(@NonNull Context context, @NonNull RalderelAnimationData sourceData,
                            Function<OnAnimationEndCallback, Void> animationEnd) {
    WindowManager windowManager = (WindowManager) context.getSystemService(E.a(38342));
    //create an image view to run transaction on
    ImageView imageView = new ImageView(context);
    imageView.setImageBitmap(sourceData.getViewDrawCache());
    // CENTER_CROP keeps the snapshot's aspect ratio while the window's width and height change at
    // different rates.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    Display display = windowManager.getDefaultDisplay();
    Point windowSize = new Point();
    display.getSize(windowSize);
    int viewHeight = windowSize.y;
    int viewWidth = windowSize.x;
    // Starts exactly over the source view; FLAG_NOT_FOCUSABLE keeps input focus away from this
    // temporary window.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
      sourceData.getSourceWidth(),
      sourceData.getSourceHeight(),
      WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
      PixelFormat.TRANSLUCENT
    );

    params.gravity = Gravity.TOP | Gravity.LEFT;
    params.x = sourceData.getX();
    params.y = sourceData.getY();

    windowManager.addView(imageView, params);

    ValueAnimator xAnim = ValueAnimator.ofInt(sourceData.getX(), 0);
    xAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    xAnim.setDuration(DEFAULT_ANIMATION_DURATION + 300);
    xAnim.addUpdateListener(animation -> {
      int value = (int) animation.getAnimatedValue();
      // getAnimatedFraction returns the interpolated fraction, so the width tracks x: with a
      // source x of 100, a width of 200 and a display width of 1080, at fraction 0.5 x is 50 and
      // the width is 200 + 0.5 * 880 = 640.
      float diff = animation.getAnimatedFraction();
      params.x = value;
      params.width = (int) (sourceData.getSourceWidth() + (diff * (viewWidth - sourceData.getSourceWidth())));
      windowManager.updateViewLayout(imageView, params);
    });

    ValueAnimator yAnim = ValueAnimator.ofInt(sourceData.getY(), 0);
    yAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    yAnim.setDuration(DEFAULT_ANIMATION_DURATION + 300);
    yAnim.addUpdateListener(animation -> {
      int value = (int) animation.getAnimatedValue();
      float diff = animation.getAnimatedFraction();
      params.y = value;
      params.height = (int) (sourceData.getSourceHeight() + (diff *
        (viewHeight - sourceData.getSourceHeight())));
      windowManager.updateViewLayout(imageView, params);
    });

    AnimatorSet animationSet = new AnimatorSet();
    animationSet.playTogether(xAnim, yAnim);

    animationSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The fade-out is left to the caller: onPresentAsModal passes it on to fadeIn, so the
        // snapshot fades only after the full-screen content has faded in.
        animationEnd.apply(() -> UiUtil.fadeOut(imageView, DEFAULT_ANIMATION_DURATION + 300, () -> {
          windowManager.removeView(imageView);
          return Unit.INSTANCE;
        }));
      }
    });
    animationSet.start();
  }

  @NonNull
  @Override
  public void onPresentAsModal(@NonNull View contentView, @NonNull RalderelAnimationData data) {
    // Stored first so that onDisposeModal later has the source rectangle and the snapshot to
    // shrink back to.
    animSourceData = data;
    modalView = contentView;
    Context context = contentView.getContext();

    // The window for contentView is added only after the expansion finishes, and it receives the
    // snapshot's fade-out as its fade-in end callback.
    onExpandModal(context, data, (ani) -> {
      addFullScreenView(contentView, ani);
      return null;
    });

  }

  /**
   * A completion hook with no arguments, used for the end of the fade-in and for handing the
   * snapshot fade-out to the caller.
   */
  public interface OnAnimationEndCallback {
    void onEnd();
  }
}
