/*
 * Declares one void check on an account identifier, so a refusal can only surface as an exception.
 */
package sk.tb.mobapp.payment2;

import sk.tb.mobapp.types.common.movements.TBAccountId;

public interface Payment2AuthorityChecker {

    void checkAuthority(TBAccountId tbAccountId);
}
