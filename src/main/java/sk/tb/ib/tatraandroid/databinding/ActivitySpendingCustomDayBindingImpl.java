/*
 * Binds the spending custom day layout, which holds two included parts and four other views. The
 * static tables tell mapBindings how to fill a 7-slot array, and the constructor casts the slots
 * into the parent's fields and keeps the root in its own field. The layout has no variables, so a
 * pass clears the dirty flags and then runs the toolbar's and the loading error part's bindings.
 * Each part reports changes through onFieldChange, where id 0 is the loading error part and id 1
 * the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class ActivitySpendingCustomDayBindingImpl extends ActivitySpendingCustomDayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root in 0, the included parts in 1 and 2, and the views in 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root includes two layouts into slots 1 and 2. Each name from NativeReporter.get
        // pairs with the slot and layout id at the same position.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(35502), NativeReporter.get(35503)}, new int[] {1, 2}, new int[] {2131559239, 2131559234});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365220, 3);
        // Two ids here are read from library R classes rather than numeric literals. Each must
        // equal the id that the matching view in the layout carries, or that view is not mapped to
        // its slot.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(androidx.core.R.id.title, 5);
        sViewsWithIds.put(2131362778, 6);
    }

    /**
     * Bits are 0x1 loading error part, 0x2 toolbar and 0x4 the rebind from invalidateAll(). -1 sets all of
     * them at first.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ActivitySpendingCustomDayBindingImpl(DataBindingComponent component, View root) {
        // The 7 must match the size given to IncludedLayouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySpendingCustomDayBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 2 counts the observed local fields, one per included part. Slot 1 is the toolbar and
        // slot 2 the loading error part, in the order the include table gives.
        super(component, root, 2, (PartToolbarActivityBinding) objects[1], (LabelEditText) objects[6],
                (ImageView) objects[4], (PartLoadingErrorFullscreenBinding) objects[2],
                (AppCompatButton) objects[3], (TatraFormattedTextView) objects[5]);
        // Registers both parts as contained, so their rebind requests are handled by this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.setContainedBinding(this.loadingErrorBinding);
        // The root is not passed to the parent and is kept here only so its binding tag can be
        // cleared.
        this.rootLayout = (ConstraintLayout) objects[0];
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, dropping earlier part bits, because the scheduled pass runs both
            // parts.
            this.dirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.loadingErrorBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int _field) {
        // Id order follows the local fields: 0 is the loading error part and 1 the toolbar. Any
        // other id returns false.
        switch(id) {
            case 0: {
                return this.onChangeLoadingError((PartLoadingErrorFullscreenBinding) object, _field);
            }
            case 1: {
                return this.onChangeToolbar((PartToolbarActivityBinding) object, _field);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
        this.loadingErrorBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared first, so a change reported during the parts' passes marks this
        // binding dirty again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.loadingErrorBinding);
    }

    /**
     * Field 0 of the part sets 0x1 and returns true to trigger a rebind. Other fields are ignored.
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
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbarPart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
