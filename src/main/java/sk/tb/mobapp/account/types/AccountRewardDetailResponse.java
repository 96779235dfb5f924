/*
 * Bundles the reward detail view: the shared AccountRewardInfo, an info text and icon, the reward
 * categories with the active item, and Action objects for benefits and a dialog. Lombok adds
 * accessors field by field, and equals and hashCode over all seven fields.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

@EqualsAndHashCode
@Since("3.9.1")
public class AccountRewardDetailResponse implements Serializable {

    @Getter
    @Setter
    private AccountRewardInfo accountRewardInfo;

    @Getter
    @Setter
    private String infoTextIcon;

    @Getter
    @Setter
    private FormattedText infoText;

    @Getter
    @Setter
    private Action accountBenefits;

    @Getter
    @Setter
    private List<RewardCategory> allItems;

    @Getter
    @Setter
    private RewardActiveItem activeItem;

    @Getter
    @Setter
    private Action dialogAction;

}
