// Stand-in for OpenTok's com.opentok.android.AudioDeviceManager: one audio device per process.
package com.opentok.android;

public class AudioDeviceManager {
  private static final BaseAudioDevice DEVICE = new BaseAudioDevice();

  public static BaseAudioDevice getAudioDevice() { return DEVICE; }
}
