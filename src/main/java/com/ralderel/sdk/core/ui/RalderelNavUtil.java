package com.ralderel.sdk.core.ui;

import android.view.View;

import com.ralderel.sdk.core.internal.utils.Logger;

import strings.E;

public class RalderelNavUtil {

  /**
   * Returns the view itself as RalderelNav, or logs a warning and returns null when it is some other
   * view. A null view returns null without a warning.
   */
  public static RalderelNav getRalderelNav(View view) {
    try {
      return (RalderelNav) view;
    } catch (ClassCastException exception) {
      Logger.w(E.a(68550), exception.getMessage());
    }
    return null;
  }
}
