/*
 * Concrete binding for authorization_view_v2. mapBindings fills 12 slots: the root at 0 and eleven
 * id-mapped views at 1 to 11. There are no includes or observables. The root itself is the public
 * contentLayout field, not a private root field. The one dirty bit, 0x1, is set by invalidateAll
 * and cleared by executeBindings, which sets no view values.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.edit.LabelEditPin;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public class AuthorizationViewV2BindingImpl extends AuthorizationViewV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id resource value to a slot index from 1 to 11. The constructor's
        // casts depend on these exact indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363616, 1);
        sViewsWithIds.put(2131364590, 2);
        sViewsWithIds.put(2131362984, 3);
        sViewsWithIds.put(2131362992, 4);
        sViewsWithIds.put(2131363041, 5);
        sViewsWithIds.put(2131363035, 6);
        sViewsWithIds.put(2131363037, 7);
        sViewsWithIds.put(2131363038, 8);
        sViewsWithIds.put(2131363036, 9);
        sViewsWithIds.put(2131363039, 10);
        sViewsWithIds.put(2131362988, 11);
    }

    public AuthorizationViewV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AuthorizationViewV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes contentLayout. A cast that does not match the view's real type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LabelEditText) bindings[3]
            , (LabelEditText) bindings[11]
            , (LabelEditPin) bindings[4]
            , (View) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (ImageButton) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // The root's tag is cleared through contentLayout, because that field is the root view.
        this.contentLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing, because no variables are bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
