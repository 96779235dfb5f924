/*
 * Builds the activity_tam_outro binding. mapBindings fills a 7-slot map from view ids and one
 * toolbar include; the five exposed views go to the parent, and the toolbar binding stays private.
 * Dirty tracking covers only full invalidation (bit 1) and pending work in the toolbar, since no
 * local field is observed.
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

public class ActivityTamOutroBindingImpl extends ActivityTamOutroBinding {
    private static final ViewDataBinding.IncludedLayouts USB_DEVICE_FILTER;

    private static final SparseIntArray ACTION;

    static {
        // 7 = root + toolbar include + 5 ACTION entries (slots 2 to 6); this must equal the count
        // passed to mapBindings.
        USB_DEVICE_FILTER = new ViewDataBinding.IncludedLayouts(7);
        USB_DEVICE_FILTER.setIncludes(0, new String[] {NativeReporter.get(30433)}, new int[] {1}, new int[] {R.layout.part_toolbar_activity});
        ACTION = new SparseIntArray();
        // Slots 2 to 5 use the same ids as ActivityTamOutro2BindingImpl; slot 6 differs, and here
        // it becomes button1, while the Outro2 map turns slot 6 into textView1.
        ACTION.put(2131365411, 2);
        ACTION.put(2131365410, 3);
        ACTION.put(2131365412, 4);
        ACTION.put(2131365409, 5);
        ACTION.put(2131365408, 6);
    }

    // bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    @NonNull
    private final PartToolbarActivityBinding toolbar;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityTamOutroBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
        @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, USB_DEVICE_FILTER, ACTION));
    }

    private ActivityTamOutroBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
        @NonNull View root, Object[] bindings) {
        // Local field count 0; button1 comes from slot 6 and imageView1 from slot 2.
        super(dataBindingComponent, root, 0, (AppCompatButton) bindings[6], (TextView) bindings[5]
            , (View) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);

        this.toolbar = (PartToolbarActivityBinding) bindings[1];

        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while a full invalidation is pending or the toolbar has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the single flag and invalidates the toolbar, so one requested pass rebinds both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * With no observed local fields there is no change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Clears the flag, then lets the toolbar run; the five exposed views are not given values
     * here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
