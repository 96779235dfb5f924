/*
 * Node provider for the virtual views of one host view; each of the four overrides forwards its
 * arguments straight to a native that builds node info, finds nodes or performs an action. The
 * static block loads the native library and registers the class before any native is called.
 */
package strings;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityProvider extends AccessibilityNodeProvider {
    /**
     * Host view passed to the package-private constructor; no Java method in this class reads it.
     */
    private final View view;

    static {
        NativeBootstrap.ensureInitialized();
        NativeRegistry.a(AccessibilityProvider.class, 25338);
    }

    AccessibilityProvider(View view){
        this.view = view;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The boolean from native code tells the framework whether the action was performed.
        return a(virtualViewId, action, arguments);
    }

    public native boolean a(int virtualViewId, int action, Bundle arguments);

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return b(virtualViewId);
    }

    public native AccessibilityNodeInfo b(int virtualViewId);

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return a(text, virtualViewId);
    }

    public native List<AccessibilityNodeInfo> a(String text, int virtualViewId);

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // Resolves to the single-int overload of a, which differs from the action overload only by
        // parameter count.
        return a(focus);
    }

    public native AccessibilityNodeInfo a(int focus);
}
