/*
 * Binds the skin swap screen's layout. The two static tables tell ViewDataBinding.mapBindings
 * where three included parts and seventeen id-bearing views sit, and the constructor casts the
 * resulting 22-slot array into the parent's fields. The layout has no variables of its own, so a
 * binding pass only clears the dirty flags and then runs the pending bindings of the swap toolbar,
 * the activity toolbar and the loading error part. Changes reported by those parts through
 * onFieldChange each set one bit. invalidateAll() resets the flags and forwards to all three parts
 * before asking for a new pass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

public class ActivitySkinSwapBindingImpl extends ActivitySkinSwapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: 0 and 1 are the root and a container found by their binding tags, 2 to
        // 4 are the included parts, and 5 to 21 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The first argument is the slot of the view that holds the include. Slot 0 includes one
        // layout into slot 4, and slot 1 includes two into slots 2 and 3. Each string, slot and
        // layout id at the same array position belong together, and the strings come from
        // NativeReporter.get.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(16438)}, new int[] {4}, new int[] {2131559234});
        sIncludes.setIncludes(1, new String[] {NativeReporter.get(16439), NativeReporter.get(16440)}, new int[] {2, 3}, new int[] {2131559298, 2131559239});
        // Maps a view id to its slot in the array that mapBindings fills. A new id-bearing view
        // needs an entry here and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365018, 5);
        sViewsWithIds.put(2131365017, 6);
        sViewsWithIds.put(2131363441, 7);
        sViewsWithIds.put(2131363442, 8);
        sViewsWithIds.put(2131365790, 9);
        sViewsWithIds.put(2131365788, 10);
        sViewsWithIds.put(2131365793, 11);
        sViewsWithIds.put(2131363856, 12);
        sViewsWithIds.put(2131364763, 13);
        sViewsWithIds.put(2131365792, 14);
        sViewsWithIds.put(2131365789, 15);
        sViewsWithIds.put(2131365794, 16);
        sViewsWithIds.put(2131363858, 17);
        sViewsWithIds.put(2131364766, 18);
        sViewsWithIds.put(2131365901, 19);
        sViewsWithIds.put(2131362402, 20);
        sViewsWithIds.put(2131365248, 21);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it. Bits are 0x1
     * swap toolbar, 0x2 loading error, 0x4 activity toolbar, and 0x8 the rebind requested by invalidateAll().
     */
    private long dirtyFlags = -1L;

    public ActivitySkinSwapBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree once and fills the array from both tables. The count
        // of 22 must equal the size given to IncludedLayouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivitySkinSwapBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 3 is the number of observed local fields, one per included part, which matches ids 0
        // to 2 in onFieldChange. Each cast reads a fixed slot, so the slot numbers must agree with
        // the static tables.
        super(component, root, 3, (PartToolbarActivityBinding) objects[3], (ConstraintLayout) objects[20], (Guideline) objects[7], (Guideline) objects[8], (ImageView) objects[12], (TatraFormattedTextView) objects[17], (PartLoadingErrorFullscreenBinding) objects[4], (ImageView) objects[13],
                (TatraFormattedTextView) objects[18], (ConstraintLayout) objects[0], (TextView) objects[6], (TextView) objects[5], (AppCompatButton) objects[21], (ToolbarSkinSwapBinding) objects[2], (LinearLayout) objects[1], (ImageView) objects[10], (ImageView) objects[15], (LinearLayout) objects[9],
                (LinearLayout) objects[14], (CheckBox) objects[11], (CheckBox) objects[16]
                , (AppCompatButton) objects[19]
        );

        // Makes this binding the container of the part, so a rebind request raised inside the part
        // is handled here instead.
        this.setContainedBinding(toolbarPart);
        this.setContainedBinding(loadingErrorPart);
        // Clears the binding tags that mapBindings used to find these two tag-only views.
        this.bottomLayout.setTag(null);
        this.setContainedBinding(toolbarSwapPart);
        this.optionsLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later.
        this.setRootTag(root);
        // Sets flag 0x8 and invalidates the three parts, so the first pass binds everything.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under its lock. Each part checks its own state
        // after the lock is released.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarSwapPart.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarPart.hasPendingBindings()) {
            return true;
        }
        if (this.loadingErrorPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so bits 0x1 to 0x4 from earlier part changes are
            // dropped. The pass it schedules runs every part anyway.
            this.dirtyFlags = 8L;
        }
        this.toolbarSwapPart.invalidateAll();
        this.toolbarPart.invalidateAll();
        this.loadingErrorPart.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int _field) {
        // id is the local field index: 0 is the swap toolbar, 1 the loading error part and 2 the
        // activity toolbar. Any other id returns false and marks nothing.
        switch(id) {
            case 0: {
                return this.onChangeToolbarSkinSwap((ToolbarSkinSwapBinding) object, _field);
            }
            case 1: {
                return this.onChangeLoadingError((PartLoadingErrorFullscreenBinding) object, _field);
            }
            case 2: {
                return this.onChangeToolbar((PartToolbarActivityBinding) object, _field);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarSwapPart.setLifecycleOwner(owner);
        this.toolbarPart.setLifecycleOwner(owner);
        this.loadingErrorPart.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the parts run, so a change reported while a part is still
        // binding sets a bit again and is not lost.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // With no variables of its own, the pass only runs the parts, in the order swap toolbar,
        // activity toolbar, loading error.
        ViewDataBinding.executeBindingsOn(this.toolbarSwapPart);
        ViewDataBinding.executeBindingsOn(this.toolbarPart);
        ViewDataBinding.executeBindingsOn(this.loadingErrorPart);
    }

    /**
     * Only field 0 of the part counts. It sets 0x1 and returns true, which makes the framework
     * request a rebind; other fields return false.
     */
    private boolean onChangeToolbarSkinSwap(ToolbarSkinSwapBinding toolbarSkinSwapBinding, int fieldId) {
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
    private boolean onChangeLoadingError(PartLoadingErrorFullscreenBinding loadingErrorToolbarPart, int fieldId) {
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
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbarPart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
