/*
 * Carries one string value as an element of type 2, read back through getValue.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.net.session.api.Element;

public final class StringRequest2 extends Element2 implements Element {

  private String value;

  public StringRequest2(String name, String value) {
    super(name, (byte) 2);
    this.value = value;
  }

  protected final String getValue() {
    return value;
  }
}
