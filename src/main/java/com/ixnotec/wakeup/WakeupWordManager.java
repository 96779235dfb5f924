/*
 * Wraps the shared NinaMobileController singleton in a reference-counted singleton that forwards
 * wakeup-word events to one app-supplied WakeUpWordListener. The first getReference creates the
 * instance, whose constructor registers an internal adapter with the controller's observer.
 * releaseReference with destroy set unregisters that adapter once the count reaches zero. init
 * adjusts recognition settings and initializes the controller once per process, and
 * configureWakeupWord sets the phrases. resume starts listening only when the wakeup word is
 * enabled, and pause stops it. Events that arrive while no listener is set are dropped.
 */
package com.ixnotec.wakeup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.ixnotec.logger.WLog;
import com.ixnotec.nina.mobile.EndpointingValues;
import com.ixnotec.nina.mobile.NinaMobileController;
import com.ixnotec.nina.mobile.NinaSettings;
import com.ixnotec.nina.mobile.WakeupWordConfig;
import com.ixnotec.nina.mobile.listeners.WakeupWord;
import com.ixnotec.nina.mobile.listeners.WakeupWordError;
import com.ixnotec.nina.mobile.listeners.WakeupWordStartedListening;
import com.ixnotec.nina.mobile.listeners.WakeupWordStoppedListening;

import strings.NativeReporter;

public final class WakeupWordManager {
  private static final String LOGTAG = null;
  @SuppressLint("StaticFieldLeak")
  private static WakeupWordManager instance;
  /**
   * Adapter that turns controller event objects into calls on wakeUpWordListener; the phrase event
   * passes only the phrase text, and the other events pass the event object on as Object.
   */
  private final com.ixnotec.nina.mobile.listeners.WakeupWordListener
      wakeupWordListener = new com.ixnotec.nina.mobile.listeners.WakeupWordListener()
  {
    @Override
    public void onWakeupWord(WakeupWord results) {
      WLog.d(results.wakeupPhrase);
      if (null != wakeUpWordListener) wakeUpWordListener.onWakeupWord(results.wakeupPhrase);
    }

    @Override
    public void onWakeupWordError(WakeupWordError value) {
      if (null != wakeUpWordListener) wakeUpWordListener.onWakeupWordError(value);
    }

    @Override
    public void onWakeupWordStartedListening(WakeupWordStartedListening value) {
      if (null != wakeUpWordListener) wakeUpWordListener.onWakeupWordStartedListening(value);
    }

    @Override
    public void onWakeupWordStoppedListening(WakeupWordStoppedListening value) {
      if (null != wakeUpWordListener) wakeUpWordListener.onWakeupWordStoppedListening(value);
    }
  };
  /**
   * Counts outstanding getReference calls; it is guarded by the class lock in both getReference
   * and releaseReference.
   */
  private static long referenceCount;
  /**
   * Static, so controller.initialize runs at most once per process even across new instances,
   * while the settings changes in init run on every call.
   */
  private static boolean initialized;
  private final NinaMobileController controller;
  private WakeUpWordListener wakeUpWordListener;

  private WakeupWordManager(Context context) {
    controller = NinaMobileController.getInstance();
    registerListeners();
  }

  private void destroy() {
    unregisterListeners();
  }

  public boolean checkInstallationIntegrity() {
    return NinaMobileController.checkInstallationIntegrity(
        NinaMobileController.ControllerFeature.WAKEUP_WORD);
  }

  public boolean configureWakeupWord(String... phrases) {
    return controller.configureWakeupWord(WakeupWordConfig.EN_US_16KHZ, phrases);
  }

  public void init(Context context) {
    final NinaMobileController controller = NinaMobileController.getInstance();
    final NinaSettings settings = controller.getNinaSettings();
    final EndpointingValues endpoint = settings.getRecognitionEndpointingValues();

    settings.setWordStreamingEnabled(true);
    endpoint.setVadBeginThreshold(5);

    WakeupConfiguration configuration = new WakeupConfiguration();

    if (false == initialized) {
      initialized = true;
      controller.initialize(context, configuration, configuration.getDialogEngineConfiguration());
    }
  }

  public void pause() {
    controller.stopListeningForWakeupWord();
  }

  public static WakeupWordManager getReference(Context context) {
    synchronized (WakeupWordManager.class) {
      if (null == instance) instance = new WakeupWordManager(context);
      ++referenceCount;
      return instance;
    }
  }

  private void registerListeners() {
    controller.getObserver().registerWakeupWordListener(wakeupWordListener);
  }

  public void releaseReference(boolean destroy) {
    synchronized (WakeupWordManager.class) {
      // Never goes below zero, so extra releases leave the count at 0.
      if (0 < referenceCount)
        --referenceCount;
      // With destroy false, the instance stays alive at count 0 and a later getReference reuses
      // it.
      if (destroy && 0 == referenceCount) {
        instance.destroy();
        instance = null;
      }
    }
  }

  public void resume() {
    startWakeupWordListening();
  }

  public void setWakeUpWordListener(WakeUpWordListener l) {
    wakeUpWordListener = l;
  }

  private void startWakeupWordListening() {
    final boolean hasWakeup = controller.isWakeupWordEnabled();
    long result;

    // Returns without starting when the wakeup word is disabled; the start result is logged only
    // otherwise.
    if (!hasWakeup) return;
    result = controller.startListeningForWakeupWord();
    String message = NativeReporter.getString(22472) + result;
    Log.d(NativeReporter.getString(22473), message);
  }

  private void unregisterListeners() {
    controller.getObserver().unregisterWakeupWordListener(wakeupWordListener);
  }

  static {
    NativeReporter.registerClass(WakeupWordManager.class, 302);
  }
}
