/*
 * One selectable charge option, made of a title and subtitle and the Payment2Charge value it
 * stands for. All three fields are marked NotNull.
 */
package sk.tb.mobapp.payment2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since(value = "3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2ChargeItem implements Serializable {
    @NotNull
    private String title;
    @NotNull
    private String subTitle;
    @NotNull
    private Payment2Charge charge;
}
