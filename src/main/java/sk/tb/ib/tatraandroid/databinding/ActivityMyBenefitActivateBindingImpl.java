/*
 * Concrete binding for the benefit-activation layout. Static tables give mapBindings the two
 * includes under the root, which fill slots 1 and 2, and the view ids for slots 3 to 13 of a
 * fourteen-entry array; two of those ids come from library R classes rather than the app's own.
 * The layout binds no expressions, so the class only tracks a dirty-flag word guarded by this and
 * relays invalidation, the lifecycle owner and rebinds to the toolbar and loading/error bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.view.ErrorableButton;

import strings.NativeReporter;

public class ActivityMyBenefitActivateBindingImpl extends ActivityMyBenefitActivateBinding {

    // Included layouts
    private static final IncludedLayouts includedLayouts;

    static {
        // Fourteen slots: the root at 0, the two included bindings at 1 and 2, and eleven
        // id-mapped views at 3 to 13.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(
            0,
            new String[]{NativeReporter.get(38463), NativeReporter.get(38464)},
            new int[]{1, 2},
            new int[]{2131559239, 2131559234}
        );
    }

    // Views map
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364242, 3);
        // Slots 4 and 5 are keyed by ids declared in library R classes; mapBindings matches them
        // by numeric id like any other.
        viewIdMap.put(R.id.image, 4);
        viewIdMap.put(androidx.core.R.id.title, 5);
        viewIdMap.put(2131362880, 6);
        viewIdMap.put(2131362048, 7);
        viewIdMap.put(2131362049, 8);
        viewIdMap.put(2131362047, 9);
        viewIdMap.put(2131362337, 10);
        viewIdMap.put(2131362046, 11);
        viewIdMap.put(2131362401, 12);
        viewIdMap.put(2131362332, 13);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the first executeBindings. Bit 0 is the loading/error binding, bit 1
     * the toolbar, and bit 2 a full rebind.
     */
    private long dirtyFlags = -1L;

    public ActivityMyBenefitActivateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private ActivityMyBenefitActivateBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The slot order differs from the field order: for example, slot 13 becomes activateButton
        // and slot 10 becomes submitButton.
        super(bindingComponent, root, 2,
            (PartToolbarActivityBinding) bindings[1],
            (LinearLayout) bindings[11],
            (AppCompatCheckBox) bindings[9],
            (ConstraintLayout) bindings[7],
            (View) bindings[8],
            (AppCompatButton) bindings[13],
            (ErrorableButton) bindings[10],
            (LinearLayout) bindings[12],
            (TextView) bindings[6],
            (ImageView) bindings[4],
            (PartLoadingErrorFullscreenBinding) bindings[2],
            (ScrollView) bindings[3],
            (TextView) bindings[5]);
        setContainedBinding(toolbarBinding);
        setContainedBinding(loadingErrorBinding);
        // The root ConstraintLayout sits in slot 0, and its tag is cleared once it has been
        // mapped.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of pending work, checked in this order: the binding's
        // own flags, then the toolbar, then loading/error.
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
            // With two observed fields, the full-rebind bit is 1 << 2 = 4.
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            // Local field 0 is the loading/error binding and 1 is the toolbar; any other id
            // reports no change.
            case 0 -> onLoadingErrorBindingChanged((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 -> onToolbarBindingChanged((PartToolbarActivityBinding) object, fieldId);
            default -> false;
        };
    }

    private boolean onLoadingErrorBindingChanged(PartLoadingErrorFullscreenBinding loadingErrorBinding, int fieldId) {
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

    private boolean onToolbarBindingChanged(PartToolbarActivityBinding toolbarBinding, int fieldId) {
        return switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    // Toolbar changes set bit 1, so a pending full rebind of 4 plus this change
                    // gives 6.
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the children's pending bindings now, toolbar first and then loading/error.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(loadingErrorBinding);
    }
}
