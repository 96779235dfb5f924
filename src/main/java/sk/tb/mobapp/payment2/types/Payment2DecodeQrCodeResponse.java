/*
 * Response carrying a BarcodePaymentRequest together with a title and a message string; no field
 * carries a constraint, so any of them may be null.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.BarcodePaymentRequest;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2DecodeQrCodeResponse implements Serializable {

    private BarcodePaymentRequest barcodePaymentRequest;

    private String title;

    private String message;

}
