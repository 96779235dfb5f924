/*
 * Password verification failure that can also signal a forced password change; the flag stays
 * false unless the two-argument constructor or the setter sets it.
 */
package sk.tb.mobapp.login.types;

import lombok.Data;
import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;

@Data
@EqualsAndHashCode(callSuper = true)
public class FailedVerifyPassword extends FailedLogin {

    /**
     * The hand-written accessors below take the place of Lombok's generated ones, so they can
     * carry the Since marker as well.
     */
    @Since("3.17")
    private boolean forcedPasswordChange;

    public FailedVerifyPassword() {
    }

    public FailedVerifyPassword(String message) {
        super(message);
    }

    /**
     * For example, ("expired", true) builds a failure whose isForcedPasswordChange returns true.
     */
    public FailedVerifyPassword(String message, boolean forcedPasswordChange) {
        super(message);
        this.forcedPasswordChange = forcedPasswordChange;
    }

    @Since("3.17")
    public boolean isForcedPasswordChange() {
        return forcedPasswordChange;
    }

    @Since("3.17")
    public void setForcedPasswordChange(boolean forcedPasswordChange) {
        this.forcedPasswordChange = forcedPasswordChange;
    }
}
