// Stand-in for OpenTok's com.opentok.android.Session (the Vonage video client, which no registry
// here serves): a plain in-memory session with only the members that com.ralderel calls. Sessions
// with the same id share one room in this process; a published stream is received by the others.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {
  public interface SessionListener {
    void onConnected(Session session);
    void onDisconnected(Session session);
    void onStreamReceived(Session session, Stream stream);
    void onStreamDropped(Session session, Stream stream);
    void onError(Session session, OpentokError error);
  }

  public interface StreamPropertiesListener {
    void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);
    void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);
    void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);
    void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType type);
  }

  public abstract static class SessionOptions {
    public boolean useTextureViews() { return false; }
  }

  public static class Builder {
    public enum IncludeServers { All, Custom }
    public enum TransportPolicy { All, Relay }

    public static class IceServer {
      public final String url, user, credential;
      public IceServer(String url, String user, String credential) {
        this.url = url; this.user = user; this.credential = credential;
      }
    }

    private final Context context;
    private final String apiKey, sessionId;

    public Builder(Context context, String apiKey, String sessionId) {
      this.context = context; this.apiKey = apiKey; this.sessionId = sessionId;
    }
    public Builder sessionOptions(SessionOptions options) { return this; }
    public Builder setCustomIceServers(List<IceServer> servers, IncludeServers include) { return this; }
    public Builder setIceRouting(TransportPolicy policy) { return this; }
    public Builder setProxyUrl(String proxyUrl) { return this; }
    public Session build() { return new Session(context, sessionId); }
  }

  private static final Map<String, List<Session>> ROOMS = new HashMap<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  final Context context;
  private final String sessionId;
  private final List<Stream> published = new ArrayList<>();
  private SessionListener sessionListener;
  private StreamPropertiesListener propertiesListener;
  private boolean connected;

  Session(Context context, String sessionId) { this.context = context; this.sessionId = sessionId; }

  public String getSessionId() { return sessionId; }
  public void setSessionListener(SessionListener l) { sessionListener = l; }
  public void setStreamPropertiesListener(StreamPropertiesListener l) { propertiesListener = l; }

  public void connect(String token) {
    List<Session> others;
    synchronized (ROOMS) {
      others = new ArrayList<>(ROOMS.computeIfAbsent(sessionId, k -> new ArrayList<>()));
      ROOMS.get(sessionId).add(this);
    }
    connected = true;
    post(() -> {
      if (sessionListener != null) sessionListener.onConnected(this);
      for (Session o : others) for (Stream s : o.published) received(s);
    });
  }

  public void disconnect() {
    if (!connected) return;
    connected = false;
    for (Stream s : new ArrayList<>(published)) unpublish(s.publisher);
    synchronized (ROOMS) { ROOMS.getOrDefault(sessionId, new ArrayList<>()).remove(this); }
    post(() -> { if (sessionListener != null) sessionListener.onDisconnected(this); });
  }

  public void publish(PublisherKit publisher) {
    Stream stream = new Stream(publisher, publisher.name, publisher.getPublishAudio(), publisher.getPublishVideo());
    publisher.stream = stream;
    publisher.session = this;
    published.add(stream);
    post(() -> {
      if (publisher.publisherListener != null) publisher.publisherListener.onStreamCreated(publisher, stream);
      for (Session o : others()) o.received(stream);
    });
  }

  public void unpublish(PublisherKit publisher) {
    if (publisher == null || publisher.stream == null) return;
    Stream stream = publisher.stream;
    published.remove(stream);
    publisher.stream = null;
    publisher.session = null;
    post(() -> {
      if (publisher.publisherListener != null) publisher.publisherListener.onStreamDestroyed(publisher, stream);
      for (Session o : others()) o.post(() -> { if (o.sessionListener != null) o.sessionListener.onStreamDropped(o, stream); });
    });
  }

  public void subscribe(SubscriberKit subscriber) {
    post(() -> { if (subscriber.subscriberListener != null) subscriber.subscriberListener.onConnected(subscriber); });
  }

  // A publisher of this process changed what it sends: each other session hears of it.
  void changed(Stream stream, boolean audio) {
    for (Session o : others()) o.post(() -> {
      if (o.propertiesListener == null) return;
      if (audio) o.propertiesListener.onStreamHasAudioChanged(o, stream, stream.hasAudio());
      else o.propertiesListener.onStreamHasVideoChanged(o, stream, stream.hasVideo());
    });
  }

  private void received(Stream stream) {
    post(() -> { if (sessionListener != null) sessionListener.onStreamReceived(this, stream); });
  }

  private List<Session> others() {
    synchronized (ROOMS) {
      List<Session> list = new ArrayList<>(ROOMS.getOrDefault(sessionId, new ArrayList<>()));
      list.remove(this);
      return list;
    }
  }

  private void post(Runnable r) { handler.post(r); }
}
