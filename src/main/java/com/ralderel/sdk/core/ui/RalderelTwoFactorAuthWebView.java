package com.ralderel.sdk.core.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralderel.sdk.core.Ralderel;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelCookie;

import java.util.Set;
import java.util.function.Consumer;

import kotlin.Pair;

import strings.E;

public class RalderelTwoFactorAuthWebView {
  /**
   * Static so the one-dialog check holds across calls. The dismiss listener, or the web view
   * leaving its window, clears it.
   */
  private static FrameLayout activeWebView = null;

  /**
   * Static-only holder; creating an instance throws.
   */
  private RalderelTwoFactorAuthWebView() {
    throw new IllegalStateException(E.a(1494));
  }

  /**
   * Shows a web view for the two factor authentication in a bottom sheet dialog.
   * The web view cannot be shown twice at the same time.
   * Once the web view reports its result, the dialog is closed and the passed callback is
   * triggered with the resulting cookies.
   *
   * @param context       the context associated with the current Activity.
   * @param config        the Client Configuration passed on to the web view
   * @param widgetId      the id passed on to the web view
   * @param screenWidth   the width passed on to the web view
   * @param screenHeight  the height passed on to the web view
   * @param onAuthSuccess Success callback lambda, receiving the resulting cookies.
   */
  public static void show(Context context, RalderelClientConfiguration config, String widgetId,
                          int screenWidth, int screenHeight, Consumer<Set<RalderelCookie>> onAuthSuccess) {
    // A stored view that has lost its parent no longer blocks a new dialog.
    if (activeWebView != null && activeWebView.getParent() != null) {
      // Only one dialog can be shown at a time
      return;
    }
    BottomSheetDialog twoFactorAuthDialog = new BottomSheetDialog(context);

    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.VERTICAL);
    container.setLayoutParams(new LinearLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    container.setBackgroundColor(Color.WHITE);
    // Padding is in raw pixels, not dp.
    container.setPadding(24, 24, 24, 24);

    // The dialog is dismissed before the cookies reach the caller. The second element of the pair
    // is taken as the cookie set.
    FrameLayout webView = Ralderel.createTwoFactorAuthWebView(context, config, widgetId, screenWidth, screenHeight, cookies -> {
      twoFactorAuthDialog.dismiss();

      onAuthSuccess.accept((Set<RalderelCookie>) cookies.getSecond());
    });
    activeWebView = webView;
    webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        if (activeWebView == v) {
          activeWebView = null;
        }
      }
    });
    webView.setBackgroundColor(Color.WHITE);
    // Height 0 with weight 1 makes the web view fill the space left in the container.
    container.addView(webView, new LinearLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT, 0, 1));

    twoFactorAuthDialog.setContentView(container);
    // Back presses and outside taps don't close the sheet. The dismiss in the result callback
    // does.
    twoFactorAuthDialog.setCancelable(false);
    twoFactorAuthDialog.setCanceledOnTouchOutside(false);

    // Expand the bottom sheet to full screen height once shown
    twoFactorAuthDialog.setOnShowListener((DialogInterface dialog) -> {
      View bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
      if (bottomSheet != null) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(true);
        // Expanded state plus a MATCH_PARENT height makes the sheet cover the full height.
        // requestLayout applies the changed height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.requestLayout();
      }
    });
    // Frees the single-dialog slot on every dismiss, whatever the cause.
    twoFactorAuthDialog.setOnDismissListener(dialog -> activeWebView = null);
    twoFactorAuthDialog.show();
  }
}
