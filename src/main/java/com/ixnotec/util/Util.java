/*
 * Static helpers for the messaging screens, most of which read configuration from the
 * NuanMessaging singleton. They cover string lookup with overrides, push-form URL assembly, device
 * and variable JSON for a session, URL host checks against a configured domain list, keyboard show
 * and hide, WebView setup and forwarding data passes. The class keeps no state of its own, and
 * each call reads the singleton again, so results follow whatever it holds at that moment.
 */
package com.ixnotec.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.chat.DataPassAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.components.NuanceMessagingFragment;
import com.ixnotec.chat.persistence.ChatData;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public final class Util {

  /**
   * Delegates with a default fetched from NativeReporter; if that default is empty, the Android
   * resource is used instead.
   */
  public static String getStringResource(Context context, String property, int defValRes) {
    return getStringResource(context, property, defValRes, NativeReporter.getString(55193));
  }

  /**
   * An entry in the singleton's resource map wins. Otherwise defVal is kept unless it is empty, in
   * which case the string resource defValRes is loaded. defVal must be non-null when there is no
   * override, because isEmpty is called on it.
   */
  public static String getStringResource(Context context, String property, int defValRes, String defVal) {

    if (NuanMessaging.getInstance().getResources() != null && NuanMessaging.getInstance()
        .getResources().containsKey(property)) {
      defVal = (String) NuanMessaging.getInstance().getResources().get(property);
    }
    else if (defVal.isEmpty()) {
      defVal = context.getResources().getString(defValRes);
    }

    return defVal;
  }

  /**
   * Returns null when pushForm, the group id or the business unit id is missing. Otherwise it
   * appends fixed segments and singleton values in a set order onto the tag server URL, adding
   * refId at the end only when it is non-null.
   */
  public static String constructPFURL(String pushForm, String refId) {
    String groupId = NuanMessaging.getInstance().getGroupID();
    String bUnit = NuanMessaging.getInstance().getBusinessUnitID();
    if (pushForm == null || groupId == null || bUnit == null) {
      return null;
    }

    StringBuilder url = new StringBuilder(NuanMessaging.getInstance().getTagServerURL());
    url.append(NativeReporter.getString(55173));
    url.append(NativeReporter.getString(55174));
    url.append(NuanMessaging.getInstance().getSiteID());
    url.append(NativeReporter.getString(55175));
    url.append(pushForm);
    url.append(NativeReporter.getString(55176));
    url.append(bUnit);
    url.append(NativeReporter.getString(55177));
    url.append(groupId);
    url.append(NativeReporter.getString(55178));
    url.append(NuanMessaging.getInstance().getEngagementID());
    url.append(NativeReporter.getString(55179));
    url.append(NuanMessaging.getInstance().getCustomerID());
    if (refId != null) {
      url.append(NativeReporter.getString(55180));
      url.append(refId);
    }

    return url.toString();
  }

  /**
   * COMPLEX_UNIT_DIP scales the value by display density, and the cast truncates any fraction; for
   * example, 10 at density 2.0 gives 20.
   */
  public static int convertpxtodp(int pixel, Context context) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, context.getResources().getDisplayMetrics());
  }

  /**
   * If the pattern matches, its first group replaces the message. In either case getFirstWord then
   * cuts the result before its first marker.
   */
  public static String extractMessageValue(String webViewMessage) {
    Pattern pattern = Pattern.compile(NativeReporter.getString(55181));
    Matcher matcher = pattern.matcher(webViewMessage);
    if (matcher.find()) {
      webViewMessage = matcher.group(1);
    }
    return getFirstWord(webViewMessage);
  }


  /**
   * A model name that already starts with the manufacturer is used alone. Otherwise the
   * manufacturer and model are joined with the separator string. In both cases the first letter is
   * upper-cased.
   */
  public static String getDeviceName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL.replace(NativeReporter.getString(55182), NativeReporter.getString(55183));
    if (model.startsWith(manufacturer)) {
      return Character.toUpperCase(model.charAt(0)) + model.substring(1);
    } else {
      return Character.toUpperCase(manufacturer.charAt(0)) + manufacturer.substring(1) + NativeReporter.getString(55183) + model;
    }
  }

  /**
   * Keeps only the text before the first marker; null or marker-free input is returned unchanged.
   */
  private static String getFirstWord(String webViewMessage) {
    if (webViewMessage != null && webViewMessage.contains(NativeReporter.getString(55184))) {
      int index = webViewMessage.indexOf(NativeReporter.getString(55184));
      webViewMessage = webViewMessage.substring(0, index);
    }
    return webViewMessage;
  }

  /**
   * Adds the engagement and customer ids (a fallback string when either is null) and a device
   * entry of OS release plus device name. It then adds the configured map entries, followed by the
   * configured JSONObject entries, and each put overwrites any earlier key of the same name.
   */
  public static JSONObject getNinaVars() throws JSONException {
    NuanMessaging api = NuanMessaging.getInstance();

    JSONObject json = new JSONObject();

    String engagementId = api.getEngagementID() != null ? api.getEngagementID() : NativeReporter.getString(55185);
    String customId = api.getCustomerID() != null ? api.getCustomerID() : NativeReporter.getString(55185);

    json.put(NativeReporter.getString(55186),engagementId);
    json.put(NativeReporter.getString(55187),customId);
    String ninaJson = NativeReporter.getString(55188) + android.os.Build.VERSION.RELEASE + NativeReporter.getString(55189) + getDeviceName();
    json.put(NativeReporter.getString(55190), ninaJson);

    // Add the configured nina vars as key and value.
    if (api.getNinaVars() != null && api.getNinaVars().size() > 0) {
      for (Map.Entry<String, String> item: api.getNinaVars().entrySet()) {
        json.put(item.getKey(),item.getValue());
      }
    }

    // Add the entries of the configured nina vars JSONObject
    if (api.getNinaVarsObject() != null) {
      Iterator<String> getEngagementIterator = api.getNinaVarsObject().keys();
      while (getEngagementIterator.hasNext()) {
        String key = getEngagementIterator.next();
        Object value = api.getNinaVarsObject().get(key);
        // A JSONException from one value is swallowed, so the remaining entries are still copied.
        try {
          json.put(key, value);
        } catch (JSONException e) {
        }
      }
    }
    return json;
  }

  public static String getPushFormUrl(String sseMsg) {
    // If the marker is absent the method returns null. If found, the start moves 19 characters
    // past where the marker begins, the text up to the next end marker becomes the push form, and
    // the URL is built without a reference id.
    int pushFormStartIndex = sseMsg.indexOf(NativeReporter.getString(55191));
    if (pushFormStartIndex != -1) {
      pushFormStartIndex = pushFormStartIndex + 19;
      int pushFormEndIndex = sseMsg.indexOf(NativeReporter.getString(55192), pushFormStartIndex);
      return constructPFURL(sseMsg.substring(pushFormStartIndex, pushFormEndIndex), null);
    }
    return null;
  }

  public static void hideKeyboard(View view, Context context) {
    // Focus is cleared first. With a null view nothing is hidden, because the window token comes
    // from the view.
    if (view != null)
      view.clearFocus();

    InputMethodManager imm = (InputMethodManager) context.getSystemService(NativeReporter.getString(55194));
    if (view != null)
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Enables JavaScript and routes link navigation back into the same WebView: the client loads the
   * URL itself and returns false.
   */
  public static void initWebView(WebView webView) {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setVisibility(View.VISIBLE);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
      }
    });
  }

  public static boolean isSanitizedUrl(String url) {
    String strUrl;
    try {
      // The stub handler lets any scheme parse without a registered protocol handler; only the
      // host is used.
      URL obj = new URL(null, url, new URLStreamHandler() {
        @Override
        protected URLConnection openConnection(URL u) {
          return null;
        }
      });
      strUrl = obj.getHost();
    } catch (MalformedURLException | ActivityNotFoundException e) {
      // Malformed input returns false. Otherwise the result is true when no domain list is
      // configured or the list contains the host.
      return false;
    }

    return !isWhiteListedHost(strUrl);
  }

  public static boolean isValidUrl(String url) {
    try {
      URL obj = new URL(url);
      obj.toURI();
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * True only when a domain list is configured and does not contain the host.
   */
  private static boolean isWhiteListedHost(String url) {
    return NuanMessaging.getInstance().getWhiteListDomains() != null && !NuanMessaging.getInstance().getWhiteListDomains().contains(url);
  }

  public static void popChildFromNuanceFragment(FragmentActivity fragmentActivity) {
    // Finds the messaging fragment by its tag and, if present, notifies it. The cast requires that
    // fragment to implement FragmentPopedListener.
    if (fragmentActivity != null) {
      FragmentPopedListener fragmentPopedListener = (FragmentPopedListener) fragmentActivity
          .getSupportFragmentManager().findFragmentByTag(NuanceMessagingFragment.TAG);
      if (fragmentPopedListener != null) {
        fragmentPopedListener.fragmentDetached();
      }
    }
  }

  public static CharSequence removeHtmlBottomPadding(@Nullable CharSequence text) {
    if (text == null) {
      return null;
    }

    // Strips every trailing newline, so "Hi\n\n" becomes "Hi"; inner newlines stay.
    while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
      text = text.subSequence(0, text.length() - 1);
    }
    return text;
  }

  /**
   * Copies each key the iterator yields, with its value from msgObject as a string, into the
   * builder. When the chat is in VA mode it also adds the customer id under a fixed key, then
   * builds the data pass and sends it to the agent. The iterator's keys must exist in msgObject,
   * or get throws.
   */
  public static void sendDataPassFromWV(Iterator<String> it, JSONObject msgObject)
      throws JSONException {
    DataPassAPI.DataPassProps dpb = DataPassAPI.builder();

    while (it.hasNext()) {
      String key = it.next();
      dpb.add(key, String.valueOf(msgObject.get(key)));
    }

    if (ChatData.isIsVA()) {
      String customerId = NuanMessaging.getInstance().getCustomerID();
      dpb.add(NativeReporter.getString(55195), customerId);
    }

    ((DataPassAPI.DataPassBuilder) dpb).build().sendDataPassToAgent();
  }

  public static void showInputKeyboard(View editText, Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(NativeReporter.getString(55196));
    // Focus and showSoftInput are posted to the view's queue so they run on its thread after
    // pending layout work. editText must be an EditText, or the cast throws.
    if (editText != null) {
      final EditText editTextView = (EditText) editText;
      editTextView.post(new Runnable() {

        @Override
        public void run() {
          editTextView.requestFocusFromTouch();
          InputMethodManager lManager = (InputMethodManager) context.getSystemService(NativeReporter.getString(53076));
          lManager.showSoftInput(editTextView, 0);
        }
      });
    }
  }

  public static boolean validateEmailAddress(String emailAddress) {
    // Null is rejected at once. Otherwise the whole address must match the pattern, ignoring case.
    if (emailAddress == null) return false;
    Pattern pattern = Pattern.compile(NativeReporter.getString(55197),
        Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(emailAddress);
    return matcher.matches();
  }
}
