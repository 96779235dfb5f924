/*
 * Serializable request to rename an investment, identified by fund and investment type.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.ib.normalize.rules.NormalizeSpace;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentNicknameRequest implements Serializable {
    private Long clientId;
    @NotNull
    private String fundId;
    @NotNull
    private String investmentType;
    @NotNull
    @Size
    @NormalizeSpace
    private String newNickname;

}
