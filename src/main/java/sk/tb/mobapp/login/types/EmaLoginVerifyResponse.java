/*
 * Holds a login verification outcome as exactly one of a success or a failure. The JSON creator
 * and both convenience constructors all go through the two-argument constructor, which rejects
 * input where neither or both are set.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

import sk.tb.mobapp.annotations.Since;

import strings.NativeReporter;

@Data
@Since("3.19")
public class EmaLoginVerifyResponse implements Serializable {
    private final EmaLoginOk success;
    private final FailedLogin fail;

    @JsonCreator
    public EmaLoginVerifyResponse(@JsonProperty("success") EmaLoginOk success,
                                  @JsonProperty("fail") FailedLogin fail) {
        this.success = success;
        this.fail = fail;

        // Fails when both are null, for example a JSON body with neither a success nor a fail
        // property.
        if (success == null && fail == null) {
            throw new IllegalArgumentException(NativeReporter.get(15473));
        }

        if (success != null && fail != null) {
            throw new IllegalArgumentException(NativeReporter.get(15474));
        }
    }

    /**
     * Passing null here still ends in the neither-set exception.
     */
    public EmaLoginVerifyResponse(EmaLoginOk success) {
        this(success, null);
    }

    public EmaLoginVerifyResponse(FailedLogin fail) {
        this(null, fail);
    }

    @JsonProperty("success")
    public EmaLoginOk getSuccess() {
        return success;
    }

    @JsonProperty("fail")
    public FailedLogin getFail() {
        return fail;
    }
}
