/*
 * Builds guide report events as JSON objects and posts them in batches to a server through a
 * Volley request queue. init must run first: it stores the host and queue and builds eventParams,
 * the shared base fields that every event starts from before adding its own fields.
 * RenderingEngine calls automatonStartedEvent when a guide starts, customerResponded when a later
 * node is rendered in reply to an answer, and automatonEnded when the guide ends. Each of these
 * assembles a JSONArray of one to three events, using contentSendToCustomer and
 * getCustomerResponded as builders, and hands it to sendToServer. All state is static and shared
 * by every caller.
 */
package com.ixnotec.richengine;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class GuideEventsService {

    static final String GUIDEPATH = null;
    private static StringBuilder host;
    private static RequestQueue requestQueue;
    /**
     * Stays null until init is called with non-null args; while it is null, automatonEnded and
     * automatonStartedEvent return without reporting, and both builders return null.
     */
    static JSONObject eventParams;

    static {
        // Runs once when the class is loaded, so it happens before any lookup made by the static
        // methods below.
        NativeReporter.initClass(GuideEventsService.class, 816);
    }

    //report when the guide ended
    public static void automatonEnded(String currentNode, String presentedQuestion, String guideStatus, boolean succeeded, boolean isCustomerResponded, GuideInfo guideInfo) {
        if(eventParams == null) {
            return;
        }

        try {
            // Copying through a string round trip gives a new object, so the fields added here
            // never leak into the shared eventParams or into later events.
            JSONObject guideEndedEvent = new JSONObject(eventParams.toString());
            guideEndedEvent.put(NativeReporter.lookup(61680), NativeReporter.lookup(61681));
            guideEndedEvent.put(NativeReporter.lookup(61682), NativeReporter.lookup(61683));
            guideEndedEvent.put(NativeReporter.lookup(61684), guideInfo.getId());
            guideEndedEvent.put(NativeReporter.lookup(61685), guideInfo.getName());
            guideEndedEvent.put(NativeReporter.lookup(61686), guideInfo.getType());
            guideEndedEvent.put(NativeReporter.lookup(61687), currentNode);
            guideEndedEvent.put(NativeReporter.lookup(61688), isCustomerResponded ? NativeReporter.lookup(61689) : NativeReporter.lookup(61690));
            guideEndedEvent.put(NativeReporter.lookup(61691), succeeded ? NativeReporter.lookup(61692) : NativeReporter.lookup(61693));

            JSONArray params = new JSONArray();
            // When the customer responded, the response event goes first at index 0 and the end
            // event follows at index 1; otherwise the array holds only the end event.
            if(isCustomerResponded) {
                // currentNode fills the node field, presentedQuestion the previous question, and
                // guideStatus the current question slot of the response event.
                JSONObject contentSendsToCustomer = getCustomerResponded(guideInfo.getId(), currentNode, presentedQuestion, guideStatus);
                params.put(0, contentSendsToCustomer);
                params.put(1, guideEndedEvent);
            } else {
                params.put(0, guideEndedEvent);
            }

            //send request
            sendToServer(params);
        } catch (JSONException e) {
            // On a JSON failure the stack trace is printed and nothing is sent for this call.
            e.printStackTrace();
        }
    }


    //report when the guide started.
    public static void automatonStartedEvent(String nameOfTheFirstNode, String question, GuideInfo guideInfo) {
        // These two keys are shared by the two events built below.
        String status = NativeReporter.lookup(61694);
        String eventName = NativeReporter.lookup(61695);
        if(eventParams == null) {
            return;
        }
        try {
           JSONObject eventAutomatonSend = new JSONObject(eventParams.toString());
            eventAutomatonSend.put(eventName, NativeReporter.lookup(61696));
            eventAutomatonSend.put(status, NativeReporter.lookup(61697));
            eventAutomatonSend.put(NativeReporter.lookup(61698), guideInfo.getId());

            // Built from its own copy of eventParams, so it carries the base fields but none of
            // the fields added to eventAutomatonSend.
            JSONObject guideSendSuccessful = new JSONObject(eventParams.toString());
            guideSendSuccessful.put(eventName, NativeReporter.lookup(61699));
            guideSendSuccessful.put(status, NativeReporter.lookup(61700));
            guideSendSuccessful.put(NativeReporter.lookup(61701), guideInfo.getId());
            guideSendSuccessful.put(NativeReporter.lookup(61702), guideInfo.getName());
            guideSendSuccessful.put(NativeReporter.lookup(61703), guideInfo.getType());
            // The value is a fixed prefix joined to a field read from eventParams; get throws
            // JSONException when that field is absent, which skips the whole send.
            guideSendSuccessful.put(NativeReporter.lookup(61704),  NativeReporter.lookup(61705)  + eventParams.get(NativeReporter.lookup(61706)));
            guideSendSuccessful.put(NativeReporter.lookup(61707), NativeReporter.lookup(61708));

            JSONArray params = new JSONArray();
            params.put(0, eventAutomatonSend);
            params.put(1, guideSendSuccessful);
            // The third event describes the first node; its question is the text RenderingEngine
            // got from rendering that node, and is null when the node was not found.
            params.put(2, contentSendToCustomer(guideInfo.getId(), nameOfTheFirstNode, question));
            sendToServer(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * get the json object for the content sent to the customer event.
     */
    public static JSONObject contentSendToCustomer(String guideId, String nodeDescription, String textDescription) {
        // Returns null when init has not built eventParams; if a put fails later, the partly
        // filled object is still returned.
        JSONObject contentSendTOCustomer = null;
        try {
            if(eventParams == null) {
                return contentSendTOCustomer;
            }
            contentSendTOCustomer = new JSONObject(eventParams.toString());
            contentSendTOCustomer.put(NativeReporter.lookup(61709), NativeReporter.lookup(61710));
            contentSendTOCustomer.put(NativeReporter.lookup(61711), NativeReporter.lookup(61712));
            contentSendTOCustomer.put(NativeReporter.lookup(61713), guideId);
            contentSendTOCustomer.put(NativeReporter.lookup(61714), nodeDescription);
            contentSendTOCustomer.put(NativeReporter.lookup(61715), textDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentSendTOCustomer;
    }

    //the customer responded to question event
    public static void customerResponded(String lastQuestion, String question, String textDescription, String lastNode, String lastNodeName, GuideInfo guideInfo) {
        try {
            JSONArray params = new JSONArray();
            // The first event records the answer against lastNodeName and lastQuestion; the second
            // describes the newly shown question at lastNode.
            JSONObject contentSendsToCustomer = getCustomerResponded(guideInfo.getId(), lastNodeName, lastQuestion, textDescription);
            params.put(0, contentSendsToCustomer);
            params.put(1, contentSendToCustomer(guideInfo.getId(), lastNode, question));
            sendToServer(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static JSONObject getCustomerResponded(String guideId, String nodeDescription, String previousQuestion, String currentQuestion) {
        JSONObject customerResponsed = null;
        try {
            if(eventParams == null) {
                return customerResponsed;
            }
            customerResponsed = new JSONObject(eventParams.toString());
            customerResponsed.put(NativeReporter.lookup(61716), NativeReporter.lookup(61717));
            customerResponsed.put(NativeReporter.lookup(61718), NativeReporter.lookup(61719));
            customerResponsed.put(NativeReporter.lookup(61720), guideId);
            customerResponsed.put(NativeReporter.lookup(61721), nodeDescription);
            customerResponsed.put(NativeReporter.lookup(61722), previousQuestion);
            customerResponsed.put(NativeReporter.lookup(61723), currentQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customerResponsed;

    }

    /**
     * host and queue are replaced on every call, but when args is null eventParams keeps whatever
     * an earlier call set. hostUrl must not be null, since the StringBuilder constructor throws on
     * a null string.
     */
    public static void init(Map<String,String> args, String platform, String hostUrl, RequestQueue queue) {
        String divQT = NativeReporter.lookup(61724);
        String app = NativeReporter.lookup(61725);
        String div = NativeReporter.lookup(61726);
        host = new StringBuilder(hostUrl);
        requestQueue = queue;
        if (args == null) {
            return;
        }
        eventParams = new JSONObject();
        try {
            eventParams.put(app, args.get(app));
            eventParams.put(NativeReporter.lookup(61727), args.get(NativeReporter.lookup(61728)));
            eventParams.put(NativeReporter.lookup(61729), args.get(NativeReporter.lookup(61730)));
            eventParams.put(NativeReporter.lookup(61731), platform);
            // A missing entry is stored as the number -1 rather than a string; for example, args
            // with no such key yields -1 in every event.
            eventParams.put(div, args.get(div) != null ? args.get(div) : Integer.valueOf(-1));
            eventParams.put(NativeReporter.lookup(61732), NativeReporter.lookup(61733));
            eventParams.put(NativeReporter.lookup(61734), args.get(divQT) != null ? args.get(divQT) : Integer.valueOf(-1));
            eventParams.put(NativeReporter.lookup(61735), NativeReporter.lookup(61736));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The service for post the report to the server using the {@link #requestQueue}.
     */
    static void sendToServer( final JSONArray params) {
        // A fresh StringBuilder is made from host so that appending the path suffix does not grow
        // the shared host across calls.
        String url =
                new StringBuilder(host).append(NativeReporter.lookup(61737)).toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // the response is not used
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // errors are ignored
                    }
                }) {
            @Override
            public String getBodyContentType() {
                return NativeReporter.lookup(40);
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams to build the form-encoded body; the whole event array is
                // serialized into the value of one parameter.
                Map<String, String> parameters  = new HashMap<>();
                String jArray = params.toString();
               parameters.put( NativeReporter.lookup(41), jArray);
                return parameters;
            }
        };
        // Adding to the queue returns at once and the request runs asynchronously, so sendToServer
        // never waits for or sees the result; requestQueue must have been set by init.
        requestQueue.add(stringRequest);
    }

}
