package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.R;
import strings.NativeReporter;

/**
 * View binding for the reward program screen (activity_reward_program): the header with the
 * client's reward, the tabs of all and active rewards, and the loading error. bind succeeds only
 * if every view is found.
 */
public final class ActivityRewardProgramBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final PartRewardProgramHeaderBinding header;
    public final TabLayout tabLayout;
    public final PartLoadingErrorFullscreenBinding loadingError;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final View infoCard;
    public final ImageView infoIcon;
    public final TextView infoText;
    public final View dialogActionLayout;
    public final Button dialogActionButton;
    public final ImageView rewardLevelImage;
    public final TextView rewardAmount;
    public final TextView rewardValidity;
    public final View allRewardsLayout;
    public final LinearLayout categoriesLayout;
    public final PartEmptyNewBinding categoriesEmpty;
    public final View activeRewardsLayout;
    public final View activeInfoLayout;
    public final TextView activeInfoText;
    public final LinearLayout activeItemsLayout;
    public final PartEmptyNewBinding activeEmpty;
    public final Button accountBenefitsButton;

    private ActivityRewardProgramBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order and stop at the first miss.
        header = PartRewardProgramHeaderBinding.bind(find(rootView, R.id.header));
        tabLayout = find(rootView, R.id.tab_layout);
        loadingError = DataBindingUtil.bind(find(rootView, R.id.loading_error));
        scrollView = find(rootView, R.id.scroll_view);
        contentLayout = find(rootView, R.id.content_layout);
        infoCard = find(rootView, R.id.info_card);
        infoIcon = find(rootView, R.id.info_icon);
        infoText = find(rootView, R.id.info_text);
        dialogActionLayout = find(rootView, R.id.dialog_action_layout);
        dialogActionButton = find(rootView, R.id.dialog_action_button);
        rewardLevelImage = find(rootView, R.id.reward_level_image);
        rewardAmount = find(rootView, R.id.reward_amount);
        rewardValidity = find(rootView, R.id.reward_validity);
        allRewardsLayout = find(rootView, R.id.all_rewards_layout);
        categoriesLayout = find(rootView, R.id.categories_layout);
        categoriesEmpty = PartEmptyNewBinding.bind(find(rootView, R.id.categories_empty));
        activeRewardsLayout = find(rootView, R.id.active_rewards_layout);
        activeInfoLayout = find(rootView, R.id.active_info_layout);
        activeInfoText = find(rootView, R.id.active_info_text);
        activeItemsLayout = find(rootView, R.id.active_items_layout);
        activeEmpty = PartEmptyNewBinding.bind(find(rootView, R.id.active_empty));
        accountBenefitsButton = find(rootView, R.id.account_benefits_button);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // a required child view is missing
            throw new NullPointerException(NativeReporter.a(58384).concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRewardProgramBinding bind(View rootView) {
        return new ActivityRewardProgramBinding((LinearLayout) rootView);
    }

    public static ActivityRewardProgramBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_reward_program, null, false));
    }
}
