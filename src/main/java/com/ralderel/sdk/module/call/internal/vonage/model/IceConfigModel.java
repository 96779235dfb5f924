/*
 * Parses an ICE JSON configuration into three Session.Builder settings: which servers to include,
 * the transport policy and a list of custom ICE servers. The static from() factory is the only way
 * to build an instance. It either fills every field or logs the failure and returns null, and the
 * getters expose the result.
 */
package com.ralderel.sdk.module.call.internal.vonage.model;

import com.opentok.android.Session;
import com.ralderel.sdk.core.internal.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * ICE configuration POJO, containing the ICE configuration that is parsed from JSON
 */
public class IceConfigModel {

  private static final String LOG_TAG = null;

  private static final String JSON_ICE_URLS = null;
  private static final String JSON_ICE_USERNAME = null;
  private static final String JSON_ICE_CREDENTIAL = null;
  private static final String JSON_ICE_CUSTOM_SERVERS = null;
  private static final String JSON_ICE_INCLUDE_SERVER = null;
  private static final String JSON_ICE_TRANSPORT_POLICY = null;

  private List<Session.Builder.IceServer> customServers;
  private Session.Builder.IncludeServers includeServers;
  private Session.Builder.TransportPolicy transportPolicy;

  static {
    NativeReporter.loadStaticStrings(IceConfigModel.class, 657);
  }

  /**
   * Only from() calls this. Starting customServers empty means every instance has a non-null list,
   * even for an empty array.
   */
  private IceConfigModel() {
    customServers = new ArrayList<>();
  }

  /**
   * Factory method, parses an ICE JSON configuration into an {@code IceConfigModel} object
   *
   * @param rawIceConfig raw JSON configuration
   * @return {@code IceConfigModel} object containing the parsed JSON values, or null if the JSON could not be parsed
   */
  public static IceConfigModel from(String rawIceConfig) {
    try {
      final JSONObject rootJson = new JSONObject(rawIceConfig);
      final IceConfigModel model = new IceConfigModel();
      final String includeServers = rootJson.optString(NativeReporter.getString(70849));
      // optString yields an empty string for a missing key, so only a case-insensitive match of
      // Custom's name selects Custom. For example, "custom" gives Custom, while an absent key or
      // "foo" gives All.
      model.includeServers = includeServers.equalsIgnoreCase(Session.Builder.IncludeServers.Custom.toString()) ? Session.Builder.IncludeServers.Custom : Session.Builder.IncludeServers.All;
      final String transportPolicy = rootJson.optString(NativeReporter.getString(70850));
      // The same rule applies here: only a case-insensitive match of Relay's name selects Relay.
      model.transportPolicy = transportPolicy.equalsIgnoreCase(Session.Builder.TransportPolicy.Relay.toString()) ? Session.Builder.TransportPolicy.Relay : Session.Builder.TransportPolicy.All;
      final JSONArray customServersJsonArray = rootJson.optJSONArray(NativeReporter.getString(70851));
      // A missing custom servers array throws NullPointerException, which the handler below
      // catches, so null is returned.
      Objects.requireNonNull(customServersJsonArray);
      for (int i = 0; i < customServersJsonArray.length(); i++) {
        final JSONObject currentObj = customServersJsonArray.optJSONObject(i);
        // A non-object entry comes back null, so this call throws NullPointerException and the
        // whole parse returns null.
        final String username = currentObj.optString(NativeReporter.getString(70852));
        final String credential = currentObj.optString(NativeReporter.getString(70853));
        final JSONArray urls = currentObj.optJSONArray(NativeReporter.getString(70854));
        // Each URL becomes its own IceServer that shares the entry's username and credential, so
        // an entry with two URLs adds two servers. A missing urls array fails the whole parse.
        for (int j = 0; j < Objects.requireNonNull(urls).length(); j++) {
          model.customServers.add(new Session.Builder.IceServer(urls.getString(j), username, credential));
        }
      }
      return model;
    } catch (JSONException | NullPointerException ex) {
      Logger.e(LOG_TAG, NativeReporter.getString(70855), ex.getMessage());
      return null;
    }
  }

  /**
   * Returns the model's own list rather than a copy.
   */
  public List<Session.Builder.IceServer> getCustomServers() {
    return customServers;
  }

  public Session.Builder.IncludeServers getIncludeServers() {
    return includeServers;
  }

  public Session.Builder.TransportPolicy getTransportPolicy() {
    return transportPolicy;
  }
}
