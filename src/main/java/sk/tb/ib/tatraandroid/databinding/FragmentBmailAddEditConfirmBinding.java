package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AuthorizationViewV2;
import sk.tb.ib.tatraandroid.view.PinAuthorizationKeyboardView;

/**
 * View binding for fragment_bmail_add_edit_confirm: the bMail's payer (an account or a card), its details (an included bmail_common), the push warning, the authorization and the send button.
 */
public final class FragmentBmailAddEditConfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout headerBoxAcc;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView iban;

  @NonNull
  public final LinearLayout headerCcBox;

  @NonNull
  public final TextView headerUsername;

  @NonNull
  public final TextView headerNumber;

  @NonNull
  public final BmailCommonBinding details;

  @NonNull
  public final TextView pushWarning;

  @NonNull
  public final AuthorizationViewV2 authorizationView;

  @NonNull
  public final PinAuthorizationKeyboardView pinAuthorizationKeypad;

  @NonNull
  public final Button sendButton;

  private FragmentBmailAddEditConfirmBinding(@NonNull ScrollView rootView, @NonNull LinearLayout headerBoxAcc, @NonNull TextView accountName, @NonNull TextView iban, @NonNull LinearLayout headerCcBox, @NonNull TextView headerUsername, @NonNull TextView headerNumber, @NonNull BmailCommonBinding details, @NonNull TextView pushWarning, @NonNull AuthorizationViewV2 authorizationView, @NonNull PinAuthorizationKeyboardView pinAuthorizationKeypad, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.headerBoxAcc = headerBoxAcc;
    this.accountName = accountName;
    this.iban = iban;
    this.headerCcBox = headerCcBox;
    this.headerUsername = headerUsername;
    this.headerNumber = headerNumber;
    this.details = details;
    this.pushWarning = pushWarning;
    this.authorizationView = authorizationView;
    this.pinAuthorizationKeypad = pinAuthorizationKeypad;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmailAddEditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmailAddEditConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bmail_add_edit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmailAddEditConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_box_acc;
      LinearLayout headerBoxAcc = ViewBindings.findChildViewById(rootView, id);
      if (headerBoxAcc == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.iban;
      TextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.header_cc_box;
      LinearLayout headerCcBox = ViewBindings.findChildViewById(rootView, id);
      if (headerCcBox == null) {
        break missingId;
      }

      id = R.id.header_username;
      TextView headerUsername = ViewBindings.findChildViewById(rootView, id);
      if (headerUsername == null) {
        break missingId;
      }

      id = R.id.header_number;
      TextView headerNumber = ViewBindings.findChildViewById(rootView, id);
      if (headerNumber == null) {
        break missingId;
      }

      id = R.id.details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      BmailCommonBinding details = BmailCommonBinding.bind(detailsView);

      id = R.id.push_warning;
      TextView pushWarning = ViewBindings.findChildViewById(rootView, id);
      if (pushWarning == null) {
        break missingId;
      }

      id = R.id.authorization_view;
      AuthorizationViewV2 authorizationView = ViewBindings.findChildViewById(rootView, id);
      if (authorizationView == null) {
        break missingId;
      }

      id = R.id.pin_authorization_keypad;
      PinAuthorizationKeyboardView pinAuthorizationKeypad = ViewBindings.findChildViewById(rootView, id);
      if (pinAuthorizationKeypad == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new FragmentBmailAddEditConfirmBinding((ScrollView) rootView, headerBoxAcc, accountName, iban, headerCcBox, headerUsername, headerNumber, details, pushWarning, authorizationView, pinAuthorizationKeypad, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
