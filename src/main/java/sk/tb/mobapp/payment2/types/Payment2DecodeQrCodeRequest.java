/*
 * Request carrying a code string and the BarcodeFormat it is encoded in, both required.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.BarcodeFormat;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2DecodeQrCodeRequest implements Serializable {

    /**
     * Bean validation rejects only null here, so an empty string still passes.
     */
    @NotNull
    private String codeString;

    @NotNull
    private BarcodeFormat barcodeFormat;

}
