package sk.tb.mobapp.account.types;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A class used for setting the savings params of a savings account.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AccountSavingSettings implements Serializable {
    /**
     * Cascades validation into params, but a null params still passes.
     */
    @Valid
    private AccountSavingParams params;
}
