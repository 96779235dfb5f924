/*
 * Feeds touch events to a gesture checker and defines a timer task whose check runs on the main
 * thread. onTouchEvent records in a static flag whether the checker accepted the event. The task's
 * check can set the static tampered flag, which nothing here resets.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;

import strings.E;
import com.dortevik.revelocksdklib.utils.InputInjector;
import com.dortevik.revelocksdklib.utils.GestureInjector;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;

/**
 * Checks for tampering based on user gestures.
 */
@Injectable
public class TamperMonitor {
	public final static long checkIntervalMs = 0L;
	public final Handler mainHandler;
	public final Timer timer;
	public final PeriodicCheckTask checkTask;
	public final InputInjector checker;
	public static boolean touchDetected;
	public static boolean tampered;

	static {
		E.a(TamperMonitor.class, 947);
	}

	public boolean isEnabled() {
		return false;
	}

	/**
	 * Creates a new instance of the {@link TamperMonitor} class.
	 */
	@Inject
	public TamperMonitor(Context context) {
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.checker = new GestureInjector(context);
		this.timer = new Timer();
		this.checkTask = new PeriodicCheckTask();
	}

	public void startMonitoring() {
	}

	public void stopMonitoring() {
	}

	/**
	 * Forwards touch events to the gesture checker.
	 */
	public void onTouchEvent(MotionEvent event) {
		// Overwritten on every event, so it reflects only the latest touch.
		touchDetected = checker.accept(event);
	}

	public class PeriodicCheckTask extends TimerTask {
		public boolean firstRun = true;

		@Override
		public void run() {
			Runnable r = new Runnable() {
				
				@Override
				public void run() {
					runCheck();
				}
			};
			// Posting to the main looper makes runCheck run on the UI thread instead of the timer
			// thread.
			mainHandler.post(r);
		}

		public final void runCheck() {
			if (!firstRun) {
				tampered = true;
			} else {
				// While perform returns true, the task stays in its first-run state and repeats
				// the check; a false result makes the next run mark tampering.
				firstRun = checker.perform();
			}
		}
	}
}
