package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.ecommerce.types.AuthorizeEcommerceTransactionRequest;
import sk.tb.mobapp.ecommerce.types.CancelECommerceRequest;
import sk.tb.mobapp.ecommerce.types.CommitECommerceResponse;
import sk.tb.mobapp.ecommerce.types.ECommercePayment;
import sk.tb.mobapp.ecommerce.types.EcommerceTransaction;
import sk.tb.mobapp.ecommerce.types.EcommerceTransactionList;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentRequest;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentResponse;
import sk.tb.mobapp.ecommerce.types.InitECommerceRequest;
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.TransactionType;
import sk.tb.mobapp.types.common.movements.AccountMovementDomestic;
import sk.tb.mobapp.types.common.movements.Iban;

/**
 * A shop's payment request that the client pays from an account (sk.tb.mobapp ECommerceService),
 * from the data file's "ecommercePayments" (by id): the request read, its payment prepared from an
 * account that allows e-commerce and covers the amount (the description changed where the shop
 * allows it), and on commit the account pays the shop and the request is settled; a settled or
 * cancelled request is no longer offered. The requests that wait are also the client's 3-D Secure
 * transactions, each in the currency of its merchant's IBAN country; once the client approves or
 * rejects one, the bank answers the shop and it waits no longer.
 */
class ECommerceEndpoints {

    private static class Data {
        Map<String, ECommercePayment> ecommercePayments = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, ECommercePayment> payments;
    private final Operations operations = new Operations();

    ECommerceEndpoints(Bank bank) throws IOException {
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            payments = Json.GSON.fromJson(reader, Data.class).ecommercePayments;
        }
    }

    public synchronized GetECommercePaymentResponse getECommercePayment(@RequestBody GetECommercePaymentRequest request) {
        GetECommercePaymentResponse response = new GetECommercePaymentResponse();
        response.setPayment(payment(request == null ? null : request.getId()));
        return response;
    }

    public synchronized InitECommerceResponse initECommerce(@RequestBody InitECommerceRequest request) {
        ECommercePayment payment = payment(request == null ? null : request.getId());
        AccountBalanceBase account = request.getPayer() == null ? null : bank.account(request.getPayer());
        if (account == null || !account.isEcommerceAllowed()) {
            throw ServerError.invalid("payer", "Pay from an account that allows payments to shops");
        }
        if (account.getDispBalance().compareTo(payment.getAmount()) < 0) {
            throw ServerError.invalid("payer", "The account does not cover " + payment.getAmount());
        }
        String description = Boolean.TRUE.equals(payment.getCanChangeDescription()) && request.getDescription() != null
                ? request.getDescription() : payment.getDescription();
        InitECommerceResponse response = new InitECommerceResponse();
        response.setPayment(payment);
        response.setSourceAccount(account.getAccountId());
        response.setSourceAccountName(account.getAccountName());
        response.setDescription(description);
        response.setOperationId(operations.add(() -> pay(request.getId(), account, payment, description)));
        return response;
    }

    public CommitECommerceResponse commitECommerce(@RequestBody CommitRequest request) {
        operations.commit(request);
        return new CommitECommerceResponse();
    }

    public synchronized void cancelECommerce(@RequestBody CancelECommerceRequest request) {
        String id = request == null ? null : request.getId();
        payment(id);
        payments.remove(id);
    }

    public synchronized EcommerceTransactionList getEcommerceTransactionList() {
        EcommerceTransactionList list = new EcommerceTransactionList();
        payments.forEach((id, payment) -> {
            EcommerceTransaction transaction = new EcommerceTransaction();
            transaction.setTransactionId(id);
            transaction.setMerchantName(payment.getMerchantName());
            transaction.setAmount(payment.getAmount());
            transaction.setCurrency(Currency.getInstance(new Locale.Builder()
                    .setRegion(payment.getMerchantIban().substring(0, 2)).build()).getCurrencyCode());
            list.getTransactions().add(transaction);
        });
        return list;
    }

    public synchronized void authorizeEcommerceTransaction(@RequestBody AuthorizeEcommerceTransactionRequest request) {
        String id = request == null ? null : request.getTransactionId();
        payment(id);
        payments.remove(id);
    }

    private ECommercePayment payment(String id) {
        ECommercePayment payment = id == null ? null : payments.get(id);
        if (payment == null) {
            throw ServerError.notFound("e-commerce payment", id);
        }
        return payment;
    }

    private synchronized void pay(String id, AccountBalanceBase account, ECommercePayment payment, String description) {
        if (payments.remove(id) == null) {
            throw ServerError.notFound("e-commerce payment", id);
        }
        AccountMovementDomestic movement = new AccountMovementDomestic();
        movement.setAmount(payment.getAmount().negate());
        movement.setCurrency(account.getCurrency());
        movement.setTransactionType(TransactionType.DEBIT);
        movement.setPostingDate(new Date());
        movement.setValueDate(new Date());
        movement.setBeneficiaryName(payment.getMerchantName());
        movement.setListTitle(payment.getMerchantName());
        movement.setListDesc(description);
        movement.setDetailsOfPayment(description);
        movement.setOtherIban(new Iban(payment.getMerchantIban()));
        movement.setOtherAccountNumber(payment.getMerchantIban());
        movement.setVs(payment.getVs());
        movement.setSs(payment.getSs());
        movement.setCs(payment.getCs());
        bank.book(account, movement);
    }
}
