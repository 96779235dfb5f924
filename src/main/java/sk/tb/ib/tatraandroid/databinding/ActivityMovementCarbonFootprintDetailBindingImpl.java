/*
 * Concrete binding for the carbon-footprint detail layout. Static tables tell mapBindings that the
 * root view includes the toolbar and loading/error layouts in slots 1 and 2, and which view ids go
 * to slots 3 to 19 of a twenty-entry array. The constructor hands those slots to the base class.
 * No expressions are bound here, so the methods keep a dirty-flag word, guarded by this, and
 * forward invalidation, the lifecycle owner and rebind work to the two included bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

import strings.NativeReporter;

public class ActivityMovementCarbonFootprintDetailBindingImpl extends ActivityMovementCarbonFootprintDetailBinding {

    // Included layouts
    private static final IncludedLayouts includedLayouts;

    static {
        // Twenty slots: 0 is the root, 1 and 2 are the included bindings, and 3 to 19 are the
        // views found by id.
        includedLayouts = new IncludedLayouts(20);
        // Both includes sit directly under slot 0; their tag strings pair by position with slots 1
        // and 2 and with the two layout resources.
        includedLayouts.setIncludes(
            0,
            new String[]{NativeReporter.get(34585), NativeReporter.get(34586)},
            new int[]{1, 2},
            new int[]{2131559239, 2131559234}
        );
    }

    // Views map
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364171, 3);
        viewIdMap.put(2131363964, 4);
        viewIdMap.put(2131362444, 5);
        viewIdMap.put(2131362443, 6);
        viewIdMap.put(2131365035, 7);
        viewIdMap.put(2131362445, 8);
        viewIdMap.put(2131362449, 9);
        viewIdMap.put(2131362448, 10);
        viewIdMap.put(2131362456, 11);
        viewIdMap.put(2131362447, 12);
        viewIdMap.put(2131362450, 13);
        viewIdMap.put(2131362455, 14);
        viewIdMap.put(2131362446, 15);
        viewIdMap.put(2131362451, 16);
        viewIdMap.put(2131362452, 17);
        viewIdMap.put(2131362454, 18);
        viewIdMap.put(2131362453, 19);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the first rebind. Bit 0 tracks the loading/error binding, bit 1 the
     * toolbar, and bit 2 means rebind everything.
     */
    private long dirtyFlags = -1L;

    public ActivityMovementCarbonFootprintDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private ActivityMovementCarbonFootprintDetailBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // There are two observed local fields: 0 is the loading/error binding and 1 the toolbar,
        // as onFieldChange dispatches them. For example, slot 6 becomes amountView and slot 3 the
        // scroll container.
        super(bindingComponent, root, 2,
            (PartToolbarActivityBinding) bindings[1],
            (AmountCurrencyTextView) bindings[6],
            (TextView) bindings[5],
            (TextView) bindings[8],
            (TextView) bindings[15],
            (MaterialCardView) bindings[12],
            (TextView) bindings[10],
            (AppCompatImageView) bindings[9],
            (AppCompatImageView) bindings[13],
            (AppCompatImageView) bindings[16],
            (MaterialCardView) bindings[17],
            (TextView) bindings[19],
            (TextView) bindings[18],
            (TextView) bindings[14],
            (AppCompatButton) bindings[11],
            (PartLoadingErrorFullscreenBinding) bindings[2],
            (ConstraintLayout) bindings[4],
            (ScrollView) bindings[3],
            (View) bindings[7]);
        // Both included bindings are registered as children so that their rebind requests go up to
        // this binding.
        setContainedBinding(toolbarBinding);
        setContainedBinding(loadingErrorBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root layout.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the lock; the children are asked afterwards,
        // outside it, and the first pending one decides.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // 4L is 1 << 2, the bit after the two field bits.
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onLoadingErrorBindingChanged((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 -> onToolbarBindingChanged((PartToolbarActivityBinding) object, fieldId);
            default -> false;
        };
    }

    private boolean onLoadingErrorBindingChanged(PartLoadingErrorFullscreenBinding loadingErrorBinding, int fieldId) {
        return switch (fieldId) {
            // Any change id other than 0 from the loading/error binding falls to the default and
            // returns false, so no rebind is scheduled.
            case 0 -> {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                yield true;
            }
            default -> false;
        };
    }

    private boolean onToolbarBindingChanged(PartToolbarActivityBinding toolbarBinding, int fieldId) {
        return switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    // Sets bit 1 for the toolbar. For example, flags of 0 become 2, and with a
                    // loading/error change already pending, flags of 1 become 3.
                    dirtyFlags |= 2L;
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
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both children so that observers in their layouts follow the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before forwarding, so a change raised while the children rebind
            // marks this binding dirty again.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(loadingErrorBinding);
    }
}
