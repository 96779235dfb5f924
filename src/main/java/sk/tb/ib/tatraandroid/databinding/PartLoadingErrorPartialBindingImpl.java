package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import sk.tb.ib.tatraandroid.R;

/**
 * Binds the in-place loading and error part. It declares no variables, so a rebind only clears the flags.
 */
public class PartLoadingErrorPartialBindingImpl extends PartLoadingErrorPartialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.loading_overlay, 4);
        sViewsWithIds.put(R.id.loading_container, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.progress_layout, 7);
        sViewsWithIds.put(R.id.progress_overlay, 8);
        sViewsWithIds.put(R.id.error_layout, 9);
        sViewsWithIds.put(R.id.error_container, 10);
        sViewsWithIds.put(R.id.error_message, 11);
        sViewsWithIds.put(R.id.error_text, 12);
        sViewsWithIds.put(R.id.error_code_button, 13);
        sViewsWithIds.put(R.id.retry_layout, 14);
        sViewsWithIds.put(R.id.retry_button, 15);
        sViewsWithIds.put(R.id.first_frame, 16);
        sViewsWithIds.put(R.id.fullscreen_container, 17);
    }

    @NonNull
    private final FrameLayout mboundView0;
    // pending-binding flags, 0 when nothing is left to execute
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartLoadingErrorPartialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 17 are the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PartLoadingErrorPartialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (Button) bindings[13]
            , (View) bindings[10]
            , (View) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[3]
            , (View) bindings[7]
            , (View) bindings[8]
            , (Button) bindings[15]
            , (View) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app sets its variables through the typed setters; ids are not looked up.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding reports a change; it rebinds itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
