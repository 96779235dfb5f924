/*
 * Concrete data binding for the ActivityTamCalcResultBinding layout: it maps thirty-three slots
 * (the root, two includes and thirty views found by id) and hands them to the superclass in its
 * parameter order. The toolbar and loading/error includes are the only observed children; a
 * dirty-flag word with one bit for each, plus an invalidate-all bit, records pending work.
 * invalidateAll, the change callbacks and executeBindings read and write that word under the
 * object lock, and executeBindings forwards to both children. No layout variables are bound, so a
 * rebind only refreshes the two includes.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamCalcResultBindingImpl extends ActivityTamCalcResultBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-three slots: 0 is the root, 1 and 2 the includes, and 3 to 32 one per
        // sViewsWithIds entry; this count must equal the one passed to mapBindings in the
        // constructor.
        sIncludes = new IncludedLayouts(33);
        // The root holds both includes; the first name and layout id go to slot 1, the second to
        // slot 2.
        sIncludes.setIncludes(
            0, new String[] {NativeReporter.get(43693),NativeReporter.get(43694)},
            new int[] {1,2},
            new int[] {2131559239, 2131559234});
        // Slot numbers here do not follow id order, and the constructor reads slots out of order
        // too; the slot number is the only link between a view id and the superclass field it
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365327, 3);
        // This entry takes its id from com.airbnb.lottie.R instead of the app's own R; its slot 4
        // becomes the superclass field rootLayout.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(2131365344, 5);
        sViewsWithIds.put(2131365328, 6);
        sViewsWithIds.put(2131365326, 7);
        sViewsWithIds.put(2131365325, 8);
        sViewsWithIds.put(2131365324, 9);
        sViewsWithIds.put(2131365323, 10);
        sViewsWithIds.put(2131365322, 11);
        sViewsWithIds.put(2131365329, 12);
        sViewsWithIds.put(2131365321, 13);
        sViewsWithIds.put(2131365320, 14);
        sViewsWithIds.put(2131365319, 15);
        sViewsWithIds.put(2131365317, 16);
        sViewsWithIds.put(2131365316, 17);
        sViewsWithIds.put(2131365315, 18);
        sViewsWithIds.put(2131365310, 19);
        sViewsWithIds.put(2131365311, 20);
        sViewsWithIds.put(2131365330, 21);
        sViewsWithIds.put(2131365309, 22);
        sViewsWithIds.put(2131365318, 23);
        sViewsWithIds.put(2131365331, 24);
        sViewsWithIds.put(2131365312, 25);
        sViewsWithIds.put(2131365332, 26);
        sViewsWithIds.put(2131365313, 27);
        sViewsWithIds.put(2131365351, 28);
        sViewsWithIds.put(2131365333, 29);
        sViewsWithIds.put(2131365352, 30);
        sViewsWithIds.put(2131365314, 31);
        sViewsWithIds.put(2131365334, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout9;

    public ActivityTamCalcResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor with the array built by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityTamCalcResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches cases 0 and 1 in onFieldChange. Each cast must match the view's real class
        // in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.view.tablet.SliderFieldView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (sk.tb.ib.tatraandroid.view.ValueSelectorView) bindings[25]
            , (sk.tb.ib.tatraandroid.view.ValueSelectorView) bindings[27]
            , (sk.tb.ib.tatraandroid.view.ExpandableHintView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            );
        setContainedBinding(this.partToolbar);
        // The outermost view, from slot 0, is kept privately under this name; the public
        // rootLayout is a different view, from slot 4.
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping read; setRootTag below attaches this binding to the root
        // view.
        this.rootLayout9.setTag(null);
        setContainedBinding(this.partLoadingError);
        setRootTag(root);
        // mDirtyFlags still holds its all-ones initialiser here; invalidateAll sets it to 0x4 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is tied to neither child; it only makes the word non-zero, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // The children keep separate dirty state, so each one is invalidated on its own.
        partToolbar.invalidateAll();
        partLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this object's flags; the child checks run after it is released and
        // return true at the first child with work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partToolbar.hasPendingBindings()) {
            return true;
        }
        if (partLoadingError.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        partToolbar.setLifecycleOwner(lifecycleOwner);
        partLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here id 0 is the toolbar and 1 the loading/error include, matching the flag mapping
        // below; any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangePartToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
            case 1 :
                return onChangePartLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding PartToolbar, int fieldId) {
        // Only a whole-object BR._all change sets bit 0x1; changes to a single toolbar property
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding PartLoadingError, int fieldId) {
        // Same rule for the loading/error include, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens before forwarding, so a change that arrives while the children
            // execute sets a bit that outlives this pass.
            mDirtyFlags = 0;
        }
        // Toolbar first, then loading/error, the same order that invalidateAll and
        // hasPendingBindings use.
        executeBindingsOn(partToolbar);
        executeBindingsOn(partLoadingError);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partToolbar
        flag 1 (0x2L): partLoadingError
        flag 2 (0x4L): null
    flag mapping end*/
}
