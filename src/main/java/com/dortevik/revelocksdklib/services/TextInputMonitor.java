/*
 * Watches TextViews and turns key-like changes into TextEditRecords in a static pendingEdits list
 * that every instance shares. Static per-field flags are set when a multi-character change passes
 * the clipboard check. Touches from GlobalTouchService set touchPending and the touch time, which
 * the next watched edit uses. applyRemoteEdit feeds edits described in JSON through the same
 * flagging and recording path. sendPendingEdits replays the records into two KeystrokeCollectors,
 * one per field group, and sends a SimEvent with both profiles through EventReporter, then clears
 * the list and the flags.
 */
package com.dortevik.revelocksdklib.services;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.models.SimEvent;
import com.dortevik.revelocksdklib.utils.KeystrokeCollector;
import com.dortevik.revelocksdklib.utils.TextDiffer;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class TextInputMonitor implements ServiceController, GlobalTouchService.TouchListener {

    public static final String unusedTagM = null;
    public static final String unusedTagN = null;
    public static final char nullChar = (char) 0;
    /**
     * Static, so the flags and the pending list are shared across instances; the constructor
     * creates the list only while it is still null.
     */
    public static boolean textChangedFirst;
    public static boolean textChangedSecond;
    public static List pendingEdits;

    public final Logger2 logger;
    public final InputStateTracker inputStateTracker;
    public Context context;
    public final EventReporter uploader;
    public final Map watchers;
    public long lastTouchTime;
    /**
     * Starts true, so an edit can be recorded before any touch; afterTextChanged clears it after
     * recording one key, and each touch sets it again.
     */
    public boolean touchPending;
    /**
     * Last text applyRemoteEdit saw for each field group, used as the before-text for markEdit.
     */
    public String previousValue;
    public String previousOtherValue;
    public final RemoteConfigManager featureGate;
    public final TextDiffer textUtils;
    public ClipboardManager clipboardManager;

    static {
        NativeReporter.a(TextInputMonitor.class, 586);
    }

    public static class TextEditRecord {

        public char keyChar;
        public String value;
        public long touchTime;
        public long editTime;
        public String fieldId;
    }

    @Inject
    public TextInputMonitor(Context context, InputStateTracker inputStateTracker, EventReporter uploader,
                            RemoteConfigManager featureGate, TextDiffer textUtils) {
        this.touchPending = true;
        clipboardManager = null;
        this.previousValue = NativeReporter.a(13648);
        this.previousOtherValue = this.previousValue;
        this.context = context;
        this.inputStateTracker = inputStateTracker;
        this.uploader = uploader;
        this.textUtils = textUtils;
        this.watchers = new HashMap();
        this.logger = new Logger2(this);
        this.featureGate = featureGate;
        if (pendingEdits == null) {
            pendingEdits = new ArrayList();
        }
    }

    /**
     * Watching the same view again first removes its previous watcher, so the map holds at most
     * one watcher per view.
     */
    public void watchTextView(final TextView textView, final String fieldId) {
        logger.logInstance(NativeReporter.a(13651), new Object[]{fieldId, textView.hashCode()});
        if (watchers.containsKey(textView)) {
            textView.removeTextChangedListener((TextWatcher) watchers.get(textView));
        }
        TextWatcher textWatcher = new TextWatcher() {
            public int previousLength;
            public String previousText;
            public char keyChar;

            {
                this.previousText = NativeReporter.a(11001);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A key edit is recorded only while touchPending is set and keyChar holds a
                // character. A shrinking length records a backspace and anything else records
                // keyChar. An empty field records a further backspace every time, so deleting the
                // last character after a touch can record two.
                if (touchPending && this.keyChar > nullChar) {
                    if (this.previousLength > editable.length()) {
                        recordBackspace(editable);
                    } else {
                        recordKeyEdit(editable);
                    }
                    touchPending = false;
                }
                if (editable.length() == 0) {
                    recordBackspace(editable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Length before the change; afterTextChanged and onTextChanged compare against it
                // to tell deletions from insertions.
                this.previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = s.toString();
                // markEdit runs for every change, deletions included, before the early return
                // below.
                markEdit(fieldId, this.previousText, currentText);
                this.previousText = currentText;
                if (s.length() < this.previousLength) return;
                // For a pure insertion the range end becomes start + count, so typing one
                // character at position 3 gives 3 to 4. For a replacement, start is set to before
                // and count is kept as the end, so replacing 2 characters with 3 gives 2 to 3.
                if (before == 0) count += start;
                else start = before;
                try {
                    if (isValidRange(start, count, s)) {
                        // Keeps the first character of the range in upper case; a range rejected
                        // by isValidRange sets the null character, which afterTextChanged treats
                        // as no key.
                        this.keyChar = s.subSequence(start, count).toString().toUpperCase().charAt(0);
                    } else this.keyChar = TextInputMonitor.nullChar;
                } catch (StringIndexOutOfBoundsException ignore) {}
            }

            public void recordBackspace(Editable editable) {
                addEdit('\b', fieldId, editable.toString());
            }

            public void recordKeyEdit(Editable editable) {
                addEdit(this.keyChar, fieldId, editable.toString());
            }
        };
        textView.addTextChangedListener(textWatcher);
        watchers.put(textView, textWatcher);
    }

    /**
     * Requires a non-empty range whose end minus one is within the length; for "abcd", start 2 and
     * end 3 pass, while start 3 and end 3 fail.
     */
    public final boolean isValidRange(int start, int end, CharSequence seq) {
        if (start < end && end-1 <= seq.length()) {
            return true;
        }
        else return false;
    }

    @Override
    public void onTouch2(MotionEvent event) {
        // Uses the network-corrected clock, so touch and edit times share one time base.
        lastTouchTime = NetworkTime.getCorrectedTime();
        touchPending = true;
    }

    public final void addEdit(char keyChar, String fieldId, String value) {
        TextEditRecord editRecord = new TextEditRecord();
        editRecord.fieldId = fieldId;
        editRecord.keyChar = keyChar;
        editRecord.value = value;
        // The touch time is the last touch seen, which several edits can share when no new touch
        // arrives.
        editRecord.touchTime = lastTouchTime;
        editRecord.editTime = NetworkTime.getCorrectedTime();
        pendingEdits.add(editRecord);
        logger.logInstance(NativeReporter.a(13650), new Object[]{fieldId});
    }

    /**
     * An empty text clears the field's flag. A change of more than one character sets it when
     * clipboardContains matches and the change is not a shortening whose trimmed text lies within
     * the old one. The clipboard is checked for the diff when the new text contains the old,
     * otherwise for the whole new text. fieldId equal to NativeReporter.a(13649) selects the first
     * flag and anything else the second.
     */
    private void markEdit(@NonNull String fieldId, @NonNull String previousText, @NonNull String currentText) {
        String diff = this.textUtils.extractChanged(previousText, currentText);
        int previousLength = previousText.length();
        int currentLength = currentText.length();
        if (currentLength == 0) {
            if (fieldId.equals(NativeReporter.a(13649))) {
                textChangedFirst = false;
            } else {
                textChangedSecond = false;
            }
        } else if (Math.abs(diff.length()) > 1) {
            boolean contained = currentText.contains(previousText);
            boolean hasChanged = this.textUtils.clipboardContains(this.clipboardManager, contained ? diff : currentText);
            boolean trimmedContains = false;
            if (currentLength < previousLength && previousText.trim().contains(currentText.trim())) {
                trimmedContains = true;
            }
            if (hasChanged && !trimmedContains) {
                if (fieldId.equals(NativeReporter.a(13649))) {
                    textChangedFirst = true;
                } else {
                    textChangedSecond = true;
                }
            }
        }
    }

    public void applyRemoteEdit(JSONObject jsonObject) {
        String string;
        String fieldId;
        String string2;
        boolean firstField;
        String string3;
        String previousText;
        try {
            // Returns without effect unless the remote config allows this key.
            if (!this.featureGate.isAllowedForKey(NativeReporter.a(13652))) {
                return;
            }
            string = jsonObject.getString(NativeReporter.a(13653));
            fieldId = jsonObject.getString(NativeReporter.a(13654));
            string2 = jsonObject.getString(NativeReporter.a(13655));
            // The third string picks the field group, and the value read into fieldId is treated
            // as the new text throughout.
            firstField = string2.equals(NativeReporter.a(13656));
            if (firstField) {
                string3 = NativeReporter.a(13657);
            } else {
                string3 = NativeReporter.a(13658);
            }
            // If that new text is empty and string lacks the prefix, charAt(-1) throws and the
            // catch drops the whole edit.
            char keyChar = string.startsWith(NativeReporter.a(13659)) ? '\b' : fieldId.charAt(fieldId.length() - 1);
            previousText = firstField ? this.previousValue : this.previousOtherValue;
            // One particular value of string sets the group's flag directly, skipping markEdit's
            // clipboard comparison.
            if (string.equals(NativeReporter.a(13660))) {
                if (firstField) {
                    textChangedFirst = true;
                } else {
                    textChangedSecond = true;
                }
            } else {
                markEdit(string3, previousText, fieldId);
            }
            // The record stores string3 as its field id and the new text as its value; afterwards
            // only the chosen group's previous text is advanced.
            addEdit(keyChar, string3, fieldId);
            this.previousValue = firstField ? fieldId : this.previousValue;
            this.previousOtherValue = firstField ? this.previousOtherValue : fieldId;
        } catch (Exception ignored) {}
    }

    /**
     * Needs the remote-config gate and at least one pending edit. Records whose fieldId equals
     * NativeReporter.a(13663) feed the first collector and all others the second. The last record
     * of each group sets that group's value, and an empty value resets the group's collector
     * instead of replaying a key.
     */
    public void sendPendingEdits() {
        if (!this.featureGate.isAllowedForKey(NativeReporter.a(13661)))
            return;

        if (pendingEdits == null || pendingEdits.size() == 0) return;
        SimEvent simEvent = new SimEvent();
        KeystrokeCollector collector1 = new KeystrokeCollector();
        KeystrokeCollector collector2 = new KeystrokeCollector();
        String value1 = NativeReporter.a(13662);
        String value2 = NativeReporter.a(13662);
        collector1.suppressed = textChangedFirst;
        collector2.suppressed = textChangedSecond;
        Iterator editRecordIter = pendingEdits.iterator();
        while (editRecordIter.hasNext()) {
            TextEditRecord textEditRecord = (TextEditRecord) editRecordIter.next();
            KeystrokeCollector collector;
            if (textEditRecord.fieldId.equals(NativeReporter.a(13663))) {
                value1 = textEditRecord.value;
                collector = collector1;
            } else {
                value2 = textEditRecord.value;
                collector = collector2;
            }
            if (textEditRecord.value.isEmpty()) collector.reset();
            else {
                // Each record replays as key down at its touch time, key up at its edit time, then
                // one character input, all with the same keyChar.
                collector.onKeyDown(textEditRecord.keyChar, textEditRecord.keyChar, false, textEditRecord.touchTime);
                collector.onKeyUp(textEditRecord.keyChar, false, textEditRecord.editTime);
                collector.onCharInput(textEditRecord.keyChar);
            }
        }
        // Profiles use each group's last value and its length; a group with no records uses the
        // default from NativeReporter.a(13662).
        KeystrokeCollector.Profile profile1 = collector1.buildProfile(value1, value1.length(), false);
        KeystrokeCollector.Profile profile2 = collector2.buildProfile(value2, value2.length(), false);
        // The flags go out as they stand; the collectors also received them as suppressed before
        // the replay.
        simEvent.send(
            NetworkTime.getCorrectedTime(),
            profile1.hash,
            (Integer[]) profile1.values.toArray(new Integer[0]),
            profile1.length,
            textChangedFirst,
            profile2.hash,
            (Integer[]) profile2.values.toArray(new Integer[0]),
            profile2.length,
            textChangedSecond,
            inputStateTracker.getLastPart()
        );
        logger.logInstance(NativeReporter.a(13666), new Object[]{
            profile1.values.size(),
            textChangedFirst ? NativeReporter.a(13665) : NativeReporter.a(13664),
            profile2.values.size(),
            textChangedSecond ? NativeReporter.a(13665) : NativeReporter.a(13664)
        });
        this.uploader.addEvent(simEvent);
        // Clearing after queuing the event means edits arriving afterwards start a new batch.
        pendingEdits.clear();
        textChangedFirst = false;
        textChangedSecond = false;
    }

    /**
     * Clears static state, so it affects every instance.
     */
    public void reset() {
        textChangedFirst = false;
        textChangedSecond = false;
        pendingEdits.clear();
    }

    public int getPendingEditCount() {
        return pendingEdits.size();
    }

    public final long getLastTouchTime() {
        return lastTouchTime;
    }

    public boolean isTextChangedSecond() {
        return textChangedSecond;
    }

    public boolean isTextChangedFirst() {
        return textChangedFirst;
    }

    @Override
    public boolean start() {
        try {
            // The clipboard manager is fetched even when the gate refuses; touch listening starts
            // only if the gate allows it, and refusal or an exception returns false.
            this.clipboardManager = this.context.getSystemService(ClipboardManager.class);
            if (this.featureGate.isAllowedForKey(NativeReporter.a(13668))) {
                GlobalTouchService.addListener(this);
                return true;
            } else return false;
        } catch (Exception ignored) {}
        return false;
    }

    @Override
    public boolean stop() {
        try {
            // Returns false only if removeListener throws.
            GlobalTouchService.removeListener(this);
            return true;
        } catch (Exception ignored) {}
        return false;
    }
}
