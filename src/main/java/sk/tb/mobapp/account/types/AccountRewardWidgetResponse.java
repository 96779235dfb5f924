/*
 * Wraps a single AccountRewardInfo for the widget, so equality and hashing reduce to that field.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Since("3.9")
public class AccountRewardWidgetResponse implements Serializable {

    @Getter
    @Setter
    private AccountRewardInfo info;
}
