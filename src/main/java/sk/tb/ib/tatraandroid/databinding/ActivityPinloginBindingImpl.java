package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import sk.tb.ib.tatraandroid.view.NumPadView;
import sk.tb.ib.tatraandroid.view.iface.IOnNumKeyListener;
import sk.tb.ib.tatraandroid.vm.PINLoginViewModel;

import sk.tb.ib.tatraandroid.R;

/**
 * Binds the PIN login layout: the key listener goes to the keypad and the biometrics handler to its button.
 */
public class ActivityPinloginBindingImpl extends ActivityPinloginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"part_pin_input"}, new int[] {1}, new int[] {R.layout.part_pin_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_pad, 2);
        sViewsWithIds.put(R.id.biometrics_button, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // pending-binding flags, 0 when nothing is left to execute
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPinloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 3 are the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPinloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (NumPadView) bindings[2]
            , (PartPinInputBinding) bindings[1]
            );
        setContainedBinding(this.pinLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0xfL;
        }
        pinLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pinLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable PINLoginViewModel vm) {
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable IOnNumKeyListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setOnBiometricsClick(@Nullable OnClickListener onBiometricsClick) {
        this.onBiometricsClick = onBiometricsClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app sets its variables through the typed setters; ids are not looked up.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pinLayout.setLifecycleOwner(lifecycleOwner);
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
        if ((dirtyFlags & 0x2L) != 0) {
            NumPadView.setNumKeyListener(this.numPad, this.listener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.biometricsButton.setOnClickListener(this.onBiometricsClick);
        }
        ViewDataBinding.executeBindingsOn(this.pinLayout);
    }
}
