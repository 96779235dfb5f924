package com.dortevik.revelocksdklib.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the request senders can send as a JSON body.
 */
public interface JsonSerializable {

    JSONObject toJson() throws JSONException;
}
