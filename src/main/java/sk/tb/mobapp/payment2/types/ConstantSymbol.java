/*
 * Symbol with description; the all-args constructor takes the symbol first, and the no-args one
 * leaves both fields null for binding.
 */
package sk.tb.mobapp.payment2.types;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@Since("3.20")
public class ConstantSymbol {

    private String symbol;

    private String description;
}
