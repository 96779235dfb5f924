/*
 * Binds a plain view-binding layout that holds a toolbar include and a shop item include, each
 * wrapped in its own binding. bind looks them up under the root in order and throws on the first
 * one missing, naming its resource. inflate creates the layout, attaches it when asked, and then
 * calls bind. getRoot returns the ConstraintLayout root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class ActivityMyBenefitMapBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ItemMyBenefitMapShopBinding shopItem;

    public final PartToolbarActivityBinding toolbarBinding;

    private ActivityMyBenefitMapBinding(ConstraintLayout root,
            PartToolbarActivityBinding toolbarBinding, ItemMyBenefitMapShopBinding shopItem) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.shopItem = shopItem;
    }

    /**
     * The root must be a ConstraintLayout, as it is cast without a check. If the toolbar is found
     * but the shop item is not, id has already moved on, so the message names the shop item.
     */
    public static ActivityMyBenefitMapBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id = 2131362026;
        View toolbarBinding = ViewBindings.findChildViewById(rootView, 2131362026);
        if (toolbarBinding != null) {
            PartToolbarActivityBinding binding_toolbarBinding = PartToolbarActivityBinding.bind(toolbarBinding);
            id = 2131365049;
            View shopItem = ViewBindings.findChildViewById(rootView, 2131365049);
            if (shopItem != null) {
                // The shop item is itself an include, so it is bound through its own bind method.
                ItemMyBenefitMapShopBinding binding_shopItem = ItemMyBenefitMapShopBinding.bind(shopItem);
                return new ActivityMyBenefitMapBinding((ConstraintLayout)rootView, binding_toolbarBinding,
                        binding_shopItem);
            }
        }
        // Reached only after a failed lookup; the resource name of the missing view is appended to
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.lookup(37134).concat(resourceName));
    }

    public static ActivityMyBenefitMapBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityMyBenefitMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. The view is added by hand when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(2131558473, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
