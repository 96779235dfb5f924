/*
 * Implements ViewBinding where the layout root is a ListView; getRoot returns the rootView field
 * unchanged.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogMultichoiceBinding implements ViewBinding {
    @NonNull
    private ListView rootView;

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }
}
