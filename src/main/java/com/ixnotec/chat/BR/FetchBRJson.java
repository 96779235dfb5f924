/*
 * Downloads the rules JSON with a Volley GET request and passes the body to a BRParser, keeping
 * that parser so its rules and constants can be read later. getRules builds the URL from the tag
 * server URL plus a path and two query parameters, then adds the request to the shared queue. A
 * non-empty response starts the parser and sets isSynced, which blocks further fetches. A Volley
 * failure reaches the error listener as status 500.
 */
package com.ixnotec.chat.BR;

import android.net.Uri;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.BR.BRPojo.BusinessRuleType;
import com.ixnotec.chat.BR.BRPojo.Constants;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.GetRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

public class FetchBRJson extends GetRequest {

    static final String BRPATH = null;

    /**
     * Set only once a non-empty response starts parsing; empty responses and errors leave it
     * false, so a later call fetches again.
     */
    private boolean isSynced = false;
    BRParser parser;

    @Override
    protected void appendQueryParam(Uri.Builder builder) {
    }

    public void getRules(final OnSuccessListener<Response> success, final OnErrorListener errorListener) {
        String url = getNuanInst().getTagServerURL().toString();
        // Once synced, later calls return without invoking either listener.
        if(isSynced)
            return;
        if (url != null) {

            Uri parsedUri = Uri.parse(url);
            Uri.Builder otbuilder = parsedUri.buildUpon();
            otbuilder.appendEncodedPath(strings.E.a(7787));
            String siteID1 = getNuanInst().getSiteID();
            otbuilder.appendQueryParameter(strings.E.a(7788), siteID1);
            otbuilder.appendQueryParameter(strings.E.a(7789), strings.E.a(7790));

            // Volley method 0 is GET.
            StringRequest stringRequest = new StringRequest(0, otbuilder.toString(),
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // An empty body invokes neither listener.
                            if (response == null || response.isEmpty())
                                return;

                            parser = new BRParser(success, errorListener);
                            InputStream ips = new ByteArrayInputStream(response.getBytes(Charset.defaultCharset()));
                            parser.execute(ips);
                            isSynced = true;
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Response response = new Response();
                    response.setStatusCode(500);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(response);
                    }
                }
            });
            getNuanInst().getRequestQueue().add(stringRequest);

        }
    }

    /**
     * Null until a response arrives; after that it is the parser's live list, complete only when
     * its task finishes.
     */
    List<BusinessRuleType> getRules() {
        if (parser != null)
            return parser.rules;
        else
            return null;
    }

    Constants getConstants() {
        if (parser != null)
            return parser.constants;
        else
            return null;
    }

    @Override
    protected void setRequestTag(StringRequest stringRequest) {
        stringRequest.setTag(strings.E.a(7791));
    }

    static {
        strings.E.a(FetchBRJson.class, 1385);
    }
}
