/*
 * Maps the activity_tam_outro2 view tree into 8 slots and assigns them to the parent's fields,
 * keeping the included toolbar binding in a private field. It observes no local fields, so its
 * only work is marking itself dirty, asking the toolbar whether it is pending and letting the
 * toolbar execute its bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public class ActivityTamOutro2BindingImpl extends ActivityTamOutro2Binding {
    private static final ViewDataBinding.IncludedLayouts USB_DEVICE_FILTER;

    private static final SparseIntArray ACTION;

    static {
        // 8 = 1 root + 1 include + 6 ACTION entries (slots 2 to 7); the same 8 goes to
        // mapBindings, which sizes the slot array with it.
        USB_DEVICE_FILTER = new ViewDataBinding.IncludedLayouts(8);
        // The root (slot 0) has one include, the toolbar layout, placed at slot 1.
        USB_DEVICE_FILTER.setIncludes(0, new String[] {NativeReporter.get(20896)}, new int[] {1}, new int[] {R.layout.part_toolbar_activity});
        ACTION = new SparseIntArray();
        ACTION.put(2131365411, 2);
        ACTION.put(2131365410, 3);
        ACTION.put(2131365412, 4);
        ACTION.put(2131365409, 5);
        ACTION.put(2131365406, 6);
        ACTION.put(2131365407, 7);
    }

    // bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * Private here because the parent declares no toolbar field; it still takes part in rebinds as
     * a contained binding.
     */
    @NonNull
    private final PartToolbarActivityBinding toolbar;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityTamOutro2BindingImpl(@Nullable DataBindingComponent dataBindingComponent,
        @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, USB_DEVICE_FILTER, ACTION));
    }

    private ActivityTamOutro2BindingImpl(@Nullable DataBindingComponent dataBindingComponent,
        @NonNull View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false; textView1 comes from slot 6 and button1 from slot 7.
        super(dataBindingComponent, root, 0, (TextView) bindings[6], (AppCompatButton) bindings[7]
            , (TextView) bindings[5], (View) bindings[3], (ImageView) bindings[2]
            , (TextView) bindings[4]);
        this.toolbar = (PartToolbarActivityBinding) bindings[1];

        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is the only flag this class uses; the toolbar is invalidated too so the next pass
     * rebinds it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Clearing the flags and then running the toolbar's pending bindings is the whole binding
     * pass; no view of this layout gets a value here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
