/*
 * Wraps an already inflated row whose root is a LinearLayout and exposes that root through the
 * ViewBinding contract; it holds no child views and no rebinding state.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemInboxButtonBinding implements ViewBinding {
    private LinearLayout layoutRoot;

    private ItemInboxButtonBinding(LinearLayout layoutRoot) {
        this.layoutRoot = layoutRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return layoutRoot;
    }

    public static ItemInboxButtonBinding bind(View rootView) {
        return new ItemInboxButtonBinding((LinearLayout) rootView);
    }
}
