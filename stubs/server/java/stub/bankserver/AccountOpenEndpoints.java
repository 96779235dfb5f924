package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.SimpleAccountInfoBeforeLoginResponse;
import sk.tb.mobapp.account.types.SimpleAccountInfoResponse;
import sk.tb.mobapp.login.types.ClidProcessInfo;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ShowAlert;
import sk.tb.mobapp.types.forms.actions.ShowClidProcess;
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse;

/**
 * An account's opening and switching, and the balance shown before login (sk.tb.mobapp
 * AccountService), on top of AccountNameEndpoints:
 * <ul>
 * <li>startAccountOpenProcess and startAccountOpenProcessFromList: the account-opening process of the
 * data file's "clidProcesses" (ACCOUNT_OPENING), which the app opens as the hello screen's process;</li>
 * <li>startSwitchingProcess: a form that asks for the IBAN of the client's account at another bank,
 * submitted to switchAccount, which takes a valid IBAN that is not the client's own and not already
 * switched, and keeps the switch;</li>
 * <li>simpleAccountInfoBeforeLogin: the client's first account, its name and available balance now.</li>
 * </ul>
 */
class AccountOpenEndpoints extends AccountNameEndpoints {

    private static class Data {
        List<ClidProcessInfo> clidProcesses = new ArrayList<>();
    }

    private static final String ACCOUNT_OPENING = "ACCOUNT_OPENING";

    private final Bank bank;
    private final List<ClidProcessInfo> processes = BankData.read(Data.class).clidProcesses;
    /** The accounts at other banks being switched here: IBAN, then the account that takes it over. */
    private final Map<String, String> switches = new ConcurrentHashMap<>();

    AccountOpenEndpoints(Bank bank, List<Export> exports) throws IOException {
        super(bank, exports);
        this.bank = bank;
    }

    public Action startAccountOpenProcess() {
        ClidProcessInfo opening = processes.stream().filter(p -> ACCOUNT_OPENING.equals(p.getProcessType())).findFirst()
                .orElseThrow(() -> new ServerError(404, "NOT_FOUND", "The bank opens no account here"));
        ShowClidProcess process = new ShowClidProcess("account-opening");
        process.setProcessType(opening.getProcessType());
        return process;
    }

    public Action startAccountOpenProcessFromList() {
        return startAccountOpenProcess();
    }

    public Action startSwitchingProcess(TBAccountId accountId) {
        AccountBalanceBase account = bank.account(accountId);
        return Forms.form("account-switching", "Switch your account to " + account.getAccountName(), "Switch",
                "AccountService/switchAccount/" + accountId.getValue(),
                Forms.field("iban", "IBAN of your account at the other bank", null));
    }

    /** The switching form's submit: its account at another bank moves over to the account. */
    public SubmitFormResponse switchAccount(TBAccountId accountId, @RequestBody Map<String, String> params) {
        AccountBalanceBase account = bank.account(accountId);
        String iban = params == null || params.get("iban") == null ? "" : params.get("iban").replace(" ", "").toUpperCase();
        if (!PaymentEndpoints.validIban(iban)) {
            throw ServerError.invalid("iban", "The IBAN is not valid");
        }
        if (bank.accountByIban(iban) != null) {
            throw ServerError.invalid("iban", "The account is already with this bank");
        }
        if (switches.putIfAbsent(iban, accountId.getValue()) != null) {
            throw ServerError.invalid("iban", "The account is already being switched");
        }
        Bank.BankInfo from = bank.banks.get(iban.substring(0, 2) + ":" + iban.substring(4, 8));
        ShowAlert alert = new ShowAlert("account-switched");
        alert.setDialogTitle("Switching started");
        alert.setMessage("The account " + iban + (from == null ? "" : " at " + from.name) + " moves over to "
                + account.getAccountName() + " " + account.getIban().getValue());
        SubmitFormResponse response = new SubmitFormResponse();
        response.setAction(alert);
        response.setFinished(true);
        return response;
    }

    public SimpleAccountInfoBeforeLoginResponse simpleAccountInfoBeforeLogin() {
        SimpleAccountInfoBeforeLoginResponse response = new SimpleAccountInfoBeforeLoginResponse();
        synchronized (bank) {
            if (bank.accounts.isEmpty()) {
                response.setErrorMessage("The client has no account");
                return response;
            }
            AccountBalanceBase account = bank.accounts.get(0);
            SimpleAccountInfoResponse info = new SimpleAccountInfoResponse();
            info.setAccountName(account.getAccountName());
            info.setBalance(account.getDispBalance());
            info.setCurrency(account.getCurrency());
            info.setEnqOnline(true);
            info.setValidTS(new Date());
            response.setSimpleAccountInfo(info);
        }
        return response;
    }
}
