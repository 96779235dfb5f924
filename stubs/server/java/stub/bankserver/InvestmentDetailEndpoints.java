package stub.bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.investment.types.InvestmentAccount;
import sk.tb.mobapp.investment.types.InvestmentAccountDetail;
import sk.tb.mobapp.investment.types.InvestmentAccountDetailByIdRequest;
import sk.tb.mobapp.investment.types.InvestmentAccountDetailResponse;
import sk.tb.mobapp.investment.types.InvestmentDetailRequest;
import sk.tb.mobapp.investment.types.InvestmentDetailResponse;
import sk.tb.mobapp.investment.types.InvestmentGetHoldingsResponse;
import sk.tb.mobapp.investment.types.InvestmentGetTransactionsResponse;
import sk.tb.mobapp.investment.types.InvestmentHolding;
import sk.tb.mobapp.investment.types.InvestmentHoldings;
import sk.tb.mobapp.investment.types.InvestmentNicknameRequest;
import sk.tb.mobapp.investment.types.InvestmentPaymentData;
import sk.tb.mobapp.investment.types.InvestmentPaymentPdfRequest;
import sk.tb.mobapp.investment.types.InvestmentSaving;
import sk.tb.mobapp.investment.types.InvestmentTransaction;
import sk.tb.mobapp.investment.types.InvestmentTransactionFilter;
import sk.tb.mobapp.investment.types.InvestmentType;
import sk.tb.mobapp.investment.types.LumpsumInvestOptions;

/**
 * A client's investments in detail (sk.tb.mobapp InvestmentService): what each fund holds is
 * reckoned from the client's fund transactions (units bought less units sold, valued at the fund's
 * unit price), and so are a saving's value and profit, a contract's total and yield; a saving's
 * nickname, the lump-sum investment's options and the document of a saving's payment.
 */
class InvestmentDetailEndpoints extends InvestmentEndpoints {

    private final Bank bank;

    InvestmentDetailEndpoints(Bank bank) {
        super(bank);
        this.bank = bank;
    }

    /** A saving (by fund and investment type) valued by the client's transactions in it. */
    public InvestmentDetailResponse getInvestmentDetail(@RequestBody InvestmentDetailRequest request) {
        InvestmentDetailResponse response = new InvestmentDetailResponse();
        response.setSaving(valued(saving(request.getFundId(), request.getInvestmentType()), transactions(request.getClientId())));
        return response;
    }

    public void changeNickname(@RequestBody InvestmentNicknameRequest request) {
        synchronized (bank) {
            InvestmentSaving saving = saving(request.getFundId(), request.getInvestmentType());
            if (!saving.isChangeNicknameAvailable()) {
                throw new ServerError(409, "NICKNAME_NOT_ALLOWED", "This saving's name cannot be changed");
            }
            if (request.getNewNickname() == null || request.getNewNickname().isBlank()) {
                throw new ServerError(400, "BAD_REQUEST", "The new name is empty");
            }
            saving.setName(request.getNewNickname().trim());
        }
    }

    public InvestmentAccountDetailResponse getInvestmentAccountDetailById(@RequestBody InvestmentAccountDetailByIdRequest request) {
        InvestmentAccount account = account(request.getClientId());
        List<InvestmentTransaction> transactions = transactions(request.getClientId());
        InvestmentHoldings holdings = holdings(transactions);
        InvestmentAccountDetail detail = new InvestmentAccountDetail();
        detail.setAccountName(account.getAccountName());
        detail.setTotalAmount(holdings.getTotalAmount());
        detail.setCurrentAmount(holdings.getTotalAmount());
        detail.setTotalAmountCurrency(holdings.getTotalAmountCurrency());
        detail.setYield(holdings.getTotalAmount().subtract(paid(transactions, null, null)));
        List<InvestmentSaving> savings = new ArrayList<>();
        for (InvestmentSaving saving : bank.investments.savings) {
            if (units(transactions, saving.getFundId(), null).signum() > 0) {
                savings.add(valued(saving, transactions));
            }
        }
        detail.setSavings(savings);
        InvestmentAccountDetailResponse response = new InvestmentAccountDetailResponse();
        response.setAccountDetail(detail);
        return response;
    }

    public InvestmentGetHoldingsResponse getHoldings(@RequestBody InvestmentAccountDetailByIdRequest request) {
        account(request.getClientId());
        InvestmentGetHoldingsResponse response = new InvestmentGetHoldingsResponse();
        response.setHoldings(holdings(transactions(request.getClientId())));
        return response;
    }

    /** The client's transactions that the filter lets through (each list, when given, and the dates), newest first. */
    public InvestmentGetTransactionsResponse getTransactions(@RequestBody InvestmentTransactionFilter filter) {
        List<InvestmentTransaction> found = new ArrayList<>();
        for (InvestmentTransaction t : transactions(filter.getClientId())) {
            if ((filter.getFromDate() == null || !t.getDate().before(filter.getFromDate()))
                    && (filter.getToDate() == null || !t.getDate().after(filter.getToDate()))
                    && (filter.getFunds() == null || filter.getFunds().isEmpty() || filter.getFunds().contains(t.getFund()))
                    && (filter.getInvestmentTypes() == null || filter.getInvestmentTypes().isEmpty() || filter.getInvestmentTypes().contains(t.getInvestmentType()))
                    && (filter.getTransactionTypes() == null || filter.getTransactionTypes().isEmpty() || filter.getTransactionTypes().contains(t.getType()))) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparing(InvestmentTransaction::getDate).reversed());
        InvestmentGetTransactionsResponse response = new InvestmentGetTransactionsResponse();
        response.setTransactions(found);
        return response;
    }

    /** The bank's lump-sum options, the offered amounts those within its minimum and maximum. */
    public LumpsumInvestOptions getLumpsumInvestOptions() {
        LumpsumInvestOptions bankOptions = bank.investments.lumpsumOptions;
        LumpsumInvestOptions options = new LumpsumInvestOptions();
        options.setMin(bankOptions.getMin());
        options.setMax(bankOptions.getMax());
        List<Integer> items = new ArrayList<>();
        for (Integer item : bankOptions.getItems()) {
            BigDecimal amount = BigDecimal.valueOf(item);
            if (amount.compareTo(bankOptions.getMin()) >= 0 && amount.compareTo(bankOptions.getMax()) <= 0) {
                items.add(item);
            }
        }
        options.setItems(items);
        return options;
    }

    /** A one-page PDF of what pays into the saving (its product id): the account, amount and symbols. */
    public byte[] getInvestmentPaymentPdf(@RequestBody InvestmentPaymentPdfRequest request) {
        InvestmentSaving saving = null;
        for (InvestmentSaving candidate : bank.investments.savings) {
            if (candidate.getTamProductId().equals(request.getProductId())) {
                saving = candidate;
            }
        }
        if (saving == null) {
            throw ServerError.notFound("saving", request.getProductId());
        }
        InvestmentPaymentData payment = saving.getPaymentData();
        return Pdf.of(List.of(saving.getName(), "IBAN " + payment.getRecipientIban(), "Amount " + payment.getAmount().toPlainString(),
                "VS " + text(payment.getVs()), "SS " + text(payment.getSs()), "KS " + text(payment.getKs())));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private InvestmentAccount account(Long clientId) {
        for (InvestmentAccount account : bank.investments.accounts) {
            if (String.valueOf(clientId).equals(account.getClientId())) {
                return account;
            }
        }
        throw ServerError.notFound("investment account of client", clientId);
    }

    /** The client's fund transactions; all clients' when it names none. */
    private List<InvestmentTransaction> transactions(Long clientId) {
        List<InvestmentTransaction> all = new ArrayList<>();
        bank.investments.transactions.forEach((client, list) -> {
            if (clientId == null || client.equals(String.valueOf(clientId))) {
                all.addAll(list);
            }
        });
        return all;
    }

    private InvestmentSaving saving(String fundId, String investmentType) {
        for (InvestmentSaving saving : bank.investments.savings) {
            if (saving.getFundId().equals(fundId) && saving.getInvestmentType().getCode().equals(investmentType)) {
                return saving;
            }
        }
        throw ServerError.notFound("saving", fundId + " " + investmentType);
    }

    private InvestmentSaving valued(InvestmentSaving saving, List<InvestmentTransaction> transactions) {
        InvestmentSaving copy = Json.GSON.fromJson(Json.GSON.toJson(saving), InvestmentSaving.class);
        String type = saving.getInvestmentType().getCode();
        BigDecimal units = units(transactions, saving.getFundId(), type);
        BigDecimal price = bank.investments.unitPrices.get(saving.getFundId());
        copy.setShareRate(price);
        copy.setShares(units.intValue());
        copy.setAmount(units.multiply(price).setScale(2, RoundingMode.HALF_UP));
        copy.setProfitValue(copy.getAmount().subtract(paid(transactions, saving.getFundId(), type)));
        copy.setAmountCurrency(currency(transactions));
        return copy;
    }

    private InvestmentHoldings holdings(List<InvestmentTransaction> transactions) {
        Map<String, InvestmentHolding> byFundAndType = new LinkedHashMap<>();
        for (InvestmentTransaction t : transactions) {
            byFundAndType.computeIfAbsent(t.getFund() + " " + t.getInvestmentType(), key -> {
                InvestmentHolding holding = new InvestmentHolding();
                holding.setFund(t.getFund());
                holding.setFundName(t.getFundName());
                InvestmentType type = new InvestmentType();
                type.setCode(t.getInvestmentType());
                holding.setInvestmentType(type);
                return holding;
            });
        }
        BigDecimal total = BigDecimal.ZERO;
        List<InvestmentHolding> held = new ArrayList<>();
        for (InvestmentHolding holding : byFundAndType.values()) {
            BigDecimal units = units(transactions, holding.getFund(), holding.getInvestmentType().getCode());
            if (units.signum() > 0) {
                BigDecimal price = bank.investments.unitPrices.get(holding.getFund());
                holding.setNumberOfUnits(units);
                holding.setUnitPrice(price);
                holding.setAmount(units.multiply(price).setScale(2, RoundingMode.HALF_UP));
                holding.setCurrency(currency(transactions));
                total = total.add(holding.getAmount());
                held.add(holding);
            }
        }
        for (InvestmentHolding holding : held) {
            holding.setPercentage(holding.getAmount().doubleValue() * 100 / total.doubleValue());
        }
        InvestmentHoldings holdings = new InvestmentHoldings();
        holdings.setHoldings(held);
        holdings.setTotalAmount(total);
        holdings.setTotalAmountCurrency(currency(transactions));
        return holdings;
    }

    /** Units bought less units sold, of the fund (and the type, when given). */
    private static BigDecimal units(List<InvestmentTransaction> transactions, String fund, String type) {
        BigDecimal units = BigDecimal.ZERO;
        for (InvestmentTransaction t : transactions) {
            if (t.getFund().equals(fund) && (type == null || type.equals(t.getInvestmentType()))) {
                units = t.isTransactionTypeCredit() ? units.add(t.getNumberOfUnits()) : units.subtract(t.getNumberOfUnits());
            }
        }
        return units;
    }

    /** What was paid in less what was paid out, of the fund and type (all, when null). */
    private static BigDecimal paid(List<InvestmentTransaction> transactions, String fund, String type) {
        BigDecimal paid = BigDecimal.ZERO;
        for (InvestmentTransaction t : transactions) {
            if ((fund == null || t.getFund().equals(fund)) && (type == null || type.equals(t.getInvestmentType()))) {
                paid = t.isTransactionTypeCredit() ? paid.add(t.getAmount()) : paid.subtract(t.getAmount());
            }
        }
        return paid;
    }

    private static String currency(List<InvestmentTransaction> transactions) {
        return transactions.isEmpty() ? null : transactions.get(0).getCurrency();
    }
}
