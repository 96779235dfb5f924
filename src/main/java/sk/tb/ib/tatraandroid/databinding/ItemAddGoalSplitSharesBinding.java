/*
 * Binds a split-shares row whose root is an AddGoalSplitSharesItemView holding a LabelEditText
 * input and an AmountCurrencyTextView. bind looks up both children by id under the root and throws
 * a NullPointerException naming the first one not found. Otherwise it casts the root and builds
 * the binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.item.AddGoalSplitSharesItemView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class ItemAddGoalSplitSharesBinding implements ViewBinding {

    /**
     * The root {@link AddGoalSplitSharesItemView}.
     */
    @NonNull
    private final AddGoalSplitSharesItemView rootView;

    /**
     * Label with input.
     */
    @NonNull
    public final LabelEditText labelEditText;

    /**
     * The amount.
     */
    @NonNull
    public final AmountCurrencyTextView amountView;

    private ItemAddGoalSplitSharesBinding(@NonNull AddGoalSplitSharesItemView rootView,
            @NonNull LabelEditText labelEditText,
            @NonNull AmountCurrencyTextView amountView) {
        this.rootView = rootView;
        this.labelEditText = labelEditText;
        this.amountView = amountView;
    }

    @Override
    @NonNull
    public AddGoalSplitSharesItemView getRoot() {
        return rootView;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static ItemAddGoalSplitSharesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so a break leaves it on the missing child. The
            // input is looked up before the amount, so when both are absent the input's resource
            // name is the one reported.
            id = 2131363626;
            LabelEditText labelEditText = ViewBindings.findChildViewById(rootView, id);
            if (labelEditText == null) {
                break missingId;
            }

            id = 2131365709;
            AmountCurrencyTextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            // A root that is not an AddGoalSplitSharesItemView fails here with ClassCastException,
            // after both children were found.
            return new ItemAddGoalSplitSharesBinding((AddGoalSplitSharesItemView) rootView, labelEditText,
                    amountView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.getString(31482).concat(missingId));
    }
}
