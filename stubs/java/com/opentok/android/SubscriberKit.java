// Stand-in for OpenTok's com.opentok.android.SubscriberKit: the view of a remote stream.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {
  public interface SubscriberListener {
    void onConnected(SubscriberKit subscriber);
    void onDisconnected(SubscriberKit subscriber);
    void onError(SubscriberKit subscriber, OpentokError error);
  }

  public interface AudioLevelListener {
    void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel);
  }

  private final Stream stream;
  private final View view;
  private final BaseVideoRenderer renderer = new BaseVideoRenderer();
  SubscriberListener subscriberListener;
  private boolean subscribeToVideo = true;

  SubscriberKit(Context context, Stream stream) {
    this.stream = stream;
    this.view = new View(context);
  }

  public Stream getStream() { return stream; }
  public View getView() { return view; }
  public BaseVideoRenderer getRenderer() { return renderer; }
  public void setSubscriberListener(SubscriberListener l) { subscriberListener = l; }
  public void setAudioLevelListener(AudioLevelListener l) { }
  public void setSubscribeToVideo(boolean enabled) { subscribeToVideo = enabled; }
}
