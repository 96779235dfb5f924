/*
 * Holds a root View and returns it from getRoot; it exposes no child views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public final class RadioButtonWithLabelBinding implements androidx.viewbinding.ViewBinding {

    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }

}
