/*
 * Fills the first intro screen's fields from a nine-slot array produced by mapBindings, using a
 * static table of two includes and six view ids. The toolbar and loading-error includes become
 * child bindings, so invalidation, lifecycle owner and execution are forwarded to them. The class
 * binds no expressions itself. A single dirty-flag word, changed only under the instance lock,
 * records which parts need a pass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamIntro1BindingImpl extends ActivityTamIntro1Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both includes hang off the root at slot 0 and occupy slots 1 and 2, toolbar first.
        includedLayouts.setIncludes(
            0, new String[] {NativeReporter.a(32749), NativeReporter.a(32750)},
            new int[] {1, 2},
            new int[] {2131559239, 2131559234});
        // These ids fill slots 3 to 8. For example, id 2131364961 maps to slot 8, passed as the
        // AppCompatButton argument, and id 2131365361 maps to slot 3, the ConstraintLayout.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131365361, 3);
        viewIdMap.put(2131364963, 4);
        viewIdMap.put(2131364965, 5);
        viewIdMap.put(2131364962, 6);
        viewIdMap.put(2131364964, 7);
        viewIdMap.put(2131364961, 8);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityTamIntro1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ActivityTamIntro1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, one for each child handled in onFieldChange.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tamLayoutError);
        setRootTag(root);
        // Runs after every field is set, because it reads toolbar and tamLayoutError.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks stop at the first dirty level: own flags under the lock, then the toolbar, then
        // the error part.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tamLayoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the whole-binding bit 0x4 alone. Child bits are not kept, because each
                // child is invalidated on its own.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        tamLayoutError.invalidateAll();
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 dispatches to the error part and id 1 to the toolbar. Any other id means no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTamLayoutError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTamLayoutError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding TamLayoutError, int fieldId) {
        // Only BR._all marks the child dirty. A single-property change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        tamLayoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Example: with the word at 0x5 after invalidateAll and an error-part change, this
            // resets it to 0 before the children execute.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(tamLayoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tamLayoutError
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
