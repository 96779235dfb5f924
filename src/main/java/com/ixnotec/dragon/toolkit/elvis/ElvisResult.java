/*
 * Holds one recognition result and converts it to and from JSON. A result carries the n-best
 * choice list, a gate confidence, wakeup and command timestamps, a wakeup status code and a
 * misc-logging string. createFromJSON reads the scalar fields and the nested n-best list, then the
 * constructor derives the confidence value itself from the top two choice scores. The superclass
 * receives the JSON form of the n-best list, while toJSON builds a separate object from the
 * individual fields. Every field is final and is set once, in the constructor.
 */
package com.ixnotec.dragon.toolkit.elvis;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.result.JsonResult;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

public final class ElvisResult extends JsonResult implements JsonSerializable {

    /**
     * Codes describing how far a wakeup command has progressed, as returned by getWakeupStatus.
     */
    public static class WakeupStatus {

        public static final int COMMAND_ENDED = 0;

        public static final int COMMAND_STARTED = 0;

        public static final int MAYBE_COMMAND = 0;

        public static final int NO_COMMAND = 0;

        static {
            NativeReporter.registerClass(WakeupStatus.class, 427);
        }
    }

    public static final int GATE_CONFIDENCE_UNAVAILABLE = 0;

    public static final int MAX_CONFIDENCE = 0;

    public static final int MIN_CONFIDENCE = 0;

    public static final int WAKEUP_TIMESTAMP_UNAVAILABLE = 0;

    static {
        NativeReporter.registerClass(ElvisResult.class, 785);
    }

    /**
     * The value read from the first key is passed as the constructor's gateConfidence argument;
     * the separate confidence field is always recomputed from the choices. The n-best object is
     * read outside the try, so if it is absent the JSONException reaches the caller.
     */
    public static ElvisResult createFromJSON(JSONObject json) throws JSONException {
        int confidence;
        long wakeupStart;
        long wakeupEnd;
        long commandStart;
        long commandEnd;
        int status;
        String mlog;
        try {
            confidence = json.getInt(NativeReporter.getString(30898));
            wakeupStart = json.getLong(NativeReporter.getString(30899));
            wakeupEnd = json.getLong(NativeReporter.getString(30900));
            commandStart = json.getLong(NativeReporter.getString(30901));
            commandEnd = json.getLong(NativeReporter.getString(30902));
            status = json.getInt(NativeReporter.getString(30903));
            mlog = json.getString(NativeReporter.getString(30904));
        } catch (JSONException ex) {
            confidence = -1;
            mlog = NativeReporter.getString(30905);
            wakeupStart = -1L;
            wakeupEnd = -1L;
            commandStart = -1L;
            commandEnd = -1L;
            status = 1;
        }
        return new ElvisResult(ElvisNbestList.createFromJSON(json.getJSONObject(NativeReporter.getString(30906))), confidence, wakeupStart, wakeupEnd, commandStart, commandEnd, status, mlog);
    }

    /**
     * The n-best list that getChoiceCount, getChoiceList, toString and toJSON all read.
     */
    private final ElvisNbestList choices;
    /**
     * Derived in the constructor from the choice scores; no caller sets it directly.
     */
    private final int confidence;
    private final int gateConfidence;
    private final String miscLogging;
    private final long wakeupCommandEndTimestamp;
    private final long wakeupCommandStartTimestamp;
    private final long wakeupEndTimestamp;
    private final long wakeupStartTimestamp;
    private final int wakeupStatus;

    /**
     * Package-private, so results are created only by code in this package. The superclass is
     * given the JSON of the entries, or null when there are none.
     */
    ElvisResult(ElvisNbestList entries, int gateConfidence, long wakeupStart, long wakeupEnd, long wakeupCmdStart, long wakeupCmdEnd, int wakeupStatus, String miscLogging) {
        super(entries != null ? entries.toJSON() : null);
        int diff;
        this.choices = entries;
        // Confidence is the score gap between the two best entries, clamped to 0..100
        if (entries.size() < 2) {
            this.confidence = 100;
        } else {
            // The first entry's score is subtracted from the second's. For example, scores 120
            // then 150 give 30, while 10 then 300 give 290, which is clamped to 100. A second
            // score below the first gives 0.
            diff = ((ElvisNbestList.Entry) entries.get(1)).getScore() - ((ElvisNbestList.Entry) entries.get(0)).getScore();
            if (diff < 0) {
                diff = 0;
            }
            if (diff > 100) {
                diff = 100;
            }
            this.confidence = diff;
        }
        this.gateConfidence = gateConfidence;
        this.wakeupStartTimestamp = wakeupStart;
        this.wakeupEndTimestamp = wakeupEnd;
        this.wakeupCommandStartTimestamp = wakeupCmdStart;
        this.wakeupCommandEndTimestamp = wakeupCmdEnd;
        this.wakeupStatus = wakeupStatus;
        this.miscLogging = miscLogging;
    }

    /**
     * Compares every field, including the derived confidence; hashCode uses the same set of
     * fields, so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ElvisResult other = (ElvisResult) obj;
        if (this.confidence != other.confidence) {
            return false;
        }
        if (this.gateConfidence != other.gateConfidence) {
            return false;
        }
        if (this.miscLogging == null) {
            if (other.miscLogging != null) {
                return false;
            }
        } else if (!this.miscLogging.equals(other.miscLogging)) {
            return false;
        }
        if (this.choices == null) {
            if (other.choices != null) {
                return false;
            }
        } else if (!this.choices.equals(other.choices)) {
            return false;
        }
        if (this.wakeupCommandEndTimestamp != other.wakeupCommandEndTimestamp) {
            return false;
        }
        if (this.wakeupCommandStartTimestamp != other.wakeupCommandStartTimestamp) {
            return false;
        }
        if (this.wakeupEndTimestamp != other.wakeupEndTimestamp) {
            return false;
        }
        if (this.wakeupStartTimestamp != other.wakeupStartTimestamp) {
            return false;
        }
        if (this.wakeupStatus != other.wakeupStatus) {
            return false;
        }
        return true;
    }

    public int getChoiceCount() {
        return this.choices.size();
    }

    public ElvisNbestList getChoiceList() {
        return this.choices;
    }

    public int getConfidence() {
        return this.confidence;
    }

    public int getGateConfidence() {
        return this.gateConfidence;
    }

    public String getMiscLogging() {
        return this.miscLogging;
    }

    public long getWakeupCommandEndTimestamp() {
        return this.wakeupCommandEndTimestamp;
    }

    public long getWakeupCommandStartTimestamp() {
        return this.wakeupCommandStartTimestamp;
    }

    public long getWakeupEndTimestamp() {
        return this.wakeupEndTimestamp;
    }

    public long getWakeupStartTimestamp() {
        return this.wakeupStartTimestamp;
    }

    public int getWakeupStatus() {
        return this.wakeupStatus;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over the same fields as equals. Each long is folded
        // by XORing its upper half into its lower half before the cast; for example, 0x100000002
        // folds to 3.
        int hashCode = ((((this.confidence + 31) * 31) + this.gateConfidence) * 31) + (this.miscLogging == null ? 0 : this.miscLogging.hashCode());
        int hashCode2 = ((hashCode * 31) + (this.choices == null ? 0 : this.choices.hashCode())) * 31;
        long j = this.wakeupCommandEndTimestamp;
        hashCode = (hashCode2 + ((int) (j ^ (j >>> 32)))) * 31;
        j = this.wakeupCommandStartTimestamp;
        hashCode = (hashCode + ((int) (j ^ (j >>> 32)))) * 31;
        j = this.wakeupEndTimestamp;
        return ((((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (this.wakeupStartTimestamp ^ (this.wakeupStartTimestamp >>> 32)))) * 31) + this.wakeupStatus;
    }

    @Override
    public JSONObject toJSON() {
        // The derived confidence is not written, because the constructor recomputes it from the
        // choices.
        OptionalJsonObject output = new OptionalJsonObject();
        output.putOptional(NativeReporter.getString(30907), this.choices.toJSON());
        output.putOptional(NativeReporter.getString(30908), this.miscLogging);
        output.putOptional(NativeReporter.getString(30909), Integer.valueOf(this.gateConfidence));
        output.putOptional(NativeReporter.getString(30910), Long.valueOf(this.wakeupStartTimestamp));
        output.putOptional(NativeReporter.getString(30911), Long.valueOf(this.wakeupEndTimestamp));
        output.putOptional(NativeReporter.getString(30912), Long.valueOf(this.wakeupCommandStartTimestamp));
        output.putOptional(NativeReporter.getString(30913), Long.valueOf(this.wakeupCommandEndTimestamp));
        output.putOptional(NativeReporter.getString(30914), Integer.valueOf(this.wakeupStatus));
        return output;
    }

    @Override
    public String toString() {
        // Shows only the top choice, the entry at index 0.
        return ((ElvisNbestList.Entry) this.choices.get(0)).toString();
    }
}
