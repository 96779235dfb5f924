// Stand-in for OpenTok's com.opentok.android.BaseAudioDevice: keeps the chosen output mode.
package com.opentok.android;

public class BaseAudioDevice {
  public enum OutputMode { SpeakerPhone, Handset }

  private OutputMode outputMode = OutputMode.SpeakerPhone;

  public boolean setOutputMode(OutputMode mode) { outputMode = mode; return true; }
  public OutputMode getOutputMode() { return outputMode; }
}
