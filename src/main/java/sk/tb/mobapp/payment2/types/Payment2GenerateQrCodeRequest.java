/*
 * Request for generating a QR code from payment data; only accountNumber is required, and every
 * other field may be null.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2GenerateQrCodeRequest implements Serializable {

    @NotNull
    private String accountNumber;

    private Amount amount;

    private Date postingDate;

    private String payerReference;

    private String vs;

    private String ks;

    private String ss;

    @Size
    private String description;

    @Size
    private String beneficiaryName;

}
