package com.dortevik.revelocksdklib.services;

import android.util.Pair;

import com.dortevik.revelocksdklib.DortevikConstants;
import com.dortevik.revelocksdklib.DortevikSdkException;
import com.dortevik.revelocksdklib.utils.JsonUtils2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Config is held in a static field, so every instance and every static getter share one cached
 * config and one set of overrides.
 */
@Injectable
public class RemoteConfigManager implements TimeSyncer {

    static {
        NativeReporter.register(RemoteConfigManager.class, 470);
    }

    public static final boolean verboseLogging = false;
    public static final boolean trackErrors = false;
    public static final boolean strictMode = false;
    public static final boolean testMode = false;
    public static final boolean allowLocal = false;
    public static final boolean logRequests = false;
    public static final boolean reportCrashes = false;
    public static final boolean debugEnabled = false;
    public static Pair credentials;

    public static final short shortCode = 0;
    public static final short shortLimit = 0;
    public static final int pageSize = 0;
    public static final int maxPages = 0;
    public static final int batchSize = 0;

    public static final int minRetryDelay = 0;
    public static final int maxRetries = 0;
    public static final Long defaultCacheTtl = 600000L;
    public static final int configId = DortevikConstants.integerConstJ;

    public final XorCipher payloadDecoder;
    public final HttpRequestSender httpClient;
    public final Logger2 logger;
    public int retryAttempts = 0;

    public static Config cachedConfig;
    public static String endpointOverride;
    public static String prefixOverride;
    public static String baseUrlOverride;
    public static String appVersion;

    public static String[] apiPaths = null;
    public static String[] otherHeaders = null;
    public static String[] tagNames = null;
    public static String[] routeTable = null;
    public static String[] displayMatchers = null;
    public static String[] queryKeys = null;
    public static String[] cookieNames = null;
    public static String[] headerNames = null;
    public static String[] sensitivePaths = null;
    public static String[] payloadKeys = null;

    public static String deviceId = null;
    public static String userId = null;
    public static String osName = null;
    public static String deviceKey = null;
    public static String language = null;
    public static String country = null;
    public static String timezone = null;
    public static String appKey = null;
    public static String origin = null;
    public static String tokenKey = null;
    public static String region = null;

    public static String[] queryParamNames = null;
    public static String[] blockedDisplayPatterns = null;
    public static String[] allowedDisplayPatterns = null;

    public static String sessionTag = NativeReporter
            .get(55657);

    public static String serverUrl;
    public static String defaultEndpoint;
    public static String sdkVersion;

    public static String sdkSecret;
    public static String productName;

    @Inject
    public RemoteConfigManager(
            HttpRequestSender httpClient,
            XorCipher payloadDecoder) {
        this.httpClient = httpClient;
        this.payloadDecoder = payloadDecoder;
        this.logger = new Logger2(this);
    }

    public static boolean isSuccessCode(int status) {
        return status >= 200 && status < 300;
    }

    /**
     * Only a 2xx status replaces the cached config. The retry branch returns early, so the
     * callback fires once, after the last attempt.
     */
    public final void handleResponse(HttpRequestSender.HttpResponse response, TimeSyncCallback callback) {
        Object[] args;
        final int statusCode = response.getStatusCode();

        if (isSuccessCode(statusCode)) {
            cachedConfig = parseConfig(response.getBody());
        } else if (this.retryAttempts < maxRetries) {
            args = new Object[] { statusCode };
            logger.logInstance(NativeReporter.get(55674), args);
            this.retryAttempts++;
            // Each retry builds a new request, so retryAttempts counts attempts across the whole
            // chain and is never reset here.
            fetchConfig(callback);
            return;
        } else {
            args = new Object[] { statusCode };
            logger.logInstance(NativeReporter.get(55675), args);
        }

        callback.onComplete();
    }

    public final void fetchConfig(TimeSyncCallback callback) {
        String url = buildRequestUrl();

        this.httpClient.get(url, buildRequestParams(), new HttpRequestSender.ResponseCallback() {
            @Override
            public void onResponse(HttpRequestSender.HttpResponse response) {
                handleResponse(response, callback);
            }
        });
    }

    public static void setBaseUrlOverride(String url) {
        baseUrlOverride = url;
    }

    public static void setEndpointOverride(String url) {
        endpointOverride = url;
    }

    public static void setPrefixOverride(String prefix) {
        prefixOverride = prefix;
    }

    /**
     * A different non-null version drops the cached config, so the next requestTimeSync fetches
     * again. Passing null keeps the cache, but buildRequestUrl then throws.
     */
    public static void setAppVersion(String version) {
        if (version != null && !version.equals(appVersion)) {
            clearConfig();
        }
        appVersion = version;
    }

    /**
     * Returns null when the body is not a JSON object; handleResponse stores that null, which
     * clears any earlier config. Section parsers below swallow their own JSONException, so one
     * malformed section yields an empty or null part without losing the rest.
     */
    public final Config parseConfig(byte[] rawBody) {
        String decoded = payloadDecoder.xorToString(rawBody);

        try {
            JSONObject root = new JSONObject(decoded);
            // Logs the whole decoded document, indented by 4 spaces per level.
            Logger2.infoLines((new StringBuilder(NativeReporter
                .get(55676)))
                .append(root.toString(4))
                .toString());

            String url = JsonUtils2.readString(root, NativeReporter
                .get(55677));
            String fallbackUrl = JsonUtils2.readString(root, NativeReporter
                .get(55678));
            String endpoint = JsonUtils2.readString(root, NativeReporter
                .get(55679));
            Integer timeout = JsonUtils2.readInteger(root, NativeReporter
                .get(55680));
            String ttlRaw = JsonUtils2.readString(root, NativeReporter
                .get(55681));
            List<String> flags = parseStringList(root);
            Map<String, Rule> rules = parseRules(root);
            Map<String, String> strings = parseStringMap(root);
            ServerInfo endpointInfo = parseEndpointInfo(root);
            FeatureFlags featureFlags = parseFlagMap(root);
            LimitTable limits = parseLimits(root);
            // Taken after parsing; isConfigExpired measures the cache age from this moment.
            long fetchedAt = System.currentTimeMillis();
            Long cachedTtl = Long.parseLong(ttlRaw);

                // Arguments are positional: the value read as endpoint is stored as token, timeout
                // as retryCount, the string list as items, and the TTL as cacheSeconds.
                return new Config(
                        fetchedAt,
                        url,
                        fallbackUrl,
                        endpoint,
                        timeout,
                        flags,
                        rules,
                        endpointInfo,
                        featureFlags,
                        strings,
                        cachedTtl,
                        limits
                );
        } catch (JSONException exception) {
            return null;
        }
    }

    @Override
    public void requestTimeSync(TimeSyncCallback callback) {
        if (isConfigExpired()) {
            fetchConfig(callback);
        } else {
            callback.onComplete();
        }
    }

    // The first row is the key; every following row is XOR-ed with it.
    public static String[] decodeXorArrays(byte[][] encoded) {
        String[] result = new String[encoded.length - 1];
        byte[] key = encoded[0];

        for (int i = 1; i < encoded.length; i++) {
            byte[] decoded = new byte[encoded[i].length];

            for (int j = 0; j < encoded[i].length; j++) {
                decoded[j] = (byte) (encoded[i][j]
                        ^ key[j % key.length]);
            }

            result[i - 1] = new String(decoded);
        }

        return result;
    }

    // The first byte is the key length, followed by the key and the XOR-ed payload.
    public static String decodeXorString(byte[] encoded) {
        int keyLength = encoded[0];
        int decodedLength = encoded.length - keyLength - 1;
        byte[] decoded = new byte[decodedLength];

        for (int i = 0; i < decodedLength; i++) {
            int keyIndex = (i % keyLength) + 1;
            decoded[i] = (byte) (encoded[i + keyLength + 1] ^ encoded[keyIndex]);
        }

        return new String(decoded);
    }

    /**
     * Stops at the first non-string value and returns the pairs read so far.
     */
    public final Map parseStringMap(JSONObject root) {
        Map<String, String> result = new HashMap<>();
        String key = NativeReporter.get(55690);
        if (!root.isNull(key)) {
            try {
                JSONObject obj = root.getJSONObject(key);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    result.put(k, obj.getString(k));
                }
            } catch (JSONException ignored) {}
        }
        return result;
    }

    /**
     * Returns null unless both the outer and the inner object exist.
     */
    public final ServerInfo parseEndpointInfo(JSONObject root) {
        String mappedKey = NativeReporter.get(55670);
        String key = NativeReporter.get(55671);
        if (!root.isNull(key)) {
            try {
                JSONObject obj = root.getJSONObject(key);
                if (!obj.isNull(mappedKey)) {
                    JSONObject mapped = obj.getJSONObject(mappedKey);
                    String url = JsonUtils2.readString(mapped, NativeReporter.get(55672));
                    Integer delay = JsonUtils2.readInteger(mapped, NativeReporter.get(55673));
                    return new ServerInfo(url, delay);
                }
            } catch (JSONException ignored) {}
        }
        return null;
    }

    /**
     * Stops at the first malformed rule and returns the rules read so far. A rule whose enabled
     * key is absent or null counts as disabled.
     */
    public final Map parseRules(JSONObject root) {
        Map<String, Rule> result = new HashMap<>();
        String enabledKey = NativeReporter.get(55691);
        String key = NativeReporter.get(55692);
        try {
            if (!root.isNull(key)) {
                JSONObject obj = root.getJSONObject(key);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    JSONObject ruleObj = obj.getJSONObject(k);
                    boolean enabled = !ruleObj.isNull(enabledKey)
                            && ruleObj.getBoolean(enabledKey);
                    String ruleValue = JsonUtils2.readString(ruleObj, NativeReporter.get(55693));
                    result.put(k, new Rule(enabled, ruleValue));
                }
            }
        } catch (JSONException ignored) {}
        return result;
    }

    /**
     * Returns null unless both the outer and the inner object exist. A JSON error drops the whole
     * map, not just the bad entry.
     */
    public FeatureFlags parseFlagMap(JSONObject root) {
        String mappedKey = NativeReporter.get(55683);
        String key = NativeReporter.get(55684);
        if (!root.isNull(key)) {
            try {
                JSONObject obj = root.getJSONObject(key);
                if (!obj.isNull(mappedKey)) {
                    Map<String, Boolean> result = new HashMap<>();
                    JSONObject mapped = obj.getJSONObject(mappedKey);
                    Iterator<String> keys = mapped.keys();
                    while (keys.hasNext()) {
                        String k = keys.next();
                        // Values must be JSON booleans; any other type raises ClassCastException
                        // out of this method.
                        result.put(k, (Boolean) mapped.get(k));
                    }
                    return new FeatureFlags(result);
                }
            } catch (JSONException ignored) {}
        }
        return null;
    }

    /**
     * Every item must carry the name and all three limit keys, or get throws and the whole table
     * becomes null. An explicit JSON null gives a null limit. Values must arrive as Integer and
     * are widened to long.
     */
    public LimitTable parseLimits(JSONObject root) {
        String highKey = NativeReporter.get(55685);
        String midKey = NativeReporter.get(55686);
        String lowKey = NativeReporter.get(55687);
        String key = NativeReporter.get(55688);
        if (!root.isNull(key)) {
            try {
                JSONArray arr = root.getJSONArray(key);
                Map<String, LimitTable.Limit> result = new HashMap<>();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = (JSONObject) arr.get(i);
                    String name = item.getString(NativeReporter.get(55689));
                    Long low = item.get(lowKey) != JSONObject.NULL
                            ? Long.valueOf((long) ((Integer) item.get(lowKey)).intValue())
                            : null;
                    Long mid = item.get(midKey) != JSONObject.NULL
                            ? Long.valueOf((long) ((Integer) item.get(midKey)).intValue())
                            : null;
                    Long high = item.get(highKey) != JSONObject.NULL
                            ? Long.valueOf((long) ((Integer) item.get(highKey)).intValue())
                            : null;
                    // A duplicate name overwrites the earlier entry.
                    result.put(name, new LimitTable.Limit(low, mid, high));
                }
                return new LimitTable(result);
            } catch (JSONException ignored) {}
        }
        return null;
    }

    /**
     * Stops at the first non-string element and returns the elements read so far.
     */
    public final List parseStringList(JSONObject root) {
        String key = NativeReporter.get(55682);
        List<String> list = new ArrayList<>();
        try {
            if (!root.isNull(key)) {
                JSONArray arr = root.getJSONArray(key);
                for (int i = 0; i < arr.length(); i++) {
                    list.add(arr.getString(i));
                }
            }
        } catch (JSONException ignored) {}
        return list;
    }

    public static void clearConfig() {
        cachedConfig = null;
    }

    /**
     * Decoded once and kept in the static field. This getter and those below return the shared
     * instance, so changing a returned array changes it for every caller.
     */
    public static String getOrigin() {
        if (origin == null) {
            origin = decodeXorString(DortevikConstants.byteTableG);
        }
        return origin;
    }

    /**
     * Precedence: override, then the URL from the config, then the built-in value. Only the
     * built-in value is cached; the config value is reread on each call.
     */
    public String getServerUrl() {
        if (baseUrlOverride != null) {
            return baseUrlOverride;
        }
        Config cfg = getConfig();
        if (cfg != null && cfg.serverInfo != null && cfg.serverInfo.url != null) {
            return cfg.serverInfo.url;
        }
        if (serverUrl == null) {
            serverUrl = decodeXorString(DortevikConstants.byteTableE);
        }
        return serverUrl;
    }

    /**
     * Default of 1000 when the config has no endpoint delay.
     */
    public long getRetryDelay() {
        Config cfg = getConfig();
        if (cfg != null && cfg.serverInfo != null && cfg.serverInfo.delayMs != null) {
            return cfg.serverInfo.delayMs.intValue();
        }
        return 1000;
    }

    /**
     * Precedence: override, then the config's fallback URL, then the built-in default.
     */
    public String getEndpoint() {
        if (endpointOverride != null) {
            return endpointOverride;
        }
        return getFallbackEndpoint();
    }

    public String getFallbackEndpoint() {
        Config cfg = getConfig();
        if (cfg != null && cfg.fallbackUrl != null) {
            return cfg.fallbackUrl;
        }
        return getDefaultEndpoint();
    }

    /**
     * Requires appVersion. The separator is added only when the base lacks it, so a base with or
     * without a trailing separator gives the same URL.
     */
    public static String buildRequestUrl() {
        if (appVersion == null) {
            throw new DortevikSdkException(NativeReporter.get(55659));
        }
        String base = prefixOverride;
        if (base == null) {
            base = decodeXorString(DortevikConstants.byteTableM);
        }
        String separator = NativeReporter.get(55658);
        return (!base.endsWith(separator) ? base.concat(separator) : base) + appVersion;
    }

    /**
     * A missing rule counts as disabled.
     */
    public boolean isEnabledForKey(String featureKey) {
        Config cfg = getConfig();
        if (cfg == null || cfg.rules == null) return false;
        Rule rule = (Rule) cfg.rules.get(featureKey);
        return rule != null && rule.enabled;
    }

    /**
     * With no config or no flag map every key is allowed. Once a flag map exists, a key missing
     * from it is denied.
     */
    public boolean isAllowedForKey(String featureKey) {
        Config cfg = getConfig();
        if (cfg == null || cfg.flags == null) return true;
        Boolean allowed = (Boolean) cfg.flags.flags.get(featureKey);
        return allowed != null ? allowed.booleanValue() : false;
    }

    /**
     * 600000 ms is 10 minutes; the cache is stale only once its age is strictly greater.
     */
    public final boolean isConfigExpired() {
        Config cfg = getConfig();
        return cfg == null || System.currentTimeMillis() - cfg.fetchedAt > defaultCacheTtl;
    }

    /**
     * The credential header is added only when both parts are set.
     */
    public final HttpRequestSender.RequestOptions2 buildRequestParams() {
        HttpRequestSender.RequestOptions2 params = new HttpRequestSender.RequestOptions2();
        String key = getCredentialKey();
        String secret = getCredentialSecret();
        if (key != null && secret != null) {
            params.headers.put(key, secret);
        }
        return params;
    }

    /**
     * Builds a new map on each call, so callers may change it freely.
     */
    public final Map getStaticHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(NativeReporter.get(55660), NativeReporter.get(55661));
        headers.put(NativeReporter.get(55662), NativeReporter.get(55663));
        headers.put(NativeReporter.get(55664), NativeReporter.get(55665));
        headers.put(NativeReporter.get(55666), NativeReporter.get(55667));
        headers.put(NativeReporter.get(55668), NativeReporter.get(55669));
        return headers;
    }

    public String getRequestUrl() {
        return buildRequestUrl();
    }

    public String getCredentialKey() {
        return credentials != null ? (String) credentials.first : null;
    }

    public String getCredentialSecret() {
        return credentials != null ? (String) credentials.second : null;
    }

    public Config getConfig() {
        return cachedConfig;
    }

    /**
     * Only entries set to true are returned. Their order follows HashMap iteration and is
     * unspecified.
     */
    public List getEnabledFlags() {
        List<String> enabled = new ArrayList<>();
        Config cfg = getConfig();
        if (cfg == null || cfg.flags == null) return enabled;

        Map<String, Boolean> map = cfg.flags.flags;
        for (String flag : map.keySet()) {
            Boolean value = (Boolean) map.get(flag);
            if (value != null && value.booleanValue()) {
                enabled.add(flag);
            }
        }
        return enabled;
    }

    public LimitTable getLimits() {
        Config cfg = getConfig();
        if (cfg != null && cfg.limits != null) {
            return cfg.limits;
        }
        return null;
    }

    public boolean needsRefresh() {
        return cachedConfig == null || cachedConfig.serverInfo != null;
    }

    /**
     * Uses the value parsed as timeout, stored in retryCount; 1000 when there is no config or no
     * value.
     */
    public long getTimeout() {
        Config cfg = getConfig();
        return cfg == null
                ? 1000L
                : cfg.retryCount != null ? cfg.retryCount.intValue() : 1000;
    }

    /**
     * Converts seconds to milliseconds, e.g. 300 becomes 300000. Otherwise falls back to 600000.
     */
    public Long getCacheTtl() {
        Config cfg = getConfig();
        return cfg != null && cfg.cacheSeconds != null
                ? cfg.cacheSeconds * 1000L
                : defaultCacheTtl;
    }

    /**
     * Stores the pair only when both parts are non-null; otherwise credentials are cleared, never
     * half set.
     */
    public static void setCredentials(String key, String secret) {
        if (key != null && secret != null) {
            credentials = new Pair(key, secret);
        } else {
            credentials = null;
        }
    }

    public boolean isConfigLoaded() {
        return cachedConfig != null;
    }

    public static String getLanguage() {
        if (language == null) {
            language = decodeXorString(DortevikConstants.byteTableY);
        }
        return language;
    }

    public static String getCountry() {
        if (country == null) {
            country = decodeXorString(DortevikConstants.byteTableZ);
        }
        return country;
    }

    public static String getTimezone() {
        if (timezone == null) {
            timezone = decodeXorString(DortevikConstants.byteTableA);
        }
        return timezone;
    }

    public static String getAppKey() {
        if (appKey == null) {
            appKey = decodeXorString(DortevikConstants.byteTableH);
        }
        return appKey;
    }

    public static String getProductName() {
        if (productName == null) {
            productName = decodeXorString(DortevikConstants.byteTableI);
        }
        return productName;
    }

    public static String getSdkVersion() {
        if (sdkVersion == null) {
            sdkVersion = decodeXorString(DortevikConstants.byteTableJ);
        }
        return sdkVersion;
    }

    public static String getSdkSecret() {
        if (sdkSecret == null) {
            sdkSecret = decodeXorString(DortevikConstants.byteTableP);
        }
        return sdkSecret;
    }

    public static String getDefaultEndpoint() {
        if (defaultEndpoint == null) {
            defaultEndpoint = decodeXorString(DortevikConstants.byteTableF);
        }
        return defaultEndpoint;
    }

    public static String getRegion() {
        if (region == null) {
            region = decodeXorString(DortevikConstants.byteTableN);
        }
        return region;
    }

    public static String getDeviceKey() {
        if (deviceKey == null) {
            deviceKey = decodeXorString(DortevikConstants.byteTableL);
        }
        return deviceKey;
    }

    public static String getOsName() {
        if (osName == null) {
            osName = decodeXorString(DortevikConstants.byteTableMTwo);
        }
        return osName;
    }

    public static String getUserId() {
        if (userId == null) {
            userId = decodeXorString(DortevikConstants.byteTableW);
        }
        return userId;
    }

    public static String getDeviceId() {
        if (deviceId == null) {
            deviceId = decodeXorString(DortevikConstants.byteTableX);
        }
        return deviceId;
    }

    public static String getTokenKey() {
        if (tokenKey == null) {
            tokenKey = decodeXorString(DortevikConstants.byteTableS);
        }
        return tokenKey;
    }

    public static String[] getTagNames() {
        if (tagNames == null) {
            tagNames = decodeXorArrays(DortevikConstants.tableF);
        }
        return tagNames;
    }

    public static String[] getApiPaths() {
        if (apiPaths == null) {
            apiPaths = decodeXorArrays(DortevikConstants.tableE);
        }
        return apiPaths;
    }

    public static String[] getRouteTable() {
        if (routeTable == null) {
            routeTable = decodeXorArrays(DortevikConstants.tableV);
        }
        return routeTable;
    }

    public static String[] getHeaderNames() {
        if (headerNames == null) {
            headerNames = decodeXorArrays(DortevikConstants.tableI);
        }
        return headerNames;
    }

    public static String[] getSensitivePaths() {
        if (sensitivePaths == null) {
            sensitivePaths = decodeXorArrays(DortevikConstants.tableOTwo);
        }
        return sensitivePaths;
    }

    public static String[] getPayloadKeys() {
        if (payloadKeys == null) {
            payloadKeys = decodeXorArrays(DortevikConstants.tableO);
        }
        return payloadKeys;
    }

    public static String[] getOtherHeaders() {
        if (otherHeaders == null) {
            otherHeaders = decodeXorArrays(DortevikConstants.tableB);
        }
        return otherHeaders;
    }

    public static String[] getQueryParamNames() {
        if (queryParamNames == null) {
            queryParamNames = decodeXorArrays(DortevikConstants.tableD);
        }
        return queryParamNames;
    }

    public static String[] getQueryKeys() {
        if (queryKeys == null) {
            queryKeys = decodeXorArrays(DortevikConstants.tableH);
        }
        return queryKeys;
    }

    public static String[] getCookieNames() {
        if (cookieNames == null) {
            cookieNames = decodeXorArrays(DortevikConstants.tableP);
        }
        return cookieNames;
    }

    public static String[] getBlockedDisplayPatterns() {
        if (blockedDisplayPatterns == null) {
            blockedDisplayPatterns = decodeXorArrays(DortevikConstants.tableG);
        }
        return blockedDisplayPatterns;
    }

    public static String[] getAllowedDisplayPatterns() {
        if (allowedDisplayPatterns == null) {
            allowedDisplayPatterns = decodeXorArrays(DortevikConstants.tableC);
        }
        return allowedDisplayPatterns;
    }

    public static String[] getDisplayMatchers() {
        if (displayMatchers == null) {
            displayMatchers = decodeXorArrays(DortevikConstants.tableQ);
        }
        return displayMatchers;
    }

    public static class Config {

        public final long fetchedAt;
        public final String primaryUrl;
        public final String fallbackUrl;
        public final String token;
        public final Integer retryCount;
        public final List items;
        public final Map rules;
        public final ServerInfo serverInfo;
        public final FeatureFlags flags;
        public final Map stringOptions;
        public final Long cacheSeconds;
        public final LimitTable limits;

        public Config(
                long fetchedAt,
                String primaryUrl,
                String fallbackUrl,
                String token,
                Integer retryCount,
                List items,
                Map rules,
                ServerInfo serverInfo,
                FeatureFlags flags,
                Map stringOptions,
                Long cacheSeconds,
                LimitTable limits) {
            this.fetchedAt = fetchedAt;
            this.primaryUrl = primaryUrl;
            this.fallbackUrl = fallbackUrl;
            this.token = token;
            this.retryCount = retryCount;
            this.items = items;
            this.rules = rules;
            this.serverInfo = serverInfo;
            this.flags = flags;
            this.limits = limits;
            this.stringOptions = stringOptions;
            this.cacheSeconds = cacheSeconds;
        }
    }

    public static class ServerInfo {

        public final String url;
        public final Integer delayMs;

        public ServerInfo(String url, Integer delayMs) {
            this.url = url;
            this.delayMs = delayMs;
        }
    }

    public static class FeatureFlags {

        public final Map flags;

        public FeatureFlags(Map flags) {
            this.flags = flags;
        }
    }

    public static class Rule {

        public final boolean enabled;
        public final String value;

        public Rule(boolean enabled, String value) {
            this.enabled = enabled;
            this.value = value;
        }
    }

    public static class LimitTable {

        public Map<String, Limit> limitsByKey;

        public LimitTable(Map<String, Limit> limitsByKey) {
            this.limitsByKey = limitsByKey;
        }

        public static class Limit {

            public Long lowLimit;
            public Long midLimit;
            public Long highLimit;

            public Limit(Long lowLimit, Long midLimit, Long highLimit) {
                this.lowLimit = lowLimit;
                this.midLimit = midLimit;
                this.highLimit = highLimit;
            }
        }
    }
}
