package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;

/**
 * The account's reward program widget: its loading and error state, the reward level, amount, discount and validity, and the buttons to how it works and to the reward detail.
 */
public final class WidgetRewardProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartLoadingErrorPartialBinding loadingErrorPartial;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final ImageView rewardLevelImage;

  @NonNull
  public final TextView rewardAmountText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout validUntilGroup;

  @NonNull
  public final TextView validUntilText;

  @NonNull
  public final Button howItWorksButton;

  @NonNull
  public final Button rewardDetailButton;

  private WidgetRewardProgramBinding(@NonNull LinearLayout rootView, @NonNull PartLoadingErrorPartialBinding loadingErrorPartial, @NonNull LinearLayout contentGroup, @NonNull ImageView rewardLevelImage, @NonNull TextView rewardAmountText, @NonNull TextView discountText, @NonNull LinearLayout validUntilGroup, @NonNull TextView validUntilText, @NonNull Button howItWorksButton, @NonNull Button rewardDetailButton) {
    this.rootView = rootView;
    this.loadingErrorPartial = loadingErrorPartial;
    this.contentGroup = contentGroup;
    this.rewardLevelImage = rewardLevelImage;
    this.rewardAmountText = rewardAmountText;
    this.discountText = discountText;
    this.validUntilGroup = validUntilGroup;
    this.validUntilText = validUntilText;
    this.howItWorksButton = howItWorksButton;
    this.rewardDetailButton = rewardDetailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRewardProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_reward_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRewardProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_error_partial;
      View loadingErrorPartial = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorPartial == null) {
        break missingId;
      }
      PartLoadingErrorPartialBinding loadingErrorPartial_ = DataBindingUtil.bind(loadingErrorPartial);

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.reward_level_image;
      ImageView rewardLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardLevelImage == null) {
        break missingId;
      }

      id = R.id.reward_amount_text;
      TextView rewardAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.valid_until_group;
      LinearLayout validUntilGroup = ViewBindings.findChildViewById(rootView, id);
      if (validUntilGroup == null) {
        break missingId;
      }

      id = R.id.valid_until_text;
      TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilText == null) {
        break missingId;
      }

      id = R.id.how_it_works_button;
      Button howItWorksButton = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksButton == null) {
        break missingId;
      }

      id = R.id.reward_detail_button;
      Button rewardDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailButton == null) {
        break missingId;
      }

      return new WidgetRewardProgramBinding((LinearLayout) rootView, loadingErrorPartial_, contentGroup, rewardLevelImage, rewardAmountText, discountText, validUntilGroup, validUntilText, howItWorksButton, rewardDetailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
