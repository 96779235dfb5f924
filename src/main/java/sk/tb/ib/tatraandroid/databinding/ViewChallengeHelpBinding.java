package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_challenge_help, included by another layout: its root alone (nothing reads its views).
 */
public final class ViewChallengeHelpBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewChallengeHelpBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChallengeHelpBinding bind(@NonNull View rootView) {
        return new ViewChallengeHelpBinding(rootView);
    }
}
