/*
 * Contract for a named check that decides, from a Context and a JSON object, whether it applies.
 */
package com.bribetra.dot.config;

import android.content.Context;

import com.google.gson.JsonObject;

public interface Check {

    boolean applies(Context context, JsonObject jsonObject);

    public String name();
}
