package com.ixnotec.chat.interfaces;

import android.net.Uri;

import com.android.volley.toolbox.StringRequest;
import com.ixnotec.chat.NuanMessaging;

/** Base of the GET requests to the tag server: each adds its query and tags its request. */
public abstract class GetRequest {

    protected abstract void appendQueryParam(Uri.Builder builder);

    protected abstract void setRequestTag(StringRequest stringRequest);

    protected NuanMessaging getNuanInst() {
        return NuanMessaging.getInstance();
    }
}
