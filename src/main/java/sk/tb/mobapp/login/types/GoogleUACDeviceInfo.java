package sk.tb.mobapp.login.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoogleUACDeviceInfo implements Serializable {

    /**
     * Typ eventu.
     */
    @NotNull
    private UACEventType eventType;

    /**
     * Identifikator reklamy nastaveny v zariadeni uzivatela.
     */
    private String advertisingId;

    /**
     * Meno operacneho systemu a verzia.
     */
    @NotNull
    private String osAndVersion;

    /**
     * Nazov zariadenia.
     */
    @NotNull
    private String device;

    /**
     * Build zariadenia.
     */
    @NotNull
    private String build;
}
