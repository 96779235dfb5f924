/*
 * Accessibility delegate that hands every overridden callback to a native method, passing the host
 * view, the callback's own arguments and the delegate it was built around. The static block makes
 * sure the native library is loaded and then registers the class with the native side under a
 * fixed index, so the natives are bound before any instance is used. No Java code here decides
 * anything: whether the wrapped delegate is consulted, and what the boolean or provider results
 * are, rests entirely with the native methods.
 */
package strings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Delegate given at construction; Java code only passes it on as the last argument of each
     * native call and never checks it for null.
     */
    private final View.AccessibilityDelegate wrappedDelegate;

    static {
        // Loads the native library only if no protected class has run this yet; later calls return
        // at once because the first-run flag is already cleared.
        NativeBootstrap.ensureInitialized();
        // Binds this class to the native side under its own index; each class in this package
        // registers with a different index.
        NativeRegistry.a(AccessibilityDelegateWrapper.class, 25953);
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate delegate) {
        this.wrappedDelegate = delegate;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        a(host, eventType, wrappedDelegate);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return a(host, action, args, wrappedDelegate);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // The four callbacks taking (View, AccessibilityEvent) share one parameter list, so they
        // are told apart by name alone: populate goes to d, initialize to a, unchecked send to c
        // and dispatch-populate to b.
        d(host, event, wrappedDelegate);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        a(host, event, wrappedDelegate);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        a(host, info, wrappedDelegate);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return a(host, child, event, wrappedDelegate);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        c(host, event, wrappedDelegate);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return b(host, event, wrappedDelegate);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        a(host, info, extraDataKey, arguments, wrappedDelegate);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // The provider is whatever the native returns; the framework reads null as the host having
        // no virtual view hierarchy.
        return a(host, wrappedDelegate);
    }

    public native AccessibilityNodeProvider a(View host, View.AccessibilityDelegate delegate);

    public native void a(View host, int eventType, View.AccessibilityDelegate delegate);

    public native void a(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    public native void a(View host, AccessibilityNodeInfo info, View.AccessibilityDelegate delegate);

    public native void a(View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments, View.AccessibilityDelegate delegate);

    public native boolean a(View host, int action, Bundle args, View.AccessibilityDelegate delegate);
    public native boolean a(ViewGroup host, View child, AccessibilityEvent event, View.AccessibilityDelegate delegate);
    public native boolean b(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);
    public native void c(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);
    public native void d(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);
}
