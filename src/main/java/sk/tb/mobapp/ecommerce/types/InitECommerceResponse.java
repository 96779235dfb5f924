package sk.tb.mobapp.ecommerce.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.ValidationError;
import sk.tb.mobapp.types.Warnings;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The e-commerce payment to confirm, the account it is paid from and warnings to confirm.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InitECommerceResponse extends InitResult implements Warnings {

    private ECommercePayment payment;

    private TBAccountId sourceAccount;

    private String sourceAccountName;

    private List<ValidationError> warnings;

    private String description;
}
