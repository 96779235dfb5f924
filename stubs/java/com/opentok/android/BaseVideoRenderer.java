// Stand-in for OpenTok's com.opentok.android.BaseVideoRenderer: nothing is drawn here.
package com.opentok.android;

public class BaseVideoRenderer {
  public void setStyle(String key, String value) { }
}
