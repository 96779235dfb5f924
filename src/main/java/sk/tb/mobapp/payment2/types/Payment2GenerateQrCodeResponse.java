/*
 * Immutable response holding a single code string. Jackson builds it through the annotated
 * constructor, because the class has no no-arg constructor and no setter.
 */
package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@EqualsAndHashCode
public class Payment2GenerateQrCodeResponse implements Serializable {

    private final String code;

    @JsonCreator
    public Payment2GenerateQrCodeResponse(@JsonProperty("code") String code) {
        this.code = code;
    }

    /**
     * Serializes the value under the property name code, the same name the constructor reads back.
     */
    @JsonProperty
    public String getCode() {
        return code;
    }
}
