package com.ralderel.sdk.core.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Back navigation inside the Ralderel UI. The completion receives true when the UI went back.
 */
public interface RalderelNav {

  void goBack(Function1<? super Boolean, Unit> completion);
}
