/*
 * Binds an add-goal dialog item whose root is an AddGoalDialogOfferItemView, stored both as the
 * root and as offerItem. inflate builds the view from a layout resource without attaching it,
 * optionally adds it to the parent, and calls bind, which only checks for null and casts.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.item.AddGoalDialogOfferItemView;

import strings.NativeReporter;

public final class ItemAddGoalDialogBinding implements ViewBinding {
    private final AddGoalDialogOfferItemView rootView;

    @NonNull
    public final AddGoalDialogOfferItemView offerItem;

    private ItemAddGoalDialogBinding(@NonNull AddGoalDialogOfferItemView rootView,
            @NonNull AddGoalDialogOfferItemView offerItem) {
        this.rootView = rootView;
        this.offerItem = offerItem;
    }

    @Override
    @NonNull
    public AddGoalDialogOfferItemView getRoot() {
        return rootView;
    }

    @SuppressWarnings({"unused", "ConstantConditions"})
    @NonNull
    public static ItemAddGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the item root rather than the parent. With
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(2131558913, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static ItemAddGoalDialogBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored in both fields.
        // Instead, a NullPointerException carries a NativeReporter message.
        if (rootView == null) {
            throw new NullPointerException(NativeReporter.getString(21352));
        }

        AddGoalDialogOfferItemView offerItem = (AddGoalDialogOfferItemView) rootView;

        return new ItemAddGoalDialogBinding((AddGoalDialogOfferItemView) rootView, offerItem);
    }
}
