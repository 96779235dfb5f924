package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.edit.TatraSwitch;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * View binding of fragment_bmail_add_edit (a B-mail notification's form): the payer rows, the
 * delivery type, language and destination fields, the notification switches (four of them with
 * an amount field, included switch_with_label_edit_text) and the confirm button.
 */
public final class FragmentBmailAddEditBinding implements ViewBinding {
    private final ScrollView rootView;

    public final android.widget.LinearLayout accountLayout;
    public final android.widget.LinearLayout cardLayout;
    public final android.widget.Button confirmButton;
    public final TatraSwitch dailyBalanceSwitch;
    public final ValueSelectorView deliveryTypeSelector;
    public final android.widget.LinearLayout dueDateLayout;
    public final LabelEditText emailInput;
    public final TatraSwitch executedPaymentSwitch;
    public final TatraSwitch failedTransferSwitch;
    public final ValueSelectorView languageSelector;
    public final android.widget.LinearLayout mainCardLayout;
    public final android.widget.LinearLayout mainCardOptionsLayout;
    public final SwitchWithLabelEditTextBinding minCreditSwitch;
    public final SwitchWithLabelEditTextBinding minDebitSwitch;
    public final TatraSwitch nearDueDateSwitch;
    public final TatraSwitch nightMsgDelayedSwitch;
    public final android.widget.LinearLayout nonPushAccountLayout;
    public final android.widget.TextView payerName;
    public final android.widget.TextView payerNameLabel;
    public final android.widget.TextView payerNumber;
    public final android.widget.TextView payerNumberLabel;
    public final android.widget.LinearLayout payerSelector;
    public final android.widget.TextView pgpInfo;
    public final android.widget.LinearLayout smsAccountLayout;
    public final android.widget.TextView smsChangedInfo;
    public final LabelEditText smsInput;
    public final TatraSwitch statementSwitch;
    public final android.widget.LinearLayout stopAlarmLayout;
    public final SwitchWithLabelEditTextBinding stopAlarmSwitch;
    public final SwitchWithLabelEditTextBinding transactionSwitch;

    private FragmentBmailAddEditBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.accountLayout = rootView.findViewById(R.id.account_layout);
        this.cardLayout = rootView.findViewById(R.id.card_layout);
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
        this.dailyBalanceSwitch = rootView.findViewById(R.id.daily_balance_switch);
        this.deliveryTypeSelector = rootView.findViewById(R.id.delivery_type_selector);
        this.dueDateLayout = rootView.findViewById(R.id.due_date_layout);
        this.emailInput = rootView.findViewById(R.id.email_input);
        this.executedPaymentSwitch = rootView.findViewById(R.id.executed_payment_switch);
        this.failedTransferSwitch = rootView.findViewById(R.id.failed_transfer_switch);
        this.languageSelector = rootView.findViewById(R.id.language_selector);
        this.mainCardLayout = rootView.findViewById(R.id.main_card_layout);
        this.mainCardOptionsLayout = rootView.findViewById(R.id.main_card_options_layout);
        this.minCreditSwitch = SwitchWithLabelEditTextBinding.bind(rootView.findViewById(R.id.min_credit_switch));
        this.minDebitSwitch = SwitchWithLabelEditTextBinding.bind(rootView.findViewById(R.id.min_debit_switch));
        this.nearDueDateSwitch = rootView.findViewById(R.id.near_due_date_switch);
        this.nightMsgDelayedSwitch = rootView.findViewById(R.id.night_msg_delayed_switch);
        this.nonPushAccountLayout = rootView.findViewById(R.id.non_push_account_layout);
        this.payerName = rootView.findViewById(R.id.payer_name);
        this.payerNameLabel = rootView.findViewById(R.id.payer_name_label);
        this.payerNumber = rootView.findViewById(R.id.payer_number);
        this.payerNumberLabel = rootView.findViewById(R.id.payer_number_label);
        this.payerSelector = rootView.findViewById(R.id.payer_selector);
        this.pgpInfo = rootView.findViewById(R.id.pgp_info);
        this.smsAccountLayout = rootView.findViewById(R.id.sms_account_layout);
        this.smsChangedInfo = rootView.findViewById(R.id.sms_changed_info);
        this.smsInput = rootView.findViewById(R.id.sms_input);
        this.statementSwitch = rootView.findViewById(R.id.statement_switch);
        this.stopAlarmLayout = rootView.findViewById(R.id.stop_alarm_layout);
        this.stopAlarmSwitch = SwitchWithLabelEditTextBinding.bind(rootView.findViewById(R.id.stop_alarm_switch));
        this.transactionSwitch = SwitchWithLabelEditTextBinding.bind(rootView.findViewById(R.id.transaction_switch));
    }

    public static FragmentBmailAddEditBinding bind(View rootView) {
        return new FragmentBmailAddEditBinding((ScrollView) rootView);
    }

    public static FragmentBmailAddEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBmailAddEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bmail_add_edit, parent, false);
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
