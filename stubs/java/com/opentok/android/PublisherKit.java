// Stand-in for OpenTok's com.opentok.android.PublisherKit: the local publisher, with a plain view
// in place of the camera preview.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
  public interface PublisherListener {
    void onStreamCreated(PublisherKit publisher, Stream stream);
    void onStreamDestroyed(PublisherKit publisher, Stream stream);
    void onError(PublisherKit publisher, OpentokError error);
  }

  public interface AudioLevelListener {
    void onAudioLevelUpdated(PublisherKit publisher, float audioLevel);
  }

  final String name;
  private final View view;
  private final BaseVideoCapturer capturer = new BaseVideoCapturer();
  PublisherListener publisherListener;
  Stream stream;
  Session session;
  private boolean publishAudio = true, publishVideo = true;

  PublisherKit(Context context, String name) {
    this.name = name;
    this.view = new View(context);
  }

  public void setPublisherListener(PublisherListener l) { publisherListener = l; }
  public void setAudioLevelListener(AudioLevelListener l) { }
  public View getView() { return view; }
  public BaseVideoCapturer getCapturer() { return capturer; }
  public Stream getStream() { return stream; }
  public boolean getPublishAudio() { return publishAudio; }
  public boolean getPublishVideo() { return publishVideo; }

  public void setPublishAudio(boolean enabled) {
    publishAudio = enabled;
    if (stream != null && stream.hasAudio != enabled) { stream.hasAudio = enabled; session.changed(stream, true); }
  }

  public void setPublishVideo(boolean enabled) {
    publishVideo = enabled;
    if (stream != null && stream.hasVideo != enabled) { stream.hasVideo = enabled; session.changed(stream, false); }
  }
}
