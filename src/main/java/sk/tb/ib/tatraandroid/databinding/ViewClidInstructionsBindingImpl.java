package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentView;
import sk.tb.ib.tatraandroid.R;

/**
 * Binds the identity instructions screen. It declares no variables, so a rebind only clears the
 * flags.
 */
public class ViewClidInstructionsBindingImpl extends ViewClidInstructionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro_layout, 1);
        sViewsWithIds.put(R.id.intro_image, 2);
        sViewsWithIds.put(R.id.intro_title, 3);
        sViewsWithIds.put(R.id.intro_description, 4);
        sViewsWithIds.put(R.id.intro_button, 5);
        sViewsWithIds.put(R.id.pages_layout, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.pager_indicator, 8);
        sViewsWithIds.put(R.id.page_title, 9);
        sViewsWithIds.put(R.id.page_description, 10);
        sViewsWithIds.put(R.id.next_button, 11);
        sViewsWithIds.put(R.id.done_button, 12);
        sViewsWithIds.put(R.id.dynamic_content, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    // pending-binding flags, 0 when nothing is left to execute
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewClidInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewClidInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[5]
            , (LinearLayout) bindings[6]
            , (ViewPager2) bindings[7]
            , (TabLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (TatraDynamicContentView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
    }
}
