/*
 * Builds the form binding from an 18-slot mapping: the root FrameLayout at 0, an inner FrameLayout
 * at 1, the included loading-error part at 2 and fifteen id-mapped views at 3 through 17. After
 * the slots are cast into the parent's constructor, it clears the two frame tags, links the
 * included part and schedules a first bind. The only state is mDirtyFlags, guarded by this
 * object's lock. Bit 0x2 marks a full rebind and bit 0x1 a whole-object change in the included
 * part, and executeBindings clears both before passing the work on to that part.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class FragmentViamoRegisterBindingImpl extends FragmentViamoRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include lives inside the view at slot 1, not the root, and its binding is written to
        // slot 2.
        sIncludes.setIncludes(1, new String[] {NativeReporter.get(61788)}, new int[] {2}, new int[] {2131559234});
        sViewsWithIds = new SparseIntArray();
        // Fifteen id-to-slot entries fill slots 3 to 17, which with slots 0 to 2 make the 18
        // passed to mapBindings.
        sViewsWithIds.put(2131363298, 3);
        sViewsWithIds.put(2131364263, 4);
        sViewsWithIds.put(2131364264, 5);
        sViewsWithIds.put(2131364571, 6);
        sViewsWithIds.put(2131363962, 7);
        sViewsWithIds.put(2131363501, 8);
        sViewsWithIds.put(2131361941, 9);
        sViewsWithIds.put(2131365008, 10);
        sViewsWithIds.put(2131365009, 11);
        sViewsWithIds.put(2131361939, 12);
        sViewsWithIds.put(2131362653, 13);
        sViewsWithIds.put(2131362652, 14);
        sViewsWithIds.put(2131362651, 15);
        sViewsWithIds.put(2131362650, 16);
        sViewsWithIds.put(2131364717, 17);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public FragmentViamoRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentViamoRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent's constructor, not the slot numbers: for example,
        // imageView comes from slot 12 and titleText from slot 9. Edits must keep each cast paired
        // with its slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (sk.tb.ib.tatraandroid.view.edit.TatraCheckedTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (sk.tb.ib.tatraandroid.view.edit.TatraCheckedTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[7]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[4]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[5]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (sk.tb.ib.tatraandroid.view.edit.TatraTextView) bindings[10]
            , (sk.tb.ib.tatraandroid.view.edit.TatraTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner FrameLayout that holds the include also has its tag cleared; it is kept only
        // in the private mboundView1.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.loadingErrorPart);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        loadingErrorPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included part counts: own flags are read
        // under the lock, and the part is asked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingErrorPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included part observing under the same owner as this binding.
        loadingErrorPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorPart((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingErrorPart(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorPart, int fieldId) {
        // Example: after invalidateAll the flags are 0x2, and a BR._all change on the part makes
        // them 0x3 and returns true; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child runs means a bit set during the child's pass stays set for
            // the next one.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.loadingErrorPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
