package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountStatement;
import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassTranslations;
import sk.tb.mobapp.card.types.subscriptions.CardSaved;
import sk.tb.mobapp.card.types.subscriptions.CardSubscription;
import sk.tb.mobapp.dds.types.DdsContractList;
import sk.tb.mobapp.investment.types.InvestmentAccount;
import sk.tb.mobapp.investment.types.InvestmentSaving;
import sk.tb.mobapp.investment.types.LumpsumInvestListDetail;
import sk.tb.mobapp.loan.types.LoanDetail;
import sk.tb.mobapp.loan.types.LoanId;
import sk.tb.mobapp.payee.type.Payee;
import sk.tb.mobapp.payee.type.PayeeId;
import sk.tb.mobapp.payment2.types.Payment2Currency;
import sk.tb.mobapp.payment2.types.Payment2SepaCountry;
import sk.tb.mobapp.productcatalog.types.ProductCatalogCategory;
import sk.tb.mobapp.profile.types.ProfileData;
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslationsResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendStatusResponse;
import sk.tb.mobapp.settings.types.UserSettings;
import sk.tb.mobapp.standingorder.types.StandingOrder;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The state of the bank's server stand-in: one client with credentials, profile, accounts with
 * their balances, movements and statements, cards, payees, loans, settings, the product catalogue, the banks, SEPA countries and currencies that payments go to, and the fee of each payment form, read from the data file
 * stub/bankserver/bank.json and changed in memory by the calls.
 */
class Bank {

    static final String DATA_FILE = "stub/bankserver/bank.json";

    /** The client's login and profile. */
    static class Client {
        String pid;
        String password;
        /** The PIN that the client's paired device logs in with. */
        String pin;
        ProfileData profile;
    }

    /** A bank that payments go to: its BIC, whether it takes instant payments, its name and city. */
    static class BankInfo {
        String swift;
        boolean instant;
        String name;
        String city;
    }

    Client client;
    List<AccountBalanceBase> accounts = new ArrayList<>();
    Map<String, List<AccountMovement>> movements = new HashMap<>();
    /** How each account's statements are delivered (way, address, frequency, language), by account id. */
    Map<String, List<AccountStatement>> statements = new HashMap<>();
    List<CardDetail> cards = new ArrayList<>();
    /** The texts of the Priority Pass (airport lounges) information that travel cards offer. */
    CardPriorityPassTranslations priorityPassTranslations;
    /** The merchants that charge a card regularly, by card id. */
    Map<String, List<CardSubscription>> cardSubscriptions = new HashMap<>();
    /** The merchants that keep a card saved for their payments, by card id. */
    Map<String, List<CardSaved>> savedCards = new HashMap<>();
    List<Payee> payees = new ArrayList<>();
    List<LoanDetail> loans = new ArrayList<>();
    UserSettings settings = new UserSettings();
    /** The product catalogue's categories by ProductCatalogSegment. */
    Map<String, List<ProductCatalogCategory>> products = new HashMap<>();
    /** The fee of a payment by its PaymentFormType. */
    Map<String, BigDecimal> fees = new HashMap<>();
    /** The banks by country and bank code, "SK:1100". */
    Map<String, BankInfo> banks = new HashMap<>();
    List<Payment2SepaCountry> sepaCountries = new ArrayList<>();
    List<Payment2Currency> currencies = new ArrayList<>();
    /** The texts of the safe-to-spend consent, and whether the client has given it. */
    Safe2SpendConsentTranslationsResponse safe2spendTexts;
    Safe2SpendStatusResponse safe2spend = new Safe2SpendStatusResponse();
    /** The client's investment contracts, lump-sum investments made, and why the bank stops new ones (null: it does not). */
    static class Investments {
        List<InvestmentAccount> accounts = new ArrayList<>();
        List<LumpsumInvestListDetail> lumpsums = new ArrayList<>();
        /** The savings in funds that payments go into, each with the payment data that pays into it. */
        List<InvestmentSaving> savings = new ArrayList<>();
        String stopReason;
        // A new saving's or lump sum's way (InvestmentEndpoints): the funds with their yearly
        // returns, the calculator's bounds, the documents that each application signs (the text
        // under them, the address that they lie under) and the applications made.
        List<InvestmentEndpoints.TamFund> funds = new ArrayList<>();
        InvestmentEndpoints.TamCalculator calculator = new InvestmentEndpoints.TamCalculator();
        List<sk.tb.mobapp.investment.types.InvestmentDocument> documents = new ArrayList<>();
        String documentsInfo;
        String documentsUrl;
        List<InvestmentEndpoints.TamApplication> applications = new ArrayList<>();
        // What the detail of savings and contracts is reckoned from (InvestmentDetailEndpoints).
        /** The fund transactions of each client, by the client id of its investment account. */
        Map<String, List<sk.tb.mobapp.investment.types.InvestmentTransaction>> transactions = new HashMap<>();
        /** A unit's price in each fund, by fund id. */
        Map<String, BigDecimal> unitPrices = new HashMap<>();
        /** The amounts that a lump-sum investment may take, and those offered. */
        sk.tb.mobapp.investment.types.LumpsumInvestOptions lumpsumOptions;
    }

    Investments investments = new Investments();
    /** The client's supplementary pension savings contracts. */
    DdsContractList dds = new DdsContractList();
    /** The client's saving goals, each with the shares of its accounts that save for it (GoalsEndpoints). */
    List<sk.tb.mobapp.goals.types.GoalsGoal> goals = new ArrayList<>();
    /** The user's profiles for payments to a mobile number, each with the account it pays into (ViamoEndpoints). */
    List<sk.tb.mobapp.viamo.types.ViamoUserData> viamo = new ArrayList<>();
    /** The parts of the spending report's split movements, by movement id (SpendingSplitEndpoints). */
    Map<String, List<sk.tb.mobapp.spendingreport2.types.SpendingReportSplitData>> spendingSplits = new HashMap<>();
    /** The bank's exchange rates against the euro (ExchangeRatesEndpoints). */
    ExchangeRatesEndpoints.Rates exchangeRates = new ExchangeRatesEndpoints.Rates();
    /** The client's standing orders, from any of its accounts. */
    List<StandingOrder> standingOrders = new ArrayList<>();
    /** How the carbon footprint of a payment is reckoned (Co2Endpoints). */
    Co2Endpoints.Factors co2 = new Co2Endpoints.Factors();
    /** The children whose accounts the client runs (the parent section), by the childId on their account. */
    Map<String, ParentEndpoints.Child> children = new HashMap<>();
    /** What the client does to reach the bank (the contact form's action). */
    sk.tb.mobapp.types.forms.actions.Action contactAction;
    /** The client's docbox documents, its inbox messages, and the bank's news (DocboxEndpoints, NewsEndpoints). */
    List<sk.tb.mobapp.docboxmessage.types.DocboxMessage> docbox = new ArrayList<>();
    List<sk.tb.mobapp.inbox.types.InboxMessage> inboxMessages = new ArrayList<>();
    List<sk.tb.mobapp.info.types.NewsItem> news = new ArrayList<>();
    long lastMovementId;
    long lastPayeeId;

    static Bank seeded() throws IOException {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException("No " + DATA_FILE + " on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Bank bank = Json.GSON.fromJson(reader, Bank.class);
                bank.movements.values().forEach(list -> list.forEach(
                        m -> bank.lastMovementId = Math.max(bank.lastMovementId, m.getMovementId())));
                bank.payees.forEach(p -> bank.lastPayeeId = Math.max(bank.lastPayeeId, p.getId().getPayeeId()));
                return bank;
            }
        }
    }

    synchronized AccountBalanceBase account(TBAccountId id) {
        for (AccountBalanceBase account : accounts) {
            if (id != null && account.getAccountId().equals(id)) {
                return account;
            }
        }
        throw ServerError.notFound("account", id);
    }

    synchronized CardDetail card(long id) {
        for (CardDetail card : cards) {
            if (card.getCardId() == id) {
                return card;
            }
        }
        throw ServerError.notFound("card", id);
    }

    synchronized Payee payee(PayeeId id) {
        for (Payee payee : payees) {
            if (id != null && payee.getId().getId().equals(id.getId())) {
                return payee;
            }
        }
        throw ServerError.notFound("payee", id);
    }

    synchronized LoanDetail loan(LoanId id) {
        for (LoanDetail loan : loans) {
            if (id != null && loan.getId().equals(String.valueOf(id.getValue()))) {
                return loan;
            }
        }
        throw ServerError.notFound("loan", id);
    }

    /** The account whose IBAN is iban, null when it is not the client's. */
    synchronized AccountBalanceBase accountByIban(String iban) {
        for (AccountBalanceBase account : accounts) {
            if (account.getIban() != null && account.getIban().getValue().equals(iban)) {
                return account;
            }
        }
        return null;
    }

    /** Books a movement on the account: its balances move by the signed amount. */
    synchronized void book(AccountBalanceBase account, AccountMovement movement) {
        BigDecimal amount = movement.getAmount();
        account.setAcctBalance(add(account.getAcctBalance(), amount));
        account.setCurrBalance(add(account.getCurrBalance(), amount));
        account.setDispBalance(add(account.getDispBalance(), amount));
        account.setClearedDispBalance(add(account.getClearedDispBalance(), amount));
        movement.setMovementId(++lastMovementId);
        movements.computeIfAbsent(account.getAccountId().getValue(), k -> new ArrayList<>()).add(movement);
    }

    private static BigDecimal add(BigDecimal balance, BigDecimal amount) {
        return balance == null ? null : balance.add(amount);
    }
}
