/*
 * Mutable request body carrying device state and identifiers; Lombok generates getters, setters,
 * equals and hashCode over all fields.
 */
package sk.tb.mobapp.login.types;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
public class HelloRequest {

    private int certificateInfoVersion;

    @Getter(onMethod_ = @Since("3.19"))
    private boolean paired;

    private Boolean rooted;

    private Integer bioKeyId;

    private Boolean fakeEmv;

    private String deviceId;

    /**
     * Bean Validation rejects a null deviceName only when this object is actually validated.
     */
    @NotNull
    private String deviceName;

    private String idSharedBetweenTBApps;

    private GoogleUACDeviceInfo deviceInfo;

}
