/*
 * Chooses and lazily builds the request sender used for license event reporting. Each instance
 * holds a License, an endpoint string, a lazily created OkHttpClient, its own JobScope and a lazy
 * service value read through getService. buildService checks the real-time reporting flag and then
 * the contract's customer, and returns an EventHandler when either is missing. Otherwise it
 * returns an EventReporter over an EventUploader. That uploader is built from Gson, an HttpFetcher
 * on the shared client and a TripleString whose middle part is the customer. The static
 * createService runs buildService on a given instance.
 */
package com.bribetra.dot.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribetra.dot.core.Logger;
import com.bribetra.dot.core.license.Contract;
import com.bribetra.dot.core.license.Dot;
import com.bribetra.dot.core.license.License;
import com.bribetra.dot.core.license.Mobile;
import com.bribetra.dot.core.license.MobileFeatures;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import strings.NativeReporter;

public final class LicenseClient {

    /**
     * Always null; passed as the first argument to Logger.e when the contract has no customer.
     */
    private static final String NO_CUSTOMER = null;

    /**
     * Assigned once in the static initializer, after NativeReporter.initClass has run.
     */
    public static final EmptyHolder DEFAULT_FACTORY;

    private final License license;

    private final String endpoint;

    /**
     * Kotlin's lazy with no mode argument is synchronized, so HttpClientFactory.INSTANCE builds
     * the client at most once per LicenseClient, even across threads.
     */
    private final Lazy<OkHttpClient> lazyHttpClient;

    private final CoroutineScope scope;

    /**
     * Raw-typed lazy whose value getService casts to RequestSender; its initializer is a
     * BundleValueLambda given this instance.
     */
    private final Lazy lazyService;

    static {
        // initClass runs before DEFAULT_FACTORY is assigned, so it completes before any other
        // static state of this class exists.
        NativeReporter.initClass(LicenseClient.class, 1224);
        DEFAULT_FACTORY = new EmptyHolder();
    }

    /**
     * The reporting flag is checked first and the customer second. A license with no contract
     * fails the first check, because the flag lookup then returns false.
     */
    private final RequestSender buildService() {

        if (!isRealTimeReportingEnabled()) {
            return new EventHandler();
        }
        final String customer;
        final Contract contract = license.getContract();
        if (contract != null) {
            customer = contract.getCustomer();
        } else {
            customer = null;
        }
        final String sharedSeed = NativeReporter.getString(48592);
        // A contract with reporting enabled but no customer is logged and falls back to an
        // EventHandler instead of building a network sender.
        if (customer == null) {
            final int seed = Integer.parseInt(sharedSeed);
            Logger.e(NO_CUSTOMER, StringsKt.decodeToString(new byte[]{(byte) (seed + 23), (byte) (seed + 20),
                    (byte) (seed + 14), (byte) (seed + 16), (byte) (seed + 25), (byte) (seed + 30),
                    (byte) (seed + 16), (byte) (seed - 39), (byte) (seed + 14), (byte) (seed + 26),
                    (byte) (seed + 25), (byte) (seed + 31), (byte) (seed + 29), (byte) (seed + 12),
                    (byte) (seed + 14), (byte) (seed + 31), (byte) (seed - 39), (byte) (seed + 14),
                    (byte) (seed + 32), (byte) (seed + 30), (byte) (seed + 31), (byte) (seed + 26),
                    (byte) (seed + 24), (byte) (seed + 16), (byte) (seed + 29), (byte) (seed - 53),
                    (byte) (seed + 20), (byte) (seed + 30), (byte) (seed - 53), (byte) (seed + 24),
                    (byte) (seed + 20), (byte) (seed + 30), (byte) (seed + 30), (byte) (seed + 20),
                    (byte) (seed + 25), (byte) (seed + 18)}));
            return new EventHandler();
        }

        // A Gson with default settings, handed to the uploader.
        final Gson gson = new GsonBuilder()
                .create();

        final int gsonSeed = Integer.parseInt(NativeReporter.getString(48593));
        StringsKt.decodeToString(new byte[]{(byte) (gsonSeed + 159), (byte) (gsonSeed + 203),
                (byte) (gsonSeed + 199), (byte) (gsonSeed + 198), (byte) (gsonSeed + 154), (byte) (gsonSeed + 205),
                (byte) (gsonSeed + 193), (byte) (gsonSeed + 196), (byte) (gsonSeed + 188), (byte) (gsonSeed + 189),
                (byte) (gsonSeed + 202), (byte) (gsonSeed + 128), (byte) (gsonSeed + 129), (byte) (gsonSeed + 134),
                (byte) (gsonSeed + 187), (byte) (gsonSeed + 202), (byte) (gsonSeed + 189), (byte) (gsonSeed + 185),
                (byte) (gsonSeed + 204), (byte) (gsonSeed + 189), (byte) (gsonSeed + 128),
                (byte) (gsonSeed + 129)});

        // Reads the single lazy client, so every sender this instance builds shares one
        // OkHttpClient and its connection pool.
        final OkHttpClient client = createHttpClient();

        final CoroutineScope scope = this.scope;
        // The customer is read again from the license instead of reusing the earlier local. The
        // checks above found it non-null, and it becomes the middle part of the TripleString.
        final String endPoint = license.getContract().getCustomer();

        final int emptySeed = Integer.parseInt(NativeReporter.getString(48594));
        StringsKt.decodeToString(new byte[]{});

        final int clientSeed = Integer.parseInt(sharedSeed);
        StringsKt.decodeToString(new byte[]{(byte) (26 + clientSeed), (byte) (22 + clientSeed),
                (byte) (clientSeed - 13), (byte) (31 + clientSeed), (byte) (31 + clientSeed),
                (byte) (clientSeed + 27), (byte) (clientSeed - 18), (byte) (clientSeed + 23),
                (byte) (20 + clientSeed), (byte) (16 + clientSeed), (byte) (clientSeed + 25),
                (byte) (31 + clientSeed)});

        final int scopeSeed = Integer.parseInt(NativeReporter.getString(48595));
        StringsKt.decodeToString(new byte[]{(byte) (scopeSeed + 181), (byte) (scopeSeed + 193),
                (byte) (scopeSeed + 196), (byte) (scopeSeed + 193), (byte) (scopeSeed + 199),
                (byte) (scopeSeed + 198), (byte) (scopeSeed + 187), (byte) (scopeSeed + 192),
                (byte) (scopeSeed + 183), (byte) (scopeSeed + 165), (byte) (scopeSeed + 181),
                (byte) (scopeSeed + 193), (byte) (scopeSeed + 194), (byte) (scopeSeed + 183)});

        final int customerSeed = Integer.parseInt(NativeReporter.getString(48596));
        StringsKt.decodeToString(new byte[]{(byte) (customerSeed + 77), (byte) (customerSeed + 78),
                (byte) (customerSeed + 95), (byte) (customerSeed + 82), (byte) (customerSeed + 76),
                (byte) (customerSeed + 78), (byte) (customerSeed + 50), (byte) (customerSeed + 77)});

        // The customer sits between two fixed parts decoded from EncodedStrings.LEADING and
        // EncodedStrings.TRAILING.
        final TripleString tripleString = new TripleString(StringsKt.decodeToString(EncodedStrings.LEADING), endPoint,
                StringsKt.decodeToString(EncodedStrings.TRAILING));
        // EventReporter receives this uploader together with this instance's coroutine scope.
        final EventUploader uploader = new EventUploader(tripleString, gson, new HttpFetcher(client));
        return new EventReporter(uploader, scope);

    }

    /**
     * Runs buildService on the given instance. Each call builds a new sender and does not read or
     * fill the cached lazy service.
     */
    public static final RequestSender createService(LicenseClient licenseClient) {
        return licenseClient.buildService();
    }

    /**
     * The first parseInt runs before any field is assigned, so text that is not an integer throws
     * NumberFormatException and no client is constructed. Neither lazy is evaluated here.
     */
    public LicenseClient(License license, String endpoint) {
        final int licenseSeed = Integer.parseInt(NativeReporter.getString(48590));
        StringsKt.decodeToString(new byte[]{(byte) (licenseSeed + 229), (byte) (licenseSeed + 226),
                (byte) (licenseSeed + 220), (byte) (licenseSeed + 222), (byte) (licenseSeed + 231),
                (byte) (licenseSeed + 236), (byte) (licenseSeed + 222)});

        final int endpointSeed = Integer.parseInt(NativeReporter.getString(48591));
        StringsKt.decodeToString(new byte[]{(byte) (endpointSeed + 110), (byte) (endpointSeed + 125),
                (byte) (endpointSeed + 125), (byte) (endpointSeed + 121), (byte) (endpointSeed + 118),
                (byte) (endpointSeed + 112), (byte) (endpointSeed + 110), (byte) (endpointSeed + 129),
                (byte) (endpointSeed + 118), (byte) (endpointSeed + 124), (byte) (endpointSeed + 123),
                (byte) (endpointSeed + 86), (byte) (endpointSeed + 113)});

        this.license = license;
        this.endpoint = endpoint;
        this.lazyHttpClient = LazyKt.lazy(HttpClientFactory.INSTANCE);
        // One JobScope per instance, shared by every EventReporter this instance builds.
        this.scope = new JobScope();
        this.lazyService = LazyKt.lazy(new BundleValueLambda(this));
    }


    private final OkHttpClient createHttpClient() {
        // The first getValue runs HttpClientFactory.INSTANCE; later calls return that same client.
        Object lazyValue = this.lazyHttpClient.getValue();
        final int seed = Integer.parseInt(NativeReporter.getString(48597));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 173), (byte) (seed + 216), (byte) (seed + 214),
                (byte) (seed + 229), (byte) (seed + 158), (byte) (seed + 224), (byte) (seed + 220),
                (byte) (seed + 185), (byte) (seed + 229), (byte) (seed + 229), (byte) (seed + 225),
                (byte) (seed + 180), (byte) (seed + 221), (byte) (seed + 218), (byte) (seed + 214),
                (byte) (seed + 223), (byte) (seed + 229), (byte) (seed + 175), (byte) (seed + 153),
                (byte) (seed + 159), (byte) (seed + 159), (byte) (seed + 159), (byte) (seed + 154)});
        return (OkHttpClient) (lazyValue);
    }

    /**
     * Follows the contract, its dot, the dot's mobile, the mobile's features and finally the flag
     * itself. A null at any step, or a null flag, leaves the result false, so reporting is off
     * unless the license explicitly says true.
     */
    private final boolean isRealTimeReportingEnabled() {
        Boolean realTimeTransactionReportingEnabled;
        boolean isRealTimeReportingEnabled = false;
        Contract contract = license.getContract();
        if (contract != null) {
            Dot dot = contract.getDot();
            if (dot != null) {
                Mobile mobile = dot.getMobile();
                if (mobile != null) {
                    MobileFeatures mobileFeatures = mobile.getFeatures();
                    if (mobileFeatures != null) {
                        realTimeTransactionReportingEnabled = mobileFeatures.getRealTimeTransactionReportingEnabled();
                        if (realTimeTransactionReportingEnabled != null) {
                            isRealTimeReportingEnabled = realTimeTransactionReportingEnabled.booleanValue();
                        }
                    }
                }
            }
        }

        return isRealTimeReportingEnabled;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public final License getLicense() {
        return this.license;
    }

    /**
     * The first call runs the lazy initializer and later calls return the cached sender; a value
     * that is not a RequestSender fails the cast with ClassCastException.
     */
    public final RequestSender getService() {
        Lazy lazy = this.lazyService;
        RequestSender service = (RequestSender) lazy.getValue();
        return service;
    }
}
