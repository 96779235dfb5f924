package com.ralderel.sdk.module.call;

import com.ralderel.sdk.core.RalderelProvider;
import com.ralderel.sdk.module.call.internal.InternalCallModuleProvider;
import com.ralderel.sdk.module.call.internal.vonage.VonageProvider;

public class CallModuleProvider {

  /**
   * Private constructor, because the class only holds static factories.
   */
  private CallModuleProvider() {}

  /**
   * Creates a new instance of the {@link CallModule}
   */
  public static CallModule create() {
    return InternalCallModuleProvider.INSTANCE.create();
  }

  /**
   * Creates a {@link com.ralderel.sdk.core.RalderelProvider} for registering the call module dynamically.
   *
   * @return a provider of the call module.
   */
  public static RalderelProvider createForDynamic() {
    // Each call builds a new VonageProvider.
    return new VonageProvider();
  }
}
