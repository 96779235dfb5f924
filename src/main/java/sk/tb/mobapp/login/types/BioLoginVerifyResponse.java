/*
 * Carries one FailedBioLogin value that stays null until the setter or the one-argument
 * constructor supplies it. Equality and the hash code depend only on that value.
 */
package sk.tb.mobapp.login.types;

public class BioLoginVerifyResponse {
    private FailedBioLogin fail;

    public BioLoginVerifyResponse() {
    }

    public BioLoginVerifyResponse(FailedBioLogin fail) {
        this.fail = fail;
    }

    /**
     * Subclasses can override this to refuse equality with a plain instance, which keeps equals
     * symmetric when one side is a subclass.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BioLoginVerifyResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BioLoginVerifyResponse)) return false;
        final BioLoginVerifyResponse other = (BioLoginVerifyResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$fail = this.getFail();
        final Object other$fail = other.getFail();
        // Two instances whose fail values are both null count as equal.
        if (this$fail == null ? other$fail != null : !this$fail.equals(other$fail)) return false;
        return true;
    }

    public FailedBioLogin getFail() {
        return this.fail;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fail = this.getFail();
        // With fail null the hash is 1 * 59 + 43 = 102, the same for every empty instance.
        result = result * PRIME + ($fail == null ? 43 : $fail.hashCode());
        return result;
    }

    public void setFail(FailedBioLogin fail) {
        this.fail = fail;
    }
}
