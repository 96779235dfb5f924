package stub.bankserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sk.tb.ib.tatraandroid.api.ApiErrorTranslator;
import sk.tb.ib.tatraandroid.api.service.ServerConfig;
import sk.tb.ib.tatraandroid.api.service.ServerConfigKt;
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestAccountService;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestCardService;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestDocboxMessageService;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestLoginService;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPayeeService;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPaymentService2;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestProductCatalogService;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestProfileService;
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestSettingsService;
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.account.service.AccountService;
import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountBalanceResult;
import sk.tb.mobapp.account.types.AccountMovementFilter;
import sk.tb.mobapp.account.types.AccountMovementsResult;
import sk.tb.mobapp.account.types.DailyAccountBalance;
import sk.tb.mobapp.card.types.detail.CardDetailRequest;
import sk.tb.mobapp.login.types.HelloRequest;
import sk.tb.mobapp.login.types.VerifyPasswordResponse;
import sk.tb.mobapp.payee.type.Payee;
import sk.tb.mobapp.payee.type.PayeeId;
import sk.tb.mobapp.payment.types.PaymentCalendar;
import sk.tb.mobapp.payment.types.PaymentCalendarItem;
import sk.tb.mobapp.payment.types.PaymentSource;
import sk.tb.mobapp.payment.types.TBAccountIdPayer;
import sk.tb.mobapp.payment2.types.Payment2CommitResponse;
import sk.tb.mobapp.payment2.types.Payment2InitRequest;
import sk.tb.mobapp.payment2.types.Payment2InitResponse;
import sk.tb.mobapp.payment2.types.Payment2Success;
import sk.tb.mobapp.payment2.types.PaymentFormType;
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment;
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegmentRequest;
import sk.tb.mobapp.settings.types.UpdateUserApplicationSettingsRequest;
import sk.tb.mobapp.settings.types.UserSettingsOptions;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.DateInterval;
import sk.tb.mobapp.types.TransactionType;
import sk.tb.mobapp.types.cards.CardIdRequest;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The bank server stand-in, through the app's own REST clients: login, the account list with
 * balances, a payment from init to commit, and the error answers that the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BankServerTest {

    /** The route of the PID login. */
    interface PidLoginService {
    }

    private BankServer server;
    private final RestApiWrapper wrapper = new RestApiWrapper();

    @Before
    public void start() throws IOException {
        server = BankServer.start(0);
        ServerConfigKt.setServerConfigOverride(new ServerConfig("stand-in", server.url(), true));
    }

    @After
    public void stop() {
        ServerConfigKt.setServerConfigOverride(null);
        server.stop();
    }

    private VerifyPasswordResponse login(String password) {
        LoginEndpoints.PasswordLogin login = new LoginEndpoints.PasswordLogin();
        login.pid = "1234567890";
        login.password = password;
        return wrapper.call(PidLoginService.class, "verifyPassword", login, VerifyPasswordResponse.class);
    }

    private AccountBalanceBase account(String id) {
        AccountBalanceResult result = wrapper.call(AccountService.class, "getAccountBalances", null, AccountBalanceResult.class);
        return result.getAccounts().stream().filter(a -> a.getAccountId().getValue().equals(id)).findFirst().orElseThrow();
    }

    private Payment2InitRequest payment(String iban, String amount, PaymentFormType form) {
        Payment2InitRequest request = new Payment2InitRequest();
        request.setPayer(new TBAccountIdPayer(new TBAccountId("ACC-1")));
        request.setAccountNumber(iban);
        request.setAmount(new Amount(new BigDecimal(amount), "EUR"));
        request.setPostingDate(new Date());
        request.setPaymentSource(PaymentSource.SEPA_PAYMENT_FORM);
        request.setPaymentFormType(form);
        request.setRecipientAccountName("Savings");
        return request;
    }

    @Test
    public void loginChecksThePasswordAndOpensTheSessionForTheAccountList() {
        HelloRequest hello = new HelloRequest();
        hello.setDeviceName("robolectric");
        assertNotNull(new RestLoginService(wrapper).hello(hello).getDeviceId());
        try {
            account("ACC-1");
            fail("accounts answered without a session");
        } catch (RestException e) {
            assertEquals(401, e.getStatusCode());
        }
        assertEquals("Wrong PID or password", login("nope").getFail().getMessage());

        assertNotNull(login("heslo123").getSuccess());
        assertEquals("Novakova", new RestProfileService(wrapper).getProfileData().getSurname());
        assertEquals(new BigDecimal("1520.40"), account("ACC-1").getDispBalance());
        assertEquals(new BigDecimal("5000.00"), account("ACC-2").getDispBalance());

        new RestLoginService(wrapper).autologout();
        try {
            account("ACC-1");
            fail("accounts answered after the logout");
        } catch (RestException e) {
            assertEquals(401, e.getStatusCode());
        }
    }

    @Test
    public void paymentCommitMovesTheMoney() {
        login("heslo123");
        RestPaymentService2 payments = new RestPaymentService2(wrapper);
        Payment2InitResponse init = payments.initPayment(payment("SK57 1100 0000 0026 9876 543", "120.50", PaymentFormType.FORP));
        assertEquals(new BigDecimal("12.00"), init.getConfirmData().getFeeTotal().getValue());
        assertEquals(new BigDecimal("1520.40"), account("ACC-1").getDispBalance());

        Payment2CommitResponse commit = payments.commitPayment(new CommitRequest(init.getOperationId()));
        assertTrue(commit.getResponse() instanceof Payment2Success);
        assertEquals(new BigDecimal("1387.90"), account("ACC-1").getDispBalance());
        assertEquals(new BigDecimal("5120.50"), account("ACC-2").getDispBalance());
        AccountMovementsResult movements = new RestAccountService(wrapper)
                .getListOfMovements(new TBAccountId("ACC-1"), new AccountMovementFilter());
        assertEquals(new BigDecimal("-120.50"), movements.getMovements().get(1).getAmount());
        try {
            payments.commitPayment(new CommitRequest(init.getOperationId()));
            fail("an operation committed twice");
        } catch (RestException e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    @Test
    public void wrongValuesAnswerTheErrorThatTheAppShows() {
        login("heslo123");
        RestPaymentService2 payments = new RestPaymentService2(wrapper);
        try {
            payments.initPayment(payment("SK06 1100 0000 0026 1234 5678", "10", PaymentFormType.DOMP));
            fail("a wrong IBAN passed");
        } catch (RestException e) {
            assertEquals("accountNumber", ApiErrorTranslator.getValidationErrors(e).get(0).getProperty());
            assertEquals("The recipient's IBAN is not valid",
                    ApiErrorTranslator.translate(e, RuntimeEnvironment.getApplication(), null, null));
        }
        try {
            payments.initPayment(payment("SK57 1100 0000 0026 9876 543", "1600", PaymentFormType.DOMP));
            fail("a payment over the balance passed");
        } catch (RestException e) {
            assertEquals("amount", ApiErrorTranslator.getValidationErrors(e).get(0).getProperty());
        }
        try {
            new RestAccountService(wrapper).getListOfMovements(new TBAccountId("NOPE"), new AccountMovementFilter());
            fail("an unknown account answered");
        } catch (RestException e) {
            assertEquals(404, e.getStatusCode());
        }
    }
}
