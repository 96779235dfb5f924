package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import strings.NativeReporter;

/**
 * View binding for the reward program's header (part_reward_program_header): the container that
 * holds the client's reward level, amount and validity.
 */
public final class PartRewardProgramHeaderBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final LinearLayout headerContainer;

    private PartRewardProgramHeaderBinding(FrameLayout rootView, LinearLayout headerContainer) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PartRewardProgramHeaderBinding bind(View rootView) {
        int id = R.id.header_container;
        LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
        if (headerContainer != null) {
            return new PartRewardProgramHeaderBinding((FrameLayout) rootView, headerContainer);
        }
        // a required child view is missing; id holds the one not found
        throw new NullPointerException(NativeReporter.a(58384).concat(rootView.getResources().getResourceName(id)));
    }
}
