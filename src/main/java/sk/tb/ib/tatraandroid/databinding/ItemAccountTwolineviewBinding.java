/*
 * Binds an item whose root is an AccountTwoLineView containing two TextViews with the platform ids
 * text1 and text2, exposed as title and subtitle. bind is the only way to build it: it finds both
 * children, casts the root, and stores the three views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AccountTwoLineView;

import strings.NativeReporter;

/**
 * View binding for the account two-line view item.
 */
public final class ItemAccountTwolineviewBinding implements ViewBinding {
    private final AccountTwoLineView rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private ItemAccountTwolineviewBinding(@NonNull AccountTwoLineView rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public AccountTwoLineView getRoot() {
        return rootView;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static ItemAccountTwolineviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id holds the id being searched, so when a lookup returns null the break leaves it
            // naming that child. Its resource name is appended to the NativeReporter string in the
            // thrown NullPointerException. text1 is checked before text2.
            id = android.R.id.text1;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = android.R.id.text2;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new ItemAccountTwolineviewBinding((AccountTwoLineView) rootView, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.getString(24048).concat(missingId));
    }
}
