package stub.bankserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bank server stand-in, spoken to by the clients' wire rule with okhttp: login, the account
 * list, a payment from init to commit, and the error answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BankServerTest {

    private BankServer server;
    private final List<Cookie> cookies = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            cookies.addAll(list);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return cookies;
        }
    }).build();

    @Before
    public void start() throws IOException {
        server = BankServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Response post(String route, String json) throws IOException {
        return client.newCall(new Request.Builder().url(server.url() + "/" + route)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute();
    }

    private JsonObject ok(String route, String json) throws IOException {
        try (Response response = post(route, json)) {
            String body = response.body().string();
            assertEquals(route + " " + body, 200, response.code());
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private double balance(String accountId) throws IOException {
        for (var account : ok("AccountService/getAccountBalances", "").getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().getAsJsonObject("accountId").get("value").getAsString().equals(accountId)) {
                return account.getAsJsonObject().get("dispBalance").getAsDouble();
            }
        }
        throw new AssertionError("no account " + accountId);
    }

    private void login(String password) throws IOException {
        ok("PidLoginService/verifyPassword", "{\"pid\":\"1234567890\",\"password\":\"" + password + "\"}");
    }

    @Test
    public void loginChecksThePasswordAndOpensTheSession() throws IOException {
        try (Response response = post("AccountService/getAccountBalances", "")) {
            assertEquals(401, response.code());
        }
        JsonObject wrong = ok("PidLoginService/verifyPassword", "{\"pid\":\"1234567890\",\"password\":\"nope\"}");
        assertTrue(wrong.has("fail"));
        assertTrue(cookies.isEmpty());
        login("heslo123");
        JsonArray accounts = ok("AccountService/getAccountBalances", "").getAsJsonArray("accounts");
        assertEquals(2, accounts.size());
        assertEquals("AccountBalance", accounts.get(0).getAsJsonObject().get("@type").getAsString());
        assertEquals(1520.40, balance("ACC-1"), 0.001);
    }

    @Test
    public void paymentCommitMovesTheMoney() throws IOException {
        login("heslo123");
        String payment = "{\"payer\":{\"@type\":\"TBAccountIdPayer\",\"accountId\":{\"value\":\"ACC-1\"}},"
                + "\"accountNumber\":\"SK57 1100 0000 0026 9876 543\",\"amount\":{\"value\":120.50,\"currency\":\"EUR\"},"
                + "\"postingDate\":\"2099-01-01T00:00:00.000+0000\",\"paymentSource\":\"SEPA_PAYMENT_FORM\","
                + "\"paymentFormType\":\"FORP\",\"recipientAccountName\":\"Savings\"}";
        JsonObject init = ok("PaymentService2/initPayment", payment);
        assertEquals(12.0, init.getAsJsonObject("confirmData").getAsJsonObject("feeTotal").get("value").getAsDouble(), 0.001);
        assertEquals(1520.40, balance("ACC-1"), 0.001);

        JsonObject commit = ok("PaymentService2/commitPayment", "{\"operationId\":" + init.get("operationId") + "}");
        assertEquals("Payment2Success", commit.getAsJsonObject("response").get("@type").getAsString());
        assertEquals(1520.40 - 120.50 - 12.0, balance("ACC-1"), 0.001);
        assertEquals(5000.00 + 120.50, balance("ACC-2"), 0.001);
        JsonArray movements = ok("AccountService/getListOfMovements/ACC-1", "{}").getAsJsonArray("movements");
        assertEquals(-12.0, movements.get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        assertEquals(-120.50, movements.get(1).getAsJsonObject().get("amount").getAsDouble(), 0.001);

        try (Response again = post("PaymentService2/commitPayment", "{\"operationId\":" + init.get("operationId") + "}")) {
            assertEquals(404, again.code());
        }
    }

    @Test
    public void wrongValuesAnswerValidationErrors() throws IOException {
        login("heslo123");
        String payment = "{\"payer\":{\"@type\":\"TBAccountIdPayer\",\"accountId\":{\"value\":\"ACC-1\"}},"
                + "\"accountNumber\":\"SK06 1100 0000 0026 1234 5678\",\"amount\":{\"value\":10,\"currency\":\"EUR\"},"
                + "\"postingDate\":\"2099-01-01T00:00:00.000+0000\",\"paymentFormType\":\"DOMP\"}";
        try (Response response = post("PaymentService2/initPayment", payment)) {
            assertEquals(400, response.code());
            JsonObject error = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals("accountNumber",
                    error.getAsJsonArray("validationErrors").get(0).getAsJsonObject().get("property").getAsString());
        }
        try (Response response = post("AccountService/getListOfMovements/NOPE", "{}")) {
            assertEquals(404, response.code());
        }
    }

    @Test
    public void movementsAreFilteredSortedAndPaged() throws IOException {
        login("heslo123");
        JsonObject debits = ok("AccountService/getListOfMovements/ACC-1",
                "{\"transactionType\":\"DEBIT\",\"sorting\":\"AMOUNT_DESC\"}");
        JsonArray list = debits.getAsJsonArray("movements");
        assertEquals(3, list.size());
        assertEquals(-480.0, list.get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        assertEquals(false, debits.get("moreMovements").getAsBoolean());
        JsonObject next = ok("AccountService/getListOfMovements/ACC-1",
                "{\"transactionType\":\"DEBIT\",\"sorting\":\"AMOUNT_DESC\",\"lastMovementId\":3}");
        assertEquals(2, next.getAsJsonArray("movements").size());
    }
}
