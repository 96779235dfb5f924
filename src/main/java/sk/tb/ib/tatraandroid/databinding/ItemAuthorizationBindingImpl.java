/*
 * Binds an authorization item layout to an AuthorizationView and three observables: an enabled
 * flag, a status field and a request field holding an AuthorizationRequest. Each setter stores its
 * value, registers the observable under a local field id, sets a bit in dirtyFlags and requests a
 * rebind. A change inside a registered observable reaches onFieldChange, which sets the same bit.
 * executeBindings later takes and clears the bits under the lock, asks the AuthorizationView for
 * the title, amount, status text and the visibility of each part for the current request, and
 * applies only the results whose inputs changed. Submit-button clicks come back through
 * onCallbackClick to AuthorizationView.onSubmitClick.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.generated.callback.OnClickListener;
import sk.tb.ib.tatraandroid.view.AuthorizationView;
import sk.tb.ib.tatraandroid.view.bindingadapters.LinearLayoutBindings;
import sk.tb.ib.tatraandroid.view.bindingadapters.TextViewBindings;
import sk.tb.ib.tatraandroid.view.bindingadapters.ViewBindings;
import sk.tb.ib.tatraandroid.view.edit.LabelEditPin;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;
import sk.tb.mobapp.types.authorization.AuthorizationRequest;

/**
 * Also acts as the OnClickListener.Listener behind submitClickListener, so button clicks arrive in
 * onCallbackClick.
 */
public class ItemAuthorizationBindingImpl extends ItemAuthorizationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @NonNull
    private final LinearLayout containerTop;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout pinContainer;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final AppCompatButton submitButton;
    /**
     * Bit set of pending work, mapped in the comment at the end of the class. It starts at -1,
     * with every bit set, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ItemAuthorizationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Collects ten views into slots 0–9 of the bindings array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ItemAuthorizationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // Tells the parent there are three observable slots, ids 0–2 for enabled, status and
        // request. It also hands over the two LabelEditText views and the LabelEditPin from slots
        // 3, 9 and 4.
        super(bindingComponent, root, 3
                , (LabelEditText) bindings[3]
                , (LabelEditText) bindings[9]
                , (LabelEditPin) bindings[4]
        );

        // Clears each mapped view's tag; setRootTag later records this binding on the root.
        firstInput.setTag(null);
        secondInput.setTag(null);
        pinInput.setTag(null);

        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);

        containerTop = (LinearLayout) bindings[1];
        containerTop.setTag(null);

        titleView = (TextView) bindings[2];
        titleView.setTag(null);

        pinContainer = (LinearLayout) bindings[5];
        pinContainer.setTag(null);

        amountView = (TextView) bindings[6];
        amountView.setTag(null);

        statusView = (TextView) bindings[7];
        statusView.setTag(null);

        submitButton = (AppCompatButton) bindings[8];
        submitButton.setTag(null);

        setRootTag(root);

        // listeners
        submitClickListener = new OnClickListener(this, 1);

        // Sets the full-rebind bit 0x10 and schedules the first executeBindings, which is also the
        // pass that attaches the click listener.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) of the status field marks bit 0x2. A change reported
     * for a specific property id returns false and triggers nothing.
     */
    private boolean onStatusFieldChanged(ObservableField observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the enabled flag, marking bit 0x1.
     */
    private boolean onEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the request field, marking bit 0x4, which makes executeBindings recompute
     * every request-derived value.
     */
    private boolean onFieldChanged(ObservableField authorizationRequest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x10 alone. Every mask tested in executeBindings contains
     * 0x10, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onStatusFieldChanged((ObservableField) object, fieldId);
            case 2:
                return onFieldChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setAuthorizationView((AuthorizationView) variable);
        } else if (12 == variableId) {
            setEnabled((ObservableBoolean) variable);
        } else if (11 == variableId) {
            setStatusField((ObservableField) variable);
        } else if (17 == variableId) {
            setRequestField((ObservableField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        AuthorizationView authorizationView = this.authorizationView;
        if (authorizationView != null) {
            authorizationView.onSubmitClick();
        }

    }

    @Override
    public void setAuthorizationView(@Nullable AuthorizationView _authorizationView) {

        this.authorizationView = _authorizationView;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setStatusField(@Nullable ObservableField _statusField) {
        // Stops observing the previous status field and observes the new one under local id 1, so
        // later changes reach onStatusFieldChanged.
        updateRegistration(1, _statusField);

        this.statusObservable = _statusField;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable ObservableBoolean _enabled) {
        // Registered under local id 0; the flag's value is applied to all three inputs at the next
        // executeBindings.
        updateRegistration(0, _enabled);

        this.enabledObservable = _enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    public void setRequestField(@Nullable ObservableField _requestField) {
        // Registered under local id 2; a new request re-evaluates the title, amount, status text
        // and every visibility.
        updateRegistration(2, _requestField);

        this.requestObservable = _requestField;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so bits set by setters while this pass
            // runs are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthorizationView authorizationView = this.authorizationView;
        ObservableBoolean enabledValue = this.enabledObservable;
        ObservableField statusFieldValue = this.statusObservable;
        ObservableField requestFieldValue = this.requestObservable;
        boolean firstInputVisible;
        boolean itemVisible;
        boolean amountHighlighted;
        boolean pinInputVisible;
        boolean pinContainerVisible;
        String amount;
        String title;
        Spanned status;

        // Mask 0x1c covers the request, the authorizationView and a full rebind. Example: after
        // only setRequestField, dirtyFlags is 0x4, so this block runs and the 0x11, 0x12 and 0x18
        // blocks below are skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
            AuthorizationRequest ar;
            // A null request field gives a null request, which is still passed to the
            // AuthorizationView queries below.
            if (requestFieldValue != null) {
                ar = (AuthorizationRequest) requestFieldValue.get();
            } else {
                ar = null;
            }

            if (authorizationView != null) {
                firstInputVisible = authorizationView.isFirstInputVisible(ar);
                pinInputVisible = authorizationView.isPinInputVisible(ar);
                pinContainerVisible = authorizationView.isPinContainerVisible(ar);
                amount = authorizationView.getAmount(ar);
                itemVisible = authorizationView.isItemVisible(ar);
                title = authorizationView.getTitle(ar);
                status = authorizationView.getStatus(ar);
                amountHighlighted = authorizationView.isAmountHighlighted(ar);
            } else {
                // Without an AuthorizationView, all texts are null and every part is hidden and
                // unhighlighted.
                amount = null;
                title = null;
                status = null;
                amountHighlighted = false;
                firstInputVisible = false;
                pinInputVisible = false;
                pinContainerVisible = false;
                itemVisible = false;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (firstInputVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            status = null;
            amount = null;
            title = null;
            amountHighlighted = false;
            firstInputVisible = false;
            pinInputVisible = false;
            itemVisible = false;
            pinContainerVisible = false;
        }
        boolean enabled;
        // A missing enabled observable yields false. A pass with neither bit 0x1 nor 0x10 set also
        // yields false, but then the value is not applied.
        if ((dirtyFlags & 0x11L) != 0 && enabledValue != null) {
            enabled = enabledValue.get();
        } else {
            enabled = false;
        }
        if ((dirtyFlags & 0x12L) != 0 && statusFieldValue != null) {
            boolean[] inputState = (boolean[]) statusFieldValue.get();
        }
        // the top container is shown when either input is shown
        boolean containerTopVisible = (dirtyFlags & 0x1cL) != 0 ? firstInputVisible ? true : pinInputVisible : false;

        // Example: setEnabled with a flag holding true gives dirtyFlags 0x1, so only this block
        // runs and the three inputs become enabled; setEnabled(null) disables them.
        if ((dirtyFlags & 0x11L) != 0) {
            this.firstInput.setEnabled(enabled);
            this.secondInput.setEnabled(enabled);
            this.pinInput.setEnabled(enabled);
        }
        // The containerTop value is true when the first input or the pin input is visible. For
        // example, with the first input hidden and the pin shown, the container is still shown.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setVisible(this.firstInput, firstInputVisible);
            LinearLayoutBindings.setVisible(this.pinInput, pinInputVisible);
            ViewBindings.setVisible(this.rootFrame, itemVisible);
            LinearLayoutBindings.setVisible(this.containerTop, containerTopVisible);
            TextViewBindingAdapter.setText(this.titleView, title);
            LinearLayoutBindings.setVisible(this.pinContainer, pinContainerVisible);
            TextViewBindingAdapter.setText(this.amountView, amount);
            TextViewBindings.setHighlighted(this.amountView, amountHighlighted);
            TextViewBindingAdapter.setText(this.statusView, status);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // On a status change or a full rebind, passes the status observable itself, not its
            // value, to LabelEditPin.
            LabelEditPin.setInputState(this.pinInput, statusFieldValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Refreshes the pin focus handler with the current AuthorizationView on bit 0x8 or a
            // full rebind. A request change alone (0x4) leaves it as it is.
            LabelEditPin.setOnPinFocusChanged(this.pinInput, authorizationView);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind, because the listener object never changes after
            // construction.
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): statusField
        flag 2 (0x4L): requestField
        flag 3 (0x8L): authorizationView
        flag 4 (0x10L): all bindings
        flag 5 (0x20L), flag 6 (0x40L): first input visibility
    flag mapping end*/
}
