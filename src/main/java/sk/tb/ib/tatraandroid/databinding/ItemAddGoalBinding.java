/*
 * Binds an add-goal item whose root view is itself an AddGoalProductItemView; rootView and
 * productItem refer to that same object. inflate creates the view from a layout resource and
 * passes it to bind, which needs no child lookups.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.item.AddGoalProductItemView;

import strings.NativeReporter;

/**
 * View binding for the add goal item.
 */
public final class ItemAddGoalBinding implements ViewBinding {
    private final AddGoalProductItemView rootView;

    @NonNull
    public final AddGoalProductItemView productItem;

    private ItemAddGoalBinding(@NonNull AddGoalProductItemView rootView, @NonNull AddGoalProductItemView productItem
            ) {
        this.rootView = rootView;
        this.productItem = productItem;
    }

    @Override
    @NonNull
    public AddGoalProductItemView getRoot() {
        return rootView;
    }

    @SuppressWarnings({"unused", "ConstantConditions"})
    @NonNull
    public static ItemAddGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the item root. If attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(2131558912, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static ItemAddGoalBinding bind(@NonNull View rootView) {
        // A null root gets a NullPointerException with a NativeReporter message. A root of any
        // other view type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(NativeReporter.getString(11817));
        }

        AddGoalProductItemView productItem = (AddGoalProductItemView) rootView;

        return new ItemAddGoalBinding((AddGoalProductItemView) rootView, productItem);
    }
}
