package sk.tb.ib.tatraandroid.vm;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.datastore.AppDataStore;
import sk.tb.ib.tatraandroid.livedata.SimpleObserver;
import sk.tb.ib.tatraandroid.model.PayerBase;
import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountBalanceResult;

/**
 * The payer of the older payment screens (e-commerce): the client's accounts that the options
 * allow, shown in the screen's payer view; a tap on the view asks the listener for the picker.
 */
public class PayerViewModel extends ViewModel {

    public interface Listener {

        void onPayerPickerRequested(List<PayerBase> payers);

        void onPayersLoaded(List<PayerBase> result);

        void onPickerDismissed(int requestCode);

        void onPayersError();
    }

    /**
     * The payer types offered (all when null) and the test an account must pass (none when null).
     */
    public static class Options {

        public List<PayerBase.Type> types;

        public Predicate<AccountBalanceBase> filter;
    }

    private Listener listener;

    private TextView payerView;

    private List<PayerBase> payers;

    /**
     * Binds the fragment's payer view and loads the accounts; the listener hears of the payers
     * once they are loaded, or of the failure.
     */
    public void init(Fragment fragment, View view, Listener listener, final Options options) {
        this.listener = listener;
        payerView = view.findViewById(R.id.payer);
        payerView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onPayerPickerRequested(payers);
            }
        });
        AppDataStore store = TatraApp.getInstance().getDataStore();
        store.observeAccountBalance(fragment.getViewLifecycleOwner(), new SimpleObserver<AccountBalanceResult>() {
            @Override
            public void onChanged(AccountBalanceResult result) {
                payers = toPayers(result, options);
                if (PayerViewModel.this.listener != null) {
                    PayerViewModel.this.listener.onPayersLoaded(payers);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (PayerViewModel.this.listener != null) {
                    PayerViewModel.this.listener.onPayersError();
                }
            }
        });
        store.loadAccountBalances();
    }

    private static List<PayerBase> toPayers(AccountBalanceResult result, Options options) {
        List<PayerBase> list = new ArrayList<>();
        if (result.getAccounts() == null || (options.types != null && !options.types.contains(PayerBase.Type.ACCOUNT))) {
            return list;
        }
        for (AccountBalanceBase account : result.getAccounts()) {
            if (options.filter == null || options.filter.test(account)) {
                list.add(new PayerBase(account));
            }
        }
        return list;
    }

    /**
     * Shows the payer in the payer view.
     */
    public void selectPayer(PayerBase payer) {
        if (payerView == null) {
            return;
        }
        payerView.setError(null);
        if (payer == null || payer.isTypeOf(PayerBase.Type.NONE)) {
            payerView.setText(null);
        } else if (payer.isTypeOf(PayerBase.Type.ACCOUNT)) {
            payerView.setText(payer.getAccount().getAccountName());
        } else {
            payerView.setText(payer.getCard().getNickName());
        }
    }

    public Boolean hasMoreAccounts() {
        return payers != null && payers.size() > 1;
    }

    public TextView getPayerView() {
        return payerView;
    }

    public boolean isLoaded() {
        return payers != null;
    }

    public void unbind() {
        listener = null;
        payerView = null;
    }
}
