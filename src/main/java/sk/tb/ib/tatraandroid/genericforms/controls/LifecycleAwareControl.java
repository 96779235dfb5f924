package sk.tb.ib.tatraandroid.genericforms.controls;

/**
 * Declares start and stop hooks for controls that follow lifecycle events.
 */
public interface LifecycleAwareControl {

    void onStart();
	
	void onStop();
}
