/*
 * Window callback that passes every Window.Callback method, with its arguments and the callback it
 * wraps, to a native method and returns whatever that native returns. No Java logic chooses
 * whether the wrapped callback runs; the natives receive it and decide. The static block loads the
 * native library and registers the class before any native call. The natives are overloads of a,
 * b, c and d, told apart by parameter types, so the routing below is fixed by both name and type.
 */
package strings;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Callback given at construction and handed unchanged as the last argument of each native; it
     * is not checked for null.
     */
    private final Window.Callback wrapped;

    static {
        NativeBootstrap.ensureInitialized();
        NativeRegistry.a(WindowCallbackWrapper.class, 27984);
    }

    public WindowCallbackWrapper(Window.Callback callback) {
        this.wrapped = callback;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Generic motion, touch and trackball events share the MotionEvent type, so they are split
        // by name: generic motion goes to b, touch to c and trackball to a.
        return b(event, wrapped);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events go to b, while key shortcuts go to a with the same parameter types.
        return b(event, wrapped);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return a(event, wrapped);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Resolves to the AccessibilityEvent overload of a, not the KeyEvent one, by the static
        // type of the argument.
        return a(event, wrapped);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return c(event, wrapped);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return a(event, wrapped);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Action mode finished goes to a and started goes to b, since both take only the mode and
        // the callback.
        a(mode, wrapped);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        b(mode, wrapped);
    }

    @Override
    public void onAttachedToWindow() {
        // The callbacks that take no argument are split by name: attached goes to a, detached to
        // c, content changed to d and the boolean search request to b.
        a(wrapped);
    }

    @Override
    public void onContentChanged() {
        d(wrapped);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // The (int, Menu) panel callbacks are split by name: create goes to b, opened to a and
        // closed to c.
        return b(featureId, menu, wrapped);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return a(featureId, wrapped);
    }

    @Override
    public void onDetachedFromWindow() {
        c(wrapped);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return a(featureId, item, wrapped);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return a(featureId, menu, wrapped);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        c(featureId, menu, wrapped);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return a(featureId, view, menu, wrapped);
    }

    @Override
    public boolean onSearchRequested() {
        return b(wrapped);
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        // With a SearchEvent the request goes to an a overload; without one it goes to b.
        return a(event, wrapped);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        a(attrs, wrapped);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        a(hasFocus, wrapped);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return a(callback, wrapped);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Both action-mode start callbacks go to a; this one also passes the type through as an
        // int.
        return a(callback, type, wrapped);
    }

    public native ActionMode a(ActionMode.Callback callback, int type, Window.Callback wrapped);

    public native ActionMode a(ActionMode.Callback callback, Window.Callback wrapped);

    public native boolean a(int featureId, View v, Menu menu, Window.Callback wrapped);

    public native View a(int featureId, Window.Callback wrapped);

    public native void a(ActionMode mode, Window.Callback wrapped);

    public native void a(Window.Callback wrapped);

    public native void a(WindowManager.LayoutParams attrs, Window.Callback wrapped);

    public native void a(boolean hasFocus, Window.Callback wrapped);

    public native boolean a(int featureId, Menu menu, Window.Callback wrapped);

    public native boolean a(int featureId, MenuItem item, Window.Callback wrapped);

    public native boolean a(KeyEvent event, Window.Callback wrapped);

    public native boolean a(MotionEvent event, Window.Callback wrapped);

    public native boolean a(SearchEvent searchEvent, Window.Callback wrapped);

    public native boolean a(AccessibilityEvent event, Window.Callback wrapped);

    public native void b(ActionMode mode, Window.Callback wrapped);

    public native boolean b(int featureId, Menu menu, Window.Callback wrapped);

    public native boolean b(KeyEvent event, Window.Callback wrapped);

    public native boolean b(MotionEvent event, Window.Callback wrapped);

    public native boolean b(Window.Callback wrapped);

    public native void c(int featureId, Menu menu, Window.Callback wrapped);

    public native void c(Window.Callback wrapped);

    public native boolean c(MotionEvent event, Window.Callback wrapped);

    public native void d(Window.Callback wrapped);
}
