/*
 * Result of a phone code commit: a failed SMS verify reason and a profile phone, both null unless
 * set.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.login.types.FailedSmsVerifyReason;

@Getter
@Setter
@EqualsAndHashCode
public class CommitVerifyPhoneResult implements Serializable {
    private FailedSmsVerifyReason failedSmsVerifyReason;

    private ProfilePhone profilePhone;


}
