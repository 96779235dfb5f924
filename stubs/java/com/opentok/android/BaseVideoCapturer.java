// Stand-in for OpenTok's com.opentok.android.BaseVideoCapturer: no camera is opened here.
package com.opentok.android;

public class BaseVideoCapturer {
  public int stopCapture() { return 0; }
}
