package sk.tb.mobapp.account.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A savings account.
 */
@JsonTypeName("AccountBalanceSaving")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AccountBalanceSaving extends AccountBalanceBase {


}
