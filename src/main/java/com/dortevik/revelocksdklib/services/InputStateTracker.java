/*
 * Collects four values: an API key plus a first, middle and last part. When all are set and their
 * concatenation differs from the last one reported, it fires the single ChangeListener's onReady.
 * Separately, setLastPart tells every TextChangeListener about changes to the last part, comparing
 * against the stored value before it is overwritten. The three part setters ignore null or empty
 * input, so only reset can clear a part.
 */
package com.dortevik.revelocksdklib.services;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class InputStateTracker {

    public static interface ChangeListener {
        void onReady();
    }

    public static interface TextChangeListener {
        void onTextChanged(String oldText, String newText);
    }

    public final Set changeListeners;
    public String apiKey;
    public String firstPart;
    public String middlePart;
    public String lastPart;
    public boolean hasMiddlePart;
    public boolean hasLastPart;
    public ChangeListener listener;
    /**
     * Concatenation last passed to onReady; it stops the same combination from being reported
     * twice in a row.
     */
    public String lastValue;

    public InputStateTracker() {
        hasMiddlePart = false;
        hasLastPart = false;
        lastValue = NativeReporter.a(14472);
        changeListeners = new HashSet();
    }

    public void addChangeListener(TextChangeListener listener) {
        changeListeners.add(listener);
    }

    public void reset() {
        middlePart = null;
        firstPart = null;
        lastPart = null;
        hasMiddlePart = false;
        hasLastPart = false;
        lastValue = null;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getLastPart() {
        return lastPart;
    }

    public String getMiddlePart() {
        return middlePart;
    }

    public String getFirstPart() {
        return firstPart;
    }

    /**
     * lastValue is updated only when a listener is set. A combination that became ready with no
     * listener is therefore still reported after setListener, at the next setter call.
     */
    public final void notifyListener() {
        String value = firstPart + middlePart + lastPart;
        if (isReady() && !value.equals(lastValue)) {
            if (this.listener!=null) {
                lastValue = value;
                this.listener.onReady();
            }
        }
    }

    public void removeChangeListener(TextChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void setLastPart(String lastPart) {
        // Listeners are notified before the empty check, so passing null or empty still reports a
        // change from the stored value while the stored part stays as it was.
        notifyChangeListeners(lastPart);
        if (lastPart==null || lastPart.isEmpty()) {
            return;
        }
        this.lastPart = lastPart;
        hasLastPart = true;
        this.notifyListener();
    }

    public void setMiddlePart(String middlePart) {
        if (middlePart==null || middlePart.isEmpty()) {
            return;
        }
        hasMiddlePart = true;
        this.middlePart = middlePart;
        notifyListener();
    }

    public void setFirstPart(String firstPart) {
        if (firstPart==null || firstPart.isEmpty()) {
            return;
        }
        this.firstPart = firstPart;
        this.notifyListener();
    }

    public final void notifyChangeListeners(String value) {
        // Fires when the new value differs from the stored lastPart, with null distinct from any
        // string. For example, stored null and new "a" fires, while stored "a" and new "a" does
        // not.
        if ((value==null && lastPart!=null) || (value!=null && !value.equals(lastPart))) {
            Iterator iter = changeListeners.iterator();
            while (iter.hasNext()) {
                TextChangeListener listener = (TextChangeListener) iter.next();
                listener.onTextChanged(lastPart, value);
            }
        }
    }

    /**
     * Unlike the part setters, this accepts null, which makes isReady false.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
        this.notifyListener();
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    /**
     * firstPart has no has-flag, so its non-null check alone covers it; the other two parts need
     * both their flag and a value.
     */
    public boolean isReady() {
        return hasMiddlePart && firstPart!=null && hasLastPart && apiKey!=null && lastPart!=null;
    }
}
