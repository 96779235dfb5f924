/*
 * Holds a cookie's key, value and optional expiry in final fields. Cookies can be built directly,
 * from one HttpCookie, or in bulk from a list or a map. Equality is based on values, so duplicates
 * collapse in the returned sets.
 */
package com.ralderel.sdk.core.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.utils.CookieUtils;

import java.net.HttpCookie;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RalderelCookie {
    private final String key;
    private final String value;
    private final Date expires;

    public RalderelCookie(@NonNull String key, @NonNull String value, @Nullable Date expires) {
        this.key = key;
        this.value = value;
        this.expires = expires;
    }

    public RalderelCookie(@NonNull HttpCookie cookie) {
        this(cookie.getName(), cookie.getValue(), CookieUtils.getDateFromCookie(cookie));
    }

    public RalderelCookie(@NonNull String key, @NonNull String value) {
        this(key, value, null);
    }

    @Nullable
    public Date getExpires() {
        return expires;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public static Set<RalderelCookie> from(@NonNull List<HttpCookie> httpCookies) {
        Set<RalderelCookie> result = new HashSet<>();
        for (HttpCookie cookie : httpCookies) {
            // Cookies with equal key, value and expiry collapse in the set, so two identical list
            // entries give one result.
            result.add(new RalderelCookie(cookie.getName(), cookie.getValue(), CookieUtils.getDateFromCookie(cookie)));
        }
        return result;
    }

    public static Set<RalderelCookie> from(@NonNull Map<String, String> map) {
        Set<RalderelCookie> result = new HashSet<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Map entries have no expiry, so each cookie gets a null expiry; map keys are unique,
            // so the set holds one cookie per entry.
            result.add(new RalderelCookie(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps HashSet lookups
        // consistent.
        return Objects.hash(this.key, this.value, this.expires);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RalderelCookie that = (RalderelCookie) obj;
        // The expiry may be null, so it is compared with Objects.equals, while key and value are
        // compared directly under their non-null contract.
        return this.key.equals(that.key) &&
                this.value.equals(that.value) &&
                Objects.equals(this.expires, that.expires);
    }
}
