/*
 * Holds a card's permission and state flags as a serializable value object; Lombok generates
 * accessors, and equality and hash code compare every field.
 */
package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
public class CardPermissions implements Serializable {

    private boolean nicknameSettable;
    private boolean blacklistManagable;
    private boolean blockable;
    private boolean movementsViewable;
    private boolean activable;
    private boolean unblockable;
    private boolean deliveryAddressSettable;

    private boolean temporaryBlocked;

    private boolean ecommerceTransactionApprovalsEnabled;

    /**
     * @since 3.9
     */
    @Since("3.9")
    private boolean replacementCardApplicationAllowed;

    /**
     * These boxed Boolean fields can be null, unlike the primitives above which default to false;
     * Lombok names their getters getX rather than isX.
     */
    private Boolean contactlessManagable;
    private Boolean showPin;
    private Boolean showCvv;

    @Since("3.9")
    public boolean isReplacementCardApplicationAllowed() {
        return replacementCardApplicationAllowed;
    }

}
