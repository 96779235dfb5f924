package com.ralderel.sdk.module.call;

import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.internal.call.CallApi;
import com.ralderel.sdk.core.internal.call.RalderelCallModule;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are obtained through CallModuleProvider.create().
 */
public interface CallModule extends RalderelCallModule {

  /**
   * @param onSuccess called with true if there is an ongoing A/V conversation or false if not.
   */
  void isCallActive(@NotNull SuccessCallback<Boolean> onSuccess, @Nullable NotInitializedExceptionCallback onError);

  /**
   * You can subscribe to an Observable that emits a boolean whether there is an ongoing conversation.
   */
  @NotNull
  Observable<Boolean> isCallActive();

  /**
   * Sets whether native UI components are used for inbound calls.
   *
   * @param enableNativeInboundCallUi	True if the SDK has to use native components when an inbound call is received or false if not
   */
  static void setNativeInboundCallUiEnabled(Boolean enableNativeInboundCallUi) {
    // Static, so it can be called before any CallModule exists; the value goes straight to
    // CallApi. The parameter is a boxed Boolean, so null can be passed.
    CallApi.setNativeInboundCallUiEnabled(enableNativeInboundCallUi);
  }

  /**
   * Set a custom IndicatorButtonClickInterceptor for the call indicator button.
   *
   * @param indicatorButtonClickInterceptor the custom IndicatorButtonClickInterceptor to be set.
   */
  void setCallIndicatorButtonClickInterceptor(IndicatorButtonClickInterceptor indicatorButtonClickInterceptor);
}
