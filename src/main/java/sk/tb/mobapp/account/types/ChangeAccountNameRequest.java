package sk.tb.mobapp.account.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A class representing a request for a name change of an account.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ChangeAccountNameRequest implements Serializable {
    @Size
    @NotNull
    private String name;

    @NotNull
    private TBAccountId account;
}
