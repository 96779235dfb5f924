// Stand-in for OpenTok's com.opentok.android.Stream: one published stream of the in-memory session.
package com.opentok.android;

import java.util.UUID;

public class Stream {
  public enum StreamVideoType { StreamVideoTypeCamera, StreamVideoTypeScreen, StreamVideoTypeCustom }

  final PublisherKit publisher;
  private final String streamId = UUID.randomUUID().toString();
  private final String name;
  boolean hasAudio, hasVideo;

  Stream(PublisherKit publisher, String name, boolean hasAudio, boolean hasVideo) {
    this.publisher = publisher; this.name = name; this.hasAudio = hasAudio; this.hasVideo = hasVideo;
  }

  public String getStreamId() { return streamId; }
  public String getName() { return name; }
  public boolean hasAudio() { return hasAudio; }
  public boolean hasVideo() { return hasVideo; }
}
