/*
 * Wraps one MediaPlayer built from a single resource id so callers can start playback and switch
 * its volume between silent and full. The context and resource id are kept so that playSound can
 * rebuild the player if the constructor's create call returned null.
 */
package com.ixnotec.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import strings.NativeReporter;

public final class AudioPlayer {

  private final static String TAG = null;

  private MediaPlayer mediaPlayer;

  private Context context;

  private int resource;

  static {
    NativeReporter.initClass(AudioPlayer.class, 1082);
  }

  public AudioPlayer(Context context, int resource) {
    this.context = context;
    this.resource = resource;
    mediaPlayer = MediaPlayer.create(context, resource);
  }

  public void muteSound() {
    if (mediaPlayer != null) {
      mediaPlayer.setVolume(0, 0);
    }
  }

  public void playSound() {
    // MediaPlayer.create returns null when creation fails, so it is retried here before starting.
    if (mediaPlayer == null) {
      mediaPlayer = MediaPlayer.create(context, resource);
    }
    try {
      if (!mediaPlayer.isPlaying()) {
        mediaPlayer.start();
      }
    } catch (Exception e) {
      Log.i(TAG, e.getMessage());
    }
  }

  public void unMuteSound() {
    if (mediaPlayer != null) {
      mediaPlayer.setVolume(1, 1);
    }
  }
}
