package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

/**
 * Binds the CO2 transaction list. It declares no variables; the empty and error parts are its
 * included bindings.
 */
public class ViewCo2ProfileTransactionListBindingImpl extends ViewCo2ProfileTransactionListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the two included parts sit in it (slots 3 and 4).
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"part_empty_new", "part_loading_error_partial"},
            new int[] {3, 4},
            new int[] {R.layout.part_empty_new, R.layout.part_loading_error_partial});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_text, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.list_container, 5);
        sViewsWithIds.put(R.id.period_text, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.transaction_list, 9);
    }

    // pending-binding flags, 0 when nothing is left to execute
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewCo2ProfileTransactionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewCo2ProfileTransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched parts: field 0 is the empty part, field 1 the error part.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (PartEmptyNewBinding) bindings[3]
            , (PartLoadingErrorPartialBinding) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (SearchView) bindings[7]
            , (TabLayout) bindings[8]
            , (RecyclerListViewVB) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        emptyBinding.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return emptyBinding.hasPendingBindings() || errorBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyBinding);
        executeBindingsOn(errorBinding);
    }
}
