// Stands in for the app-prefixed SimpleDialogFragment that ships in the styled-dialogs package
// (android-styled-dialogs; not served): the same simple dialog, created through its own builder.
package com.avast.android.dialogs.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class TatraSimpleDialogFragment extends SimpleDialogFragment {

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(context, fragmentManager, TatraSimpleDialogFragment.class);
    }
}
