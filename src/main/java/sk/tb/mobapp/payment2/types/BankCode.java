/*
 * Code and description pair with Lombok accessors, and equality over both fields.
 */
package sk.tb.mobapp.payment2.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.20")
public class BankCode {

    private String code;
    private String description;
}
