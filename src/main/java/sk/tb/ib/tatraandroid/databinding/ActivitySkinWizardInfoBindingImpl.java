/*
 * Binds the skin wizard info layout, which has no included parts, no variables and no observed
 * fields. The static table places eleven id-bearing views into slots 1 to 11. The root frame,
 * found by its binding tag, takes slot 0 and is kept in its own field. There are no values to
 * write to views, so the class only tracks through a single dirty flag whether a pass is due.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldavel.GoodPagerIndicator;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public class ActivitySkinWizardInfoBindingImpl extends ActivitySkinWizardInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363636, 1);
        sViewsWithIds.put(2131365018, 2);
        sViewsWithIds.put(2131362625, 3);
        sViewsWithIds.put(2131365017, 4);
        sViewsWithIds.put(2131364421, 5);
        sViewsWithIds.put(2131362264, 6);
        sViewsWithIds.put(2131365725, 7);
        sViewsWithIds.put(2131365724, 8);
        sViewsWithIds.put(2131364422, 9);
        sViewsWithIds.put(2131362403, 10);
        sViewsWithIds.put(2131363617, 11);
    }

    private long dirtyFlags = -1L;
    private final FrameLayout overlayLayout21;

    public ActivitySkinWizardInfoBindingImpl(DataBindingComponent component, View root) {
        // Twelve slots: the root plus the eleven ids listed above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySkinWizardInfoBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 0 means no observed local fields, which is why onFieldChange returns false for every
        // id.
        super(component, root, 0 , (LinearLayout) objects[6], (FrameLayout) objects[10], (TextView) objects[3], (AppCompatButton) objects[11]
                , (ConstraintLayout) objects[1], (ViewPager2) objects[5], (GoodPagerIndicator) objects[9]
                , (TatraFormattedTextView) objects[4], (TatraFormattedTextView) objects[2]
                , (TatraFormattedTextView) objects[8], (TatraFormattedTextView) objects[7]);
        // Slot 0 is the root frame. It is separate from the overlay frame in slot 10 that the
        // parent receives.
        this.overlayLayout21 = (FrameLayout) objects[0];
        this.overlayLayout21.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. Both -1 at construction and 1 after invalidateAll() make hasPendingBindings() return
            // true until executeBindings() runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int _field) {
        // With no observed fields, no change notice can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because this class holds no values to write to
        // views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
