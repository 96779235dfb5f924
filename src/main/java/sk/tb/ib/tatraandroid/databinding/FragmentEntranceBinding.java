package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import sk.tb.ib.tatraandroid.view.CoverPullLayout;

/**
 * Typed holder for the entrance (login choice) screen: the greeting, the account balance before login, the location row, the login actions, the loading and error states and the public buttons.
 */
public abstract class FragmentEntranceBinding extends ViewDataBinding {

    @NonNull
    public final ItemEntranceAccountBalanceBinding accountBalance;

    @NonNull
    public final View actionsDivider;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextView activationCodeLabel;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final AppCompatButton chatbotButton;

    @NonNull
    public final TextView consentsLabel;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final CoverPullLayout coverPull;

    @NonNull
    public final AppCompatButton environmentButton;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatButton exchangeRatesButton;

    @NonNull
    public final TextView greetingText;

    @NonNull
    public final AppCompatButton guestButton;

    @NonNull
    public final LinearLayout helloContent;

    @NonNull
    public final AppCompatButton helpButton;

    @NonNull
    public final TextView helpLabel;

    @NonNull
    public final TextView initialLayoutLabel;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final AppCompatButton menuButton;

    @NonNull
    public final AppCompatButton notClientButton;

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final LinearLayout poiButton;

    @NonNull
    public final TextView poiLabel;

    @NonNull
    public final AppCompatButton resumeButton;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final AppCompatButton settingsButton;

    @NonNull
    public final TextView signInDescription;

    @NonNull
    public final TextView versionText;

    protected FragmentEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemEntranceAccountBalanceBinding accountBalance, View actionsDivider, LinearLayout actionsLayout, TextView activationCodeLabel, ImageView backgroundImage, AppCompatButton chatbotButton, TextView consentsLabel, AppCompatButton continueButton, TextView countryText, CoverPullLayout coverPull, AppCompatButton environmentButton, LinearLayout errorLayout, TextView errorText, AppCompatButton exchangeRatesButton, TextView greetingText, AppCompatButton guestButton, LinearLayout helloContent, AppCompatButton helpButton, TextView helpLabel, TextView initialLayoutLabel, LinearLayout loadingLayout, LinearLayout locationLayout, AppCompatButton menuButton, AppCompatButton notClientButton, ImageView placeholderImage, LinearLayout poiButton, TextView poiLabel, AppCompatButton resumeButton, AppCompatButton retryButton, AppCompatButton settingsButton, TextView signInDescription, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountBalance = accountBalance;
        this.actionsDivider = actionsDivider;
        this.actionsLayout = actionsLayout;
        this.activationCodeLabel = activationCodeLabel;
        this.backgroundImage = backgroundImage;
        this.chatbotButton = chatbotButton;
        this.consentsLabel = consentsLabel;
        this.continueButton = continueButton;
        this.countryText = countryText;
        this.coverPull = coverPull;
        this.environmentButton = environmentButton;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.exchangeRatesButton = exchangeRatesButton;
        this.greetingText = greetingText;
        this.guestButton = guestButton;
        this.helloContent = helloContent;
        this.helpButton = helpButton;
        this.helpLabel = helpLabel;
        this.initialLayoutLabel = initialLayoutLabel;
        this.loadingLayout = loadingLayout;
        this.locationLayout = locationLayout;
        this.menuButton = menuButton;
        this.notClientButton = notClientButton;
        this.placeholderImage = placeholderImage;
        this.poiButton = poiButton;
        this.poiLabel = poiLabel;
        this.resumeButton = resumeButton;
        this.retryButton = retryButton;
        this.settingsButton = settingsButton;
        this.signInDescription = signInDescription;
        this.versionText = versionText;
    }

    @NonNull
    public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.fragment_entrance, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
