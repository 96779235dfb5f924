/*
 * Concrete binding for the benefit dashboard layout. Static tables tell mapBindings that slot 0
 * includes the toolbar (slot 3) and that slot 1 includes the offers and savings tabs (slots 4 and
 * 5), while four more view ids map to slots 2, 6, 7 and 8 of a nine-entry array. The toolbar and
 * both tab bindings are registered children and observed local fields. The class keeps a
 * dirty-flag word guarded by this and passes invalidation, the lifecycle owner and rebinds to
 * those three, while the divider binding is built from its view directly and takes no part in that
 * bookkeeping.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.R;
import com.google.android.material.tabs.TabLayout;

import strings.NativeReporter;

public class ActivityMyBenefitDashboardBindingImpl extends ActivityMyBenefitDashboardBinding {

    // Included layouts
    private static final IncludedLayouts includedLayouts;

    static {
        // Nine slots: two LinearLayouts at 0 and 1, the divider view at 2, included bindings at 3
        // to 5, and plain views at 6 to 8.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(
            0,
            new String[]{NativeReporter.get(67638)},
            new int[]{3},
            new int[]{2131559239}
        );
        // Slot 1 holds two includes; the tag strings, slots 4 and 5, and the two layout resources
        // pair up by position.
        includedLayouts.setIncludes(
            1,
            new String[]{NativeReporter.get(67639), NativeReporter.get(67640)},
            new int[]{4, 5},
            new int[]{2131559211, 2131559212}
        );
    }

    // Views map
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 2 is mapped by id rather than as an include, so it arrives as a raw view.
        viewIdMap.put(2131362935, 2);
        viewIdMap.put(2131365289, 6);
        viewIdMap.put(2131365250, 7);
        viewIdMap.put(R.id.content, 8);
    }

    private final LinearLayout headerLayout;
    private final LinearLayout bodyLayout;

    /**
     * All bits are set until the first rebind: bit 0 is the toolbar, bit 1 the offers tab, bit 2
     * the savings tab, and bit 3 a full rebind.
     */
    private long dirtyFlags = -1L;

    public ActivityMyBenefitDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivityMyBenefitDashboardBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Three observed local fields: toolbar, offers tab and savings tab.
        super(bindingComponent, root, 3,
            (PartToolbarActivityBinding) bindings[3],
            (NestedScrollView) bindings[8],
            bindings[2] != null ? DividerBinding.bind((View) bindings[2]) : null,
            (MyBenefitDashboardOffersTabBinding) bindings[4],
            (MyBenefitDashboardSavingsTabBinding) bindings[5],
            (SwipeRefreshLayout) bindings[7],
            (TabLayout) bindings[6]);
        setContainedBinding(toolbarBinding);

        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag(null);
        bodyLayout = (LinearLayout) bindings[1];
        bodyLayout.setTag(null);
        // The tab bindings are registered after the two layouts are read; the divider is not
        // registered here.
        setContainedBinding(offersTabBinding);
        setContainedBinding(savingsTabBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (offersTabBinding.hasPendingBindings()) {
            return true;
        }
        if (savingsTabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8L is 1 << 3, the bit past the three field bits.
            dirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        offersTabBinding.invalidateAll();
        savingsTabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order toolbar, offers, savings, and they set bits 1, 2 and 4
        // respectively.
        return switch (localFieldId) {
            case 0 -> onToolbarBindingChanged((PartToolbarActivityBinding) object, fieldId);
            case 1 -> onOffersTabBindingChanged((MyBenefitDashboardOffersTabBinding) object, fieldId);
            case 2 -> onSavingsTabBindingChanged((MyBenefitDashboardSavingsTabBinding) object, fieldId);
            default -> false;
        };
    }

    private boolean onToolbarBindingChanged(PartToolbarActivityBinding toolbarBinding, int fieldId) {
        return switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                yield true;
            }
            default -> false;
        };
    }

    private boolean onOffersTabBindingChanged(MyBenefitDashboardOffersTabBinding offersTabBinding, int fieldId) {
        return switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                yield true;
            }
            default -> false;
        };
    }

    private boolean onSavingsTabBindingChanged(MyBenefitDashboardSavingsTabBinding savingsTabBinding, int fieldId) {
        return switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    // A savings tab change sets bit 2, so flags of 1 (toolbar pending) become 5.
                    dirtyFlags |= 4L;
                }
                yield true;
            }
            default -> false;
        };
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id counts as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the three registered children receive the owner; the divider binding does not.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        offersTabBinding.setLifecycleOwner(lifecycleOwner);
        savingsTabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, so a child change during the forwarded rebinds marks this
            // binding dirty again.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(offersTabBinding);
        ViewDataBinding.executeBindingsOn(savingsTabBinding);
    }
}
