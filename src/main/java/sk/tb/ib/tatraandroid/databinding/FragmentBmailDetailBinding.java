package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;

/**
 * A B-mail's detail: the account or card it is set for, the warnings, the B-mail's settings (bmail_common) and its context menu.
 */
public abstract class FragmentBmailDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final TextView accountNameTextView;

    @NonNull
    public final TextView accountNumberTextView;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final ImageView cardImageView;

    @NonNull
    public final TextView cardNicknameTextView;

    @NonNull
    public final TextView maskedCardNumberTextView;

    @NonNull
    public final TextView alterWarningTextView;

    @NonNull
    public final TextView pushNotificationsMissingTextView;

    @NonNull
    public final BmailCommonBinding bmailRootView;

    @NonNull
    public final ContextMenu bmailMoreImageView;

    protected FragmentBmailDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout accountLayout,
            TextView accountNameTextView,
            TextView accountNumberTextView,
            LinearLayout cardLayout,
            ImageView cardImageView,
            TextView cardNicknameTextView,
            TextView maskedCardNumberTextView,
            TextView alterWarningTextView,
            TextView pushNotificationsMissingTextView,
            BmailCommonBinding bmailRootView,
            ContextMenu bmailMoreImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.accountNameTextView = accountNameTextView;
        this.accountNumberTextView = accountNumberTextView;
        this.cardLayout = cardLayout;
        this.cardImageView = cardImageView;
        this.cardNicknameTextView = cardNicknameTextView;
        this.maskedCardNumberTextView = maskedCardNumberTextView;
        this.alterWarningTextView = alterWarningTextView;
        this.pushNotificationsMissingTextView = pushNotificationsMissingTextView;
        this.bmailRootView = bmailRootView;
        this.bmailMoreImageView = bmailMoreImageView;
    }

    @NonNull
    public static FragmentBmailDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBmailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.fragment_bmail_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBmailDetailBinding bind(@NonNull View view) {
        return new FragmentBmailDetailBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
