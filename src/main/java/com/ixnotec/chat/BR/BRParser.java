/*
 * Parses a JSON rules document on a background thread into a list of BusinessRuleType objects and
 * a Constants table, then reports the outcome to weakly held listeners. doInBackground descends
 * three nested objects by key. It hands one key's object to parseConstants and every entry under
 * another key to parseRules, and skips all other keys. parseRules fills each rule by calling
 * parseEvent and getEvent for event blocks, the recursive parseAbstractCondition for conditions,
 * and getDatum and getData for action data. Results build up in the rules and constants fields,
 * which callers read after the task ends; onPostExecute reports only a status of 200 or 500.
 */
package com.ixnotec.chat.BR;

import android.os.AsyncTask;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.BR.BRPojo.AbstractCondition;
import com.ixnotec.chat.BR.BRPojo.AbstractEventType;
import com.ixnotec.chat.BR.BRPojo.Action;
import com.ixnotec.chat.BR.BRPojo.BusinessRuleType;
import com.ixnotec.chat.BR.BRPojo.ConditionType;
import com.ixnotec.chat.BR.BRPojo.Constants;
import com.ixnotec.chat.BR.BRPojo.CustomEvent;
import com.ixnotec.chat.BR.BRPojo.Event;
import com.ixnotec.chat.BR.BRPojo.Events;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.logger.NLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import strings.E;

/**
 * The parsed data lives on the instance, so one parser instance holds the result of one run and is
 * read through getRules and getConstants afterwards.
 */
public class BRParser extends AsyncTask<InputStream, Void, Boolean> {
    /**
     * Weak references let the listeners be collected while parsing runs; in that case the result
     * is dropped without a callback.
     */
    WeakReference<OnErrorListener> errorRef;
    WeakReference<OnSuccessListener<Response>> successRef;

    @Override
    protected Boolean doInBackground(InputStream... ips) {
        // Only the first stream is read; any further streams passed to execute are ignored.
        InputStream ip = ips[0];

        JsonReader jr = null;
        try {
            // The second argument is used as the charset name for decoding; an unsupported name
            // raises UnsupportedEncodingException, an IOException, so the parse reports failure.
            jr = new JsonReader(new InputStreamReader(ip, E.a(16920)));

            // The top level must be an object; any other token throws IllegalStateException, which
            // is caught below.
            jr.beginObject();
            while (jr.hasNext()) {
                String body = jr.nextName();
                // Only the matching top-level key is descended into; every other value is skipped
                // whole so the reader stays aligned with the next name.
                if (body.equals(E.a(16921))) {
                    jr.beginObject();
                    while (jr.hasNext()) {
                        String response = jr.nextName();
                        if (response.equals(E.a(16922))) {
                            parseConstants(jr);
                        } else if (response.equals(E.a(16923))){
                            // This object is scanned for the rule entry; its other keys are
                            // skipped.
                            jr.beginObject();
                            while (jr.hasNext()) {
                                String rules = jr.nextName();
                                if (rules.equals(E.a(16924))) {
                                    //for multiple Rules
                                    if (jr.peek() == JsonToken.BEGIN_ARRAY) {
                                        jr.beginArray();
                                        while (jr.hasNext()) {
                                            parseRules(jr);
                                        }
                                        jr.endArray();
                                    }
                                    //for single Rule
                                    else {
                                        parseRules(jr);
                                    }
                                } else {
                                    jr.skipValue();
                                }
                            }
                            jr.endObject();

                        } else {
                            jr.skipValue();
                        }
                    }
                    jr.endObject();
                } else {
                    jr.skipValue();
                }
            }
            jr.endObject();
            // Returns true only if the whole document is read through its final closing brace. An
            // IOException, an IllegalStateException from an unexpected token or a
            // NumberFormatException from a rule's number falls through to false.
            return true;
        } catch (IOException e) {
            NLog.e(e.getMessage());
        } catch (IllegalStateException e) {
            NLog.e(e.getMessage());
        } catch (NumberFormatException e) {
            NLog.e(e.getMessage());
        } finally {
            // Closing the JsonReader also closes the underlying reader and stream; a failure here
            // is only logged and does not change the returned result.
            try {
                if (jr != null)
                    jr.close();
            } catch (IOException e) {
                NLog.e(e.getMessage());
            }
        }
        // Reached only after one of the caught exceptions.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // Runs on the main thread. Only a status code is delivered; the parsed data must be
        // fetched through getRules and getConstants.
        if (aBoolean) {
            Response response = new Response();
            response.setStatusCode(200);

            if (successRef.get() != null)
                successRef.get().onResponse(response);
        } else {
            Response response = new Response();
            response.setStatusCode(500);
            // The referent is read once into a local, so the null check and the call see the same
            // object.
            OnErrorListener errorListener = errorRef.get();
            if (errorListener != null) {
                errorListener.onErrorResponse(response);
            }
        }
    }

    /**
     * Either listener may be null; a null referent behaves like a collected one and suppresses
     * that callback.
     */
    public BRParser(OnSuccessListener<Response> success, OnErrorListener errorListener) {
        errorRef = new WeakReference<OnErrorListener>(errorListener);
        successRef = new WeakReference<OnSuccessListener<Response>>(success);
    }

    /**
     * Appended to by parseRules in document order, one BusinessRuleType per rule object.
     */
    List<BusinessRuleType> rules = new ArrayList<>();
    /**
     * Filled by getConstant through setConstants, one entry per constant object.
     */
    Constants constants = new Constants();

    /**
     * Reads one constant group value. It recurses into arrays so that each element object becomes
     * its own entry under the same group name. Inside an object, the field matching E.a(16910)
     * gives the entry name and the field matching E.a(16911) gives the value. Both start as
     * E.a(16909) and keep it when their field is absent.
     */
    private void getConstant(String name, JsonReader jr) throws IOException {
        if (jr.peek() == JsonToken.BEGIN_ARRAY) {
            jr.beginArray();
            while (jr.hasNext()) {
                getConstant(name, jr);
            }
            jr.endArray();
        } else if (jr.peek() == JsonToken.BEGIN_OBJECT) {
            jr.beginObject();
            String constantName = E.a(16909);
            Object constantValue = constantName;
            while (jr.hasNext()) {
                String constant = jr.nextName();
                if (constant.equals(E.a(16910))) {
                    constantName = jr.nextString();
                } else if (constant.equals(E.a(16911))) {
                    // The group name picks the value type: a name containing E.a(16912) reads a
                    // boolean, else one containing E.a(16913) reads an int, else a string. A token
                    // of the wrong type throws IllegalStateException and fails the whole parse.
                    constantValue = name.contains(E.a(16912)) ? jr.nextBoolean() :
                            name.contains(E.a(16913)) ? jr.nextInt() :
                                    jr.nextString();
                } else {
                    jr.skipValue();
                }
            }
            // Stored once, after every field of the object is read, so field order inside the
            // object does not matter.
            constants.setConstants(constantName, constantValue);
            jr.endObject();
        }
    }

    /**
     * Renders one datum field as a string. For the key matching E.a(16914) the raw string is
     * returned. For E.a(16915) the key is joined to the value with E.a(16916). For a nested
     * object, E.a(16917) and E.a(16916) are prepended to the recursive rendering of its pair.
     */
    private String getData(JsonReader jr, String datumKey) throws IOException {
        if (datumKey.equals(E.a(16914))) {
            return jr.nextString();
        } else if (datumKey.equals(E.a(16915)))
            return datumKey + E.a(16916) + jr.nextString();
        else {
            StringBuilder sb = new StringBuilder();
            //for nested objects
            if (jr.peek() == JsonToken.BEGIN_OBJECT) {
                jr.beginObject();
                sb.append(E.a(16917) + E.a(16916));
                // Only one pair is read before endObject, so a nested object must hold exactly one
                // pair or IllegalStateException is thrown.
                sb.append(getData(jr, jr.nextName()));
                jr.endObject();
            } else {
                sb.append(jr.nextString());
                // Example: key k with the value "" yields "k", so an empty value never produces an
                // empty datum string.
                if (sb.toString().isEmpty())
                    sb.append(datumKey);
            }
            return sb.toString();
        }
    }

    /**
     * Called with the reader inside the action's datum wrapper object. If the wrapper's first name
     * matches E.a(16918), its value is read into a map, whether that value is one object or an
     * array of them; otherwise the value is skipped and the map is empty. A later duplicate key
     * overwrites the earlier entry.
     */
    private HashMap<String, String> getDatum(JsonReader jr) throws IOException {
        HashMap<String, String> datum = new HashMap<>();
        String datumName = jr.nextName();
        if (datumName.equals(E.a(16918))) {
            //Array of Datum
            if (jr.peek() == JsonToken.BEGIN_ARRAY) {
                jr.beginArray();
                while (jr.hasNext()) {
                    jr.beginObject();
                    // Swallowing IllegalStateException drops one malformed entry instead of
                    // failing the whole parse, as long as endObject can still close it.
                    try {
                        String datumKey = jr.nextName();
                        // Two-field entry: when the first key matches, its string becomes the map
                        // key and the second field the value; otherwise the first field is the
                        // value and the second field, passed through getData, becomes the key.
                        if (datumKey.equals(E.a(16919))) {
                            String tempDatumKey = jr.nextString();
                            String datumValue = getData(jr, jr.nextName());
                            datum.put(tempDatumKey, datumValue);
                        } else {
                            String datumValue = getData(jr, datumKey);
                            String tempDatumKey = getData(jr, jr.nextName());
                            datum.put(tempDatumKey, datumValue);
                        }
                    } catch (IllegalStateException e) {
                    }
                    jr.endObject();
                }
                jr.endArray();
            } else {
                //single datum
                jr.beginObject();
                try {
                    String datumKey = jr.nextName();
                    // Unlike the array path, which needs an exact match, the single-entry path
                    // accepts any first key that contains E.a(16919).
                    if (datumKey.contains(E.a(16919))) {
                        String tempDatumKey = jr.nextString();
                        String tempDatumValue = getData(jr, jr.nextName());
                        datum.put(tempDatumKey, tempDatumValue);
                    } else {
                        String datumValue = getData(jr, datumKey);
                        String tempDatumKey = getData(jr, jr.nextName());
                        datum.put(tempDatumKey, datumValue);
                    }
                } catch (IllegalStateException e) {
                }
                jr.endObject();
            }
        } else {
            jr.skipValue();
        }
        return datum;
    }

    /**
     * Each name in this object is a constant group; it is passed to getConstant so that the name
     * can choose the value type.
     */
    private void parseConstants(JsonReader jr) throws IOException {
        jr.beginObject();
        while (jr.hasNext()) {
            String name = jr.nextName();
            getConstant(name, jr);
        }
        jr.endObject();
    }

    /**
     * Returns the same object that parsing fills, so its contents are complete only after the task
     * finishes.
     */
    public Constants getConstants() {
        return constants;
    }

    /**
     * Reads one event object. A key matching E.a(16925) yields an Event whose type is looked up
     * with Events.fromValue; any other key yields a CustomEvent holding the raw string. When there
     * are several pairs, the last one decides the result; an empty object returns null.
     */
    public AbstractEventType getEvent(JsonReader jr) throws IOException {
        AbstractEventType abstractEventType = null;
        jr.beginObject();
        while (jr.hasNext()) {
            String event = jr.nextName();
            if (event.equals(E.a(16925))) {
                abstractEventType = new Event();
                ((Event) abstractEventType).setEventType(Events.fromValue(jr.nextString()));
            } else {
                abstractEventType = new CustomEvent();
                ((CustomEvent) abstractEventType).setEvent(jr.nextString());

            }
        }
        jr.endObject();
        return abstractEventType;
    }

    public List<BusinessRuleType> getRules() {
        return rules;
    }

    /**
     * Recursively turns a condition value into nested lists. An array becomes a list of nested
     * lists or plain strings; an object becomes one AbstractCondition per key; any other token
     * returns null unread so the caller reads it. Example: {"x":["a",{"y":true}]} gives an
     * AbstractCondition x whose conditions are "a" and a list holding AbstractCondition y with
     * value "true".
     */
    public List<Object> parseAbstractCondition(JsonReader jr) throws IOException {

        //JSONArray -> nested condition lists or plain values
        if (jr.peek() == JsonToken.BEGIN_ARRAY) {
            jr.beginArray();
            List<Object> abstractConditionList = new ArrayList<>();
            while (jr.hasNext()) {
                //recursive call
                List<Object> condition = null;
                // A null return means nothing was consumed, so the element is a scalar read with
                // nextString; a boolean or null element inside an array throws
                // IllegalStateException here.
                if ((condition = parseAbstractCondition(jr)) == null) {
                    String test = jr.nextString();
                    abstractConditionList.add(test);
                } else {
                    abstractConditionList.add(condition);
                }
            }
            jr.endArray();
            return abstractConditionList;
        }
        //JSONObject -> Single {} braces
        else if (jr.peek() == JsonToken.BEGIN_OBJECT) {
            jr.beginObject();
            List<Object> abstractConditionList = new ArrayList<>();
            while (jr.hasNext()) {
                AbstractCondition abstractCondition = new AbstractCondition();

                String type = jr.nextName();
                abstractCondition.setType(type);

                //recursive call
                List<Object> condition = parseAbstractCondition(jr);
                //a plain value: boolean or string
                if (condition == null) {
                    // Booleans are stored as "true" or "false" so that every value is kept as a
                    // string.
                    if (jr.peek() == JsonToken.BOOLEAN) {
                        boolean bool = jr.nextBoolean();
                        String stringValueOfBoolean = String.valueOf(bool);
                        abstractCondition.setValue(stringValueOfBoolean);
                    } else {
                        String test = jr.nextString();
                        abstractCondition.setValue(test);
                    }
                } else {
                    abstractCondition.setConditions(condition);
                }
                abstractConditionList.add(abstractCondition);
            }
            jr.endObject();
            return abstractConditionList;
        }
        //a string value is read by the caller
        else if (jr.peek() == JsonToken.STRING) {
            return null;
        }
        else
            return null;
    }

    /**
     * Builds the When of a condition. Under the key matching E.a(16926), each child value, one
     * object or an array, is parsed by getEvent and appended to a single Or, whatever the child's
     * name. The key matching E.a(16927) sets one event directly, and any other key is skipped.
     */
    public ConditionType.When parseEvent(JsonReader jr) throws IOException {
        jr.beginObject();
        ConditionType.When when = new ConditionType.When();
        while (jr.hasNext()) {
            String event = jr.nextName();
            if (event.equals(E.a(16926))) {
                jr.beginObject();
                ConditionType.When.Or or = new ConditionType.When.Or();
                while (jr.hasNext()) {
                    // The child name is read and discarded only to reach its value.
                    jr.nextName();
                    if (jr.peek() == JsonToken.BEGIN_ARRAY) {
                        jr.beginArray();
                        while (jr.hasNext()) {
                            AbstractEventType abstractEvent = getEvent(jr);
                            or.getAbstractEvent().add(abstractEvent);
                        }
                        jr.endArray();
                    } else {
                        AbstractEventType abstractEvent = getEvent(jr);
                        or.getAbstractEvent().add(abstractEvent);
                    }
                }
                when.setOr(or);
                jr.endObject();
            } else if (event.equals(E.a(16927))) {
                AbstractEventType abstractEvent = getEvent(jr);
                when.setAbstractEvent(abstractEvent);
            } else {
                jr.skipValue();
            }
        }
        jr.endObject();
        return when;
    }

    /**
     * Reads one rule object and appends it to rules only after its closing brace, so a rule that
     * throws midway is never added. Unknown attributes are skipped, and an absent attribute leaves
     * its setter uncalled.
     */
    public void parseRules(JsonReader jr) throws IOException {
        jr.beginObject();
        BusinessRuleType rule = new BusinessRuleType();
        while (jr.hasNext()) {
            String attributeName = jr.nextName();
            if (attributeName.equals(E.a(16928))) {
                // Id, priority and threshold arrive as JSON strings. Text that is not numeric
                // throws NumberFormatException, which doInBackground catches so the parse
                // reports failure.
                rule.setId(Integer.parseInt(jr.nextString()));
            } else if (attributeName.equals(E.a(16929))) {
                // Must be a JSON boolean; a quoted value throws IllegalStateException.
                rule.setActive(jr.nextBoolean());
            } else if (attributeName.equals(E.a(16930))) {
                rule.setPriority(Integer.parseInt(jr.nextString()));
            } else if (attributeName.equals(E.a(16931))) {
                // Example: the string "0.75" becomes 0.75.
                rule.setQThreshold(Double.parseDouble(jr.nextString()));
            } else if (attributeName.equals(E.a(16932))) {
                jr.beginObject();
                ConditionType condition = new ConditionType();
                while (jr.hasNext()) {
                    String conditionAttribute = jr.nextName();
                    if (conditionAttribute.equals(E.a(16933))) {
                        ConditionType.When when = parseEvent(jr);
                        condition.setWhen(when);
                    } else if (conditionAttribute.equals(E.a(16934))) {
                        jr.skipValue();
                    } else {
                        // Any other key names a condition type, and its value is parsed
                        // recursively into that condition's list.
                        AbstractCondition abstractCondition = new AbstractCondition();
                        abstractCondition.setType(conditionAttribute);
                        List<Object> abstractConditionList = parseAbstractCondition(jr);
                        abstractCondition.setConditions(abstractConditionList);
                        //only one abstract condition is kept in condition
                        condition.setAbstractCondition(abstractCondition);
                    }

                }
                // Set after the loop, so the condition carries its When and the last abstract
                // condition seen.
                rule.setCondition(condition);
                jr.endObject();
            } else if (attributeName.equals(E.a(16935))) {
                jr.beginObject();
                while (jr.hasNext()) {
                    String actionAttribute = jr.nextName();
                    // If the action key appears more than once, the last Action read replaces the
                    // earlier one.
                    if (actionAttribute.equals(E.a(16936))) {
                        jr.beginObject();
                        Action action = new Action();
                        while (jr.hasNext()) {
                            String s = jr.nextName();
                            if (s.equals(E.a(16937))) {
                                action.setName(jr.nextString());
                            } else if (s.equals(E.a(16938))) {
                                //datum can be array and single
                                jr.beginObject();
                                // getDatum reads only the wrapper's first pair; the surrounding
                                // beginObject and endObject open and close the wrapper itself.
                                action.setDatum(getDatum(jr));
                                jr.endObject();
                            } else {
                                jr.skipValue();
                            }
                        }
                        jr.endObject();
                        rule.setAction(action);
                    } else {
                        jr.skipValue();
                    }
                }
                jr.endObject();
            } else {
                jr.skipValue();
            }
        }
        jr.endObject();
        rules.add(rule);
    }
}
