// Stand-in for OpenTok's com.opentok.android.Publisher: the camera publisher and its builder.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
  public enum CameraCaptureResolution { LOW, MEDIUM, HIGH }

  public static class Builder {
    private final Context context;
    private String name;

    public Builder(Context context) { this.context = context; }
    public Builder name(String name) { this.name = name; return this; }
    public Builder resolution(CameraCaptureResolution resolution) { return this; }
    public Publisher build() { return new Publisher(context, name); }
  }

  private Publisher(Context context, String name) { super(context, name); }

  public void cycleCamera() { }
}
