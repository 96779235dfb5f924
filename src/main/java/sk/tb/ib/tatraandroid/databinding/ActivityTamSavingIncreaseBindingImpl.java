/*
 * Binds the increase screen layout. Three included data bindings (toolbar, partial and fullscreen
 * loading/error) are registered as children. One include is a plain view binding built with bind.
 * More than twenty views are found by id through the static map. Each child change sets its own
 * bit in dirtyFlags, invalidateAll sets the full-rebind bit 0x8, and executeBindings clears the
 * flags before running the three children in a fixed order. The view-binding include takes no part
 * in this cycle.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

import strings2.StringDecoder;

public class ActivityTamSavingIncreaseBindingImpl extends ActivityTamSavingIncreaseBinding  {

    /**
     * 27 slots. Slot 0 holds the root, 1 the scroll content and 2 the footer. Includes fill 4 and
     * 6 (inside slot 0) and 5 (inside slot 1), and the id map fills 3 and 7 to 26.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(27);
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        includedLayouts.setIncludes(0,
                new String[] {StringDecoder.decode(56751), StringDecoder.decode(56752)},
                new int[] {4, 6},
                new int[] {2131559239, 2131559234});
        includedLayouts.setIncludes(1,
                new String[] {StringDecoder.decode(56753)},
                new int[] {5},
                new int[] {2131559235});

        // The view found here in slot 3 is the root of the view-binding include. The remaining ids
        // map straight to views.
        viewIdIndexMap.put(2131364287, 3);
        viewIdIndexMap.put(2131365417, 7);
        viewIdIndexMap.put(2131364307, 8);
        viewIdIndexMap.put(2131364306, 9);
        viewIdIndexMap.put(2131364308, 10);
        viewIdIndexMap.put(2131361934, 11);
        viewIdIndexMap.put(2131361936, 12);
        viewIdIndexMap.put(2131361937, 13);
        viewIdIndexMap.put(2131361935, 14);
        viewIdIndexMap.put(2131364311, 15);
        viewIdIndexMap.put(2131364309, 16);
        viewIdIndexMap.put(2131364310, 17);
        viewIdIndexMap.put(2131363123, 18);
        viewIdIndexMap.put(2131364516, 19);
        viewIdIndexMap.put(2131364515, 20);
        viewIdIndexMap.put(2131364517, 21);
        viewIdIndexMap.put(2131364514, 22);
        viewIdIndexMap.put(2131362401, 23);
        viewIdIndexMap.put(2131362727, 24);
        viewIdIndexMap.put(2131364131, 25);
        viewIdIndexMap.put(2131363320, 26);
    }

    private final ConstraintLayout rootLayout;

    private final LinearLayout scrollContent;

    // one bit per included binding, the highest bit requests a full rebind
    private long dirtyFlags = -1;

    public ActivityTamSavingIncreaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdIndexMap));
    }
    private ActivityTamSavingIncreaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field mapping is not sequential; for example, headerLayout comes from slot
        // 11 and headerImage from slot 14. The local field count 3 covers the toolbar and both
        // loading/error bindings.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (PartToolbarActivityBinding) bindings[4]
            , (LinearLayout) bindings[23]
            , (AppCompatButton) bindings[24]
            , (RecyclerListViewVB) bindings[18]
            , (AppCompatButton) bindings[26]
            , (PartLoadingErrorFullscreenBinding) bindings[6]
            , (AppCompatButton) bindings[25]
            // the included layout is a plain view binding, bound from its root view
            , bindings[3] != null ? TamSavingIncreaseNewBinding.bind((View) bindings[3]) : null
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (MaterialCardView) bindings[19]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[2]
            , (PartLoadingErrorPartialBinding) bindings[5]
            , (NestedScrollView) bindings[7]
            );

        // Only the three data-binding includes are linked as children; increaseNew is not, so it
        // is never invalidated or rebound here.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.loadingErrorFullscreen);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollContent = (LinearLayout) bindings[1];
        this.scrollContent.setTag(null);
        // footerLayout came from tagged slot 2, so its binding tag is cleared like those of the
        // two private containers.
        this.footerLayout.setTag(null);
        setContainedBinding(this.loadingErrorPartial);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with only the full-rebind bit 0x8, then invalidates all three child
     * bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        loadingErrorPartial.invalidateAll();
        loadingErrorFullscreen.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the three children reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorPartial.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingErrorPartial.setLifecycleOwner(lifecycleOwner);
        loadingErrorFullscreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The localFieldId order differs from the include order: 0 is the partial loading/error
     * binding, 1 the toolbar and 2 the fullscreen one, giving bits 0x1, 0x2 and 0x4. Unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorPartial((PartLoadingErrorPartialBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);
            case 2 :
                return onChangeLoadingErrorFullscreen((PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1. For example, if the toolbar also changes, the flags become 0x3, or 0xB
     * when the full-rebind bit 0x8 is still set.
     */
    private boolean onChangeLoadingErrorPartial(PartLoadingErrorPartialBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 of the toolbar is handled, setting bit 0x2.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 of the fullscreen part is handled, setting bit 0x4.
     */
    private boolean onChangeLoadingErrorFullscreen(PartLoadingErrorFullscreenBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are cleared first, then the children run as toolbar, partial, fullscreen; a change
     * arriving meanwhile sets a new bit and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loadingErrorPartial);
        ViewDataBinding.executeBindingsOn(loadingErrorFullscreen);
    }
}
