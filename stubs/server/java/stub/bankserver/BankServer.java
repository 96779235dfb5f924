package stub.bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.types.OperationId;

/**
 * Stand-in for the bank's server: a small HTTP server on this machine (127.0.0.1) that answers
 * the calls of the app's REST clients (sk.tb.ib.tatraandroid.api), by the sk.tb.mobapp service
 * interfaces, from the in-memory state of a {@link Bank} seeded from stub/bankserver/bank.json.
 *
 * <p>The wire rule is the clients': {@code POST <base>/<Interface>/<method>[/<pathVariable>...]},
 * base being {@code http://127.0.0.1:<port>/api}; the body is the JSON of the method's
 * {@code @RequestBody} parameter, the path segments fill its other parameters in order, and the
 * answer is the JSON of its result (a document, byte[], as its bytes). An error is a non-2xx
 * status with {"errorId", "message", "validationErrors"}. Each route is served by the handler registered under the interface's
 * simple name, through its public method of the same name. The session is the cookie SESSION that
 * a login sets; all other routes than {@link #PUBLIC} answer 401 without it.
 *
 * <p>Sign-in by the bank's authorization servers is a plain stand-in here (the password is
 * checked against the data file, no SRP exchange); push delivery and analytics collectors are
 * answered and dropped.
 */
public class BankServer {

    static final String SESSION_COOKIE = "SESSION";

    /**
     * The routes that need no session: the device's hello and ping, the activation's init, the
     * activation by a QR code and its pairing, the login itself, the welcome screens, news and onboarding processes
     * that a new client sees before it (and that onboarding's identity capture), and
     * the branches and ATMs that the entrance shows, and the exchange rates that it offers; the deep
     * links that open the app, what's new and the country where the device is; a benefit offer's shop
     * page, which a browser opens, and the pages that the app opens by their address (an application,
     * the funds portal, the funds' information).
     */
    static final Set<String> PUBLIC = Set.of("LoginService/hello", "LoginService/ping", "PidLoginService/verifyPassword",
            "ActivationService/activationInit", "LoginService/initPinLoginAction", "LoginService/pinLogin",
            "InfoService/getWelcomeScreens", "LoginService/clidGetAvailableProcessTypes", "LoginService/clidProcessInit",
            "PlacesService/getContactPlaces", "PlacesService/getContactPlaceCategories",
            "InfoService/getNewsList", "ExchangeRatesService/getExchangeRatesResponseRates",
            "ClidService/getInstructions", "ClidService/rfoData",
            "ClidService/getDotConfiguration2", "ClidService/processDocumentScan", "ClidService/verifyReferencePhoto",
            "ClidService/verifyActiveLiveness", "ChatbotService/getChatbotEngagementConfigParams", "MyBenefitService/shop",
            "AccountService/simpleAccountInfoBeforeLogin",
            "LoginService/initDynamicQrActivation", "LoginService/getNextDynamicQrActivationCode",
            "LoginService/getDynamicQrActivationState", "LoginService/cancelDynamicQrCodeActivation",
            "LoginService/dynamicQrPairingInit", "LoginService/dynamicQrPairingVerify",
            "TokenService/deepLink", "TokenService/deferredDeepLink", "InfoService/getWhatsNewScreens", "InfoService/locationInfo",
            "LoanService/application", "DdsService/application", "InvoiceFinancingService/application",
            "FatPortalService/portal", "InvestmentService/mutualFundsInformations");

    private final HttpServer http;
    private final Map<String, Object> handlers = new HashMap<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final LoginEndpoints login;
    private final ProfileEndpoints profile;
    private final Map<String, byte[]> uploadedDocuments = new ConcurrentHashMap<>();
    private final List<String> chatEngagements = new CopyOnWriteArrayList<>();
    private final List<String> displayedBanners = new CopyOnWriteArrayList<>();
    private final List<AccountExportEndpoints.Export> exports = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Answers on port of 127.0.0.1 (0 takes a free one) from a bank seeded by the data file. It
     * runs in the app's JVM under Robolectric (the tests, the README's start): several
     * sk.tb.mobapp types register with the protection runtime, whose natives only its shadows
     * answer there.
     */
    public static BankServer start(int port) throws IOException {
        return new BankServer(Bank.seeded(), port);
    }

    BankServer(Bank bank, int port) throws IOException {
        login = new LoginPushEndpoints(bank);
        handlers.put("LoginService", login);
        handlers.put("PidLoginService", login);
        handlers.put("ActivationService", login);
        profile = new ProfileDocumentScanEndpoints(bank, login);
        handlers.put("ProfileService", profile);
        handlers.put("AccountService", new AccountOpenEndpoints(bank, exports));
        handlers.put("PaymentService2", new PaymentModifyEndpoints(bank));
        handlers.put("PaymentLinkService", new PaymentLinkEndpoints());
        handlers.put("EdiService", new EdiEndpoints());
        handlers.put("SearchService", new SearchEndpoints(bank));
        handlers.put("CardService", new CardReplacementEndpoints(bank));
        handlers.put("PayeeService", new PayeeSortEndpoints(bank));
        handlers.put("LoanService", new LoanRequestEndpoints(bank, this::url));
        handlers.put("AssetBalanceService", new AssetBalanceClickEndpoints(bank));
        handlers.put("SettingsService", new SwapSkinEndpoints(bank));
        handlers.put("ProductCatalogService", new ProductEndpoints(bank));
        handlers.put("SpendingReport2Service", new SpendingPeriodsEndpoints(bank));
        handlers.put("Safe2SpendService", new Safe2SpendOwnDayEndpoints(bank));
        handlers.put("InvestmentService", new InvestmentFundsInfoEndpoints(bank, this::url));
        handlers.put("DdsService", new DdsProcessEndpoints(bank, this::url));
        handlers.put("GoalsService", new GoalsSavingEndpoints(bank));
        handlers.put("ViamoService", new ViamoEndpoints(bank));
        handlers.put("ExchangeRatesService", new ExchangeRatesEndpoints(bank));
        handlers.put("ChatbotGenAIService", new ChatbotGenAIEndpoints(bank));
        handlers.put("BMailForAccountService", new BMailForAccountEndpoints(bank));
        handlers.put("BMailForCcService2", new BMailForCcEndpoints(bank));
        handlers.put("MyBenefitService", new MyBenefitActivationEndpoints(this::url));
        handlers.put("Co2FootprintService", new Co2ListEndpoints(bank));
        handlers.put("ParentService", new ParentActionEndpoints(bank));
        handlers.put("CampaignService", new CampaignBsuEndpoints(bank, displayedBanners));
        MenuProductEndpoints menuProducts = new MenuProductEndpoints();
        handlers.put("TermAccountService", menuProducts);
        handlers.put("IbSmartphoneCpService", menuProducts);
        handlers.put("InsuranceService", menuProducts);
        handlers.put("InvoiceFinancingService", new InvoiceFinancingEndpoints(bank, this::url));
        handlers.put("ContractDocService", new ContractDocEndpoints());
        handlers.put("FatPortalService", new FatPortalEndpoints(bank, this::url));
        DocumentEndpoints documents = new DocboxEndpoints(bank);
        handlers.put("DocboxMessageService", documents);
        handlers.put("InboxMessageService", documents);
        handlers.put("DocumentUploadService", new DocumentUploadEndpoints(uploadedDocuments));
        handlers.put("InfoService", new EntranceInfoEndpoints(bank));
        handlers.put("RasService", new RasMessagesEndpoints());
        handlers.put("PlacesService", new PlacesEndpoints());
        handlers.put("OnboardingService", new SkinOnboardingFinishEndpoints(bank));
        handlers.put("OnlineAuthorizationService", new OnlineAuthorizationEndpoints());
        handlers.put("TokenService", new DeepLinkEndpoints());
        handlers.put("ProcessService", new ProcessEndpoints());
        handlers.put("ECommerceService", new ECommerceEndpoints(bank));
        handlers.put("ChatbotService", new ChatbotEngagementEndpoints(bank, chatEngagements));
        handlers.put("ClidService", new ClidCaptureEndpoints());
        handlers.put("StandingOrderService", new StandingOrderEndpoints(bank));
        handlers.put("DirectDebitService", new DirectDebitEndpoints(bank));
        handlers.put("AnalyticsService", new CollectorEndpoints());
        handlers.put("NotificationService", new CollectorEndpoints());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    /** The base url that the app's server setting (tatra.server.url) takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    /** The texts of the SMS that the bank sent (the activation codes), oldest first. */
    public List<String> sentSms() {
        return login.sentSms();
    }

    /** The client's internet banking confirms the device's activation by the QR code that it read. */
    public void confirmQrActivation(String code) {
        ((LoginQrActivationEndpoints) login).confirm(code);
    }

    /** The client confirms the login's online authorization on another device. */
    public void confirmLoginOnline() {
        ((LoginAuthorizationEndpoints) login).confirmOnline();
    }

    /**
     * The client's answer, on its other device, to the online authorization that waits under the
     * operation: confirmed or refused. None waits before the app asks about it.
     */
    public void confirmOnlineAuthorization(String operationId, boolean confirmed) {
        ((OnlineAuthorizationEndpoints) handlers.get("OnlineAuthorizationService")).answer(new OperationId(operationId), confirmed);
    }

    /** The codes that the bank sent to the client's new e-mail address, oldest first. */
    public List<String> sentEmails() {
        return profile.sentEmails();
    }

    /** The documents whose upload the bank verified, by file name. */
    public Map<String, byte[]> uploadedDocuments() {
        return uploadedDocuments;
    }

    /** The exports of movements that the bank sent the client, oldest first (account, format, lines). */
    public List<String> exports() {
        return exports.stream().map(AccountExportEndpoints.Export::toString).toList();
    }

    /** The engagement chats that the client opened, each as "engagement PID", oldest first. */
    public List<String> chatEngagements() {
        return List.copyOf(chatEngagements);
    }

    /** The campaign banners that the app showed the client, each as "zone offerCode", oldest first. */
    public List<String> displayedBanners() {
        return List.copyOf(displayedBanners);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring("/api/".length()).split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.length < 2 || !handlers.containsKey(path[0])) {
                throw new ServerError(404, "NOT_FOUND", "No service at " + exchange.getRequestURI().getPath());
            }
            String route = path[0] + "/" + path[1];
            if (!PUBLIC.contains(route) && !sessions.contains(session(exchange))) {
                throw new ServerError(401, "SESSION_EXPIRED", "The session has ended; please log in again");
            }
            Object result = invoke(handlers.get(path[0]), path[1], Arrays.copyOfRange(path, 2, path.length), body);
            if (result instanceof LoginEndpoints.Session) {
                String id = UUID.randomUUID().toString();
                sessions.add(id);
                exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/");
                result = ((LoginEndpoints.Session) result).answer;
            } else if (result instanceof LoginEndpoints.EndSession) {
                sessions.remove(session(exchange));
                result = ((LoginEndpoints.EndSession) result).answer;
            }
            if (result instanceof byte[]) {
                send(exchange, 200, (byte[]) result, "application/pdf");
            } else {
                send(exchange, 200, result == null ? "" : Json.GSON.toJson(result));
            }
        } catch (ServerError e) {
            JsonObject error = new JsonObject();
            error.addProperty("errorId", e.errorId);
            error.addProperty("message", e.getMessage());
            error.add("validationErrors", Json.GSON.toJsonTree(e.validationErrors));
            if (e.payload != null) {
                JsonObject payload = Json.GSON.toJsonTree(e.payload).getAsJsonObject();
                payload.addProperty("@type", e.payload.getClass().getSimpleName());
                error.add("payload", payload);
            }
            send(exchange, e.status, error.toString());
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("errorId", "SERVER_ERROR");
            error.addProperty("message", String.valueOf(e));
            send(exchange, 500, error.toString());
        }
    }

    private static Object invoke(Object handler, String name, String[] segments, String body) {
        Method method = null;
        for (Method m : handler.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getDeclaringClass().getPackage() == BankServer.class.getPackage()) {
                method = m;
            }
        }
        if (method == null) {
            throw new ServerError(404, "NOT_FOUND", "No method " + name);
        }
        Parameter[] parameters = method.getParameters();
        Object[] args = new Object[parameters.length];
        int segment = 0;
        try {
            for (int i = 0; i < parameters.length; i++) {
                Type type = parameters[i].getParameterizedType();
                if (parameters[i].isAnnotationPresent(RequestBody.class)) {
                    args[i] = body.isEmpty() ? null : Json.GSON.fromJson(body, type);
                } else if (segment < segments.length) {
                    args[i] = pathValue(parameters[i].getType(), segments[segment++]);
                }
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            throw new ServerError(400, "BAD_REQUEST", "Unreadable request: " + e.getMessage());
        }
        try {
            return method.invoke(handler, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path segment as the parameter's type: its text, or a one-property object holding it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object pathValue(Class<?> type, String segment) {
        String text = java.net.URLDecoder.decode(segment, StandardCharsets.UTF_8);
        if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, text);
        }
        JsonElement json = Json.GSON.toJsonTree(text);
        List<Field> fields = Arrays.stream(type.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers())).toList();
        if (type != String.class && fields.size() == 1) {
            JsonObject object = new JsonObject();
            object.add(fields.get(0).getName(), json);
            json = object;
        }
        return Json.GSON.fromJson(json, type);
    }

    private static String session(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** A document (a route's byte[] answer, the bank's documents being PDF) or JSON text. */
    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
