/*
 * Binds the skin wizard outro layout, which holds one included loading error part and nine other
 * views. The static tables give mapBindings a 10-slot layout, and the constructor casts the slots
 * into the parent's fields and registers the part as contained. The layout has no variables, so a
 * pass clears two dirty bits and then runs the part's own bindings. A change in the part arrives
 * through onFieldChange as local field 0 and sets bit 0x1.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

public class ActivitySkinWizardOutroBindingImpl extends ActivitySkinWizardOutroBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root in 0, the included part in 1, and the views listed below in 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root in slot 0 includes one layout into slot 1. The string comes from
        // NativeReporter.get.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(15131)}, new int[] {1}, new int[] {2131559234});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365018, 2);
        sViewsWithIds.put(2131365017, 3);
        sViewsWithIds.put(2131365791, 4);
        sViewsWithIds.put(2131365787, 5);
        sViewsWithIds.put(2131365786, 6);
        sViewsWithIds.put(2131365901, 7);
        sViewsWithIds.put(2131365248, 8);
        sViewsWithIds.put(2131362625, 9);
    }

    /**
     * Bit 0x1 marks a change in the loading error part and 0x2 the rebind from invalidateAll(). -1 sets both,
     * so hasPendingBindings() is true from the start.
     */
    private long dirtyFlags = -1L;

    public ActivitySkinWizardOutroBindingImpl(DataBindingComponent component, View root) {
        // The 10 must match the size given to IncludedLayouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySkinWizardOutroBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 1 is the single observed local field, the included part, which onFieldChange handles
        // as id 0.
        super(component, root, 1 , (AppCompatButton) objects[9], (PartLoadingErrorFullscreenBinding)
                objects[1], (ConstraintLayout) objects[0], (TextView) objects[3], (TextView) objects[2]
                , (AppCompatButton) objects[8], (TatraFormattedTextView) objects[6]
                , (FrameLayout) objects[5], (FrameLayout) objects[4], (AppCompatButton) objects[7]);
        // Makes this binding the part's container, so the part's rebind requests come here.
        this.setContainedBinding(this.loadingErrorBinding);
        // Clears the binding tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2 and drops a pending 0x1, since the pass it schedules runs the part
            // anyway.
            this.dirtyFlags = 2L;
        }
        this.loadingErrorBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int _field) {
        // Id 0 is the loading error part. Any other id returns false.
        switch(id) {
            case 0: {
                return this.onChangeLoadingError((PartLoadingErrorFullscreenBinding) object, _field);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.loadingErrorBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the part runs, so a change reported during its pass is
            // flagged again.
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.loadingErrorBinding);
    }
    /**
     * Only field 0 of the part sets 0x1 and returns true, which makes the framework schedule a
     * rebind.
     */
    private boolean onChangeLoadingError(PartLoadingErrorFullscreenBinding loadingErrorToolbarPart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
