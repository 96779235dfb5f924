package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AuthorizationView;
import sk.tb.ib.tatraandroid.view.PinAuthorizationKeyboardView;

/**
 * View binding of fragment_bmail_add_edit_confirm (a B-mail notification's confirmation): the
 * account or card header, the notification's details (included bmail_common), the push warning,
 * the authorization with its PIN keypad and the send button.
 */
public final class FragmentBmailAddEditConfirmBinding implements ViewBinding {
    private final ScrollView rootView;

    public final android.widget.LinearLayout headerBoxAcc;
    public final android.widget.TextView accountName;
    public final android.widget.TextView iban;
    public final android.widget.LinearLayout headerCcBox;
    public final android.widget.TextView headerUsername;
    public final android.widget.TextView headerNumber;
    public final BmailCommonBinding details;
    public final android.widget.TextView pushWarning;
    public final AuthorizationView authorizationView;
    public final PinAuthorizationKeyboardView pinAuthorizationKeypad;
    public final android.widget.Button sendButton;

    private FragmentBmailAddEditConfirmBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.headerBoxAcc = rootView.findViewById(R.id.header_box_acc);
        this.accountName = rootView.findViewById(R.id.account_name);
        this.iban = rootView.findViewById(R.id.iban);
        this.headerCcBox = rootView.findViewById(R.id.header_cc_box);
        this.headerUsername = rootView.findViewById(R.id.header_username);
        this.headerNumber = rootView.findViewById(R.id.header_number);
        this.details = BmailCommonBinding.bind(rootView.findViewById(R.id.details));
        this.pushWarning = rootView.findViewById(R.id.push_warning);
        this.authorizationView = rootView.findViewById(R.id.authorization_view);
        this.pinAuthorizationKeypad = rootView.findViewById(R.id.pin_authorization_keypad);
        this.sendButton = rootView.findViewById(R.id.send_button);
    }

    public static FragmentBmailAddEditConfirmBinding bind(View rootView) {
        return new FragmentBmailAddEditConfirmBinding((ScrollView) rootView);
    }

    public static FragmentBmailAddEditConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bmail_add_edit_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
