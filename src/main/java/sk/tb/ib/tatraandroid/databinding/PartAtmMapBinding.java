/*
 * Wraps a layout that the binding reaches only through its root view. Both inflate overloads end
 * in bind, which rejects a null view and otherwise stores it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;

public final class PartAtmMapBinding implements ViewBinding {
    private View rootView;

    private PartAtmMapBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PartAtmMapBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from one and stays detached.
        return inflate(inflater, null, false);
    }

    public static PartAtmMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added afterwards. This lets the parent
        // supply layout parameters while attachment stays under the caller's flag.
        View root = inflater.inflate(R.layout.part_atm_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // The layout's views carry no ids that the binding looks up: it holds the root alone.
    public static PartAtmMapBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PartAtmMapBinding(rootView);
    }
}
