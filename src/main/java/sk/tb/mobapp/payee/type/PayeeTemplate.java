/*
 * Mutable bean for a saved payment template. It holds the beneficiary's account and name, an
 * amount, SEPA payment symbols, a description, whether a standing order may be created, and a link
 * to a payee through payeeId. getId narrows the inherited id to a PayeeTemplateId. equals and
 * hashCode first defer to PayeeBase and then take every own field in the same order, so a field
 * added later must go into both, or equal templates will hash differently.
 */
package sk.tb.mobapp.payee.type;

import java.math.BigDecimal;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.SepaPaymentSymbols;

@Since("3.22")
public class PayeeTemplate extends PayeeBase {
    private PayeeTemplateId id; // ID sablony
    private String account; // cislo uctu prijemcu
    private String beneficiaryName; // meno a priezvisko prijemcu platby
    private BigDecimal amount; // obnos platby
    private SepaPaymentSymbols paymentSymbols; // platobne symboly platby
    private String paymentDescription; // popis platby
    private Boolean standingOrderAllowed; // true ak je povolene zadat trvaly prikaz
    private PayeeId payeeId;
    private String nickname;

    /**
     * Covariant override, so callers holding a PayeeTemplate get the template id type without a
     * cast.
     */
    @Override
    public PayeeTemplateId getId() {
        return this.id;
    }

    /**
     * Asked of the other object in equals, so a subclass overriding it can refuse equality in both
     * directions.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PayeeTemplate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PayeeTemplate))
            return false;
        final PayeeTemplate other = (PayeeTemplate) o;
        if (!other.canEqual(this))
            return false;
        // Inherited PayeeBase state must match before the own fields are checked.
        if (!super.equals(o))
            return false;
        // Each field is compared null-safely: two nulls match, but a null and a value do not.
        // standingOrderAllowed has three states, so null differs from false.
        final Object this$standingOrderAllowed = this.getStandingOrderAllowed();
        final Object other$standingOrderAllowed = other.getStandingOrderAllowed();
        if (this$standingOrderAllowed == null ? other$standingOrderAllowed != null
                : !this$standingOrderAllowed.equals(other$standingOrderAllowed))
            return false;
        // Template ids compare through PayeeBaseId.equals, by kind and id string.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        final Object this$account = this.getAccount();
        final Object other$account = other.getAccount();
        if (this$account == null ? other$account != null : !this$account.equals(other$account))
            return false;
        final Object this$nickname = this.getNickname();
        final Object other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname))
            return false;
        final Object this$beneficiaryName = this.getBeneficiaryName();
        final Object other$beneficiaryName = other.getBeneficiaryName();
        if (this$beneficiaryName == null ? other$beneficiaryName != null : !this$beneficiaryName.equals(other$beneficiaryName))
            return false;
        final Object this$payeeId = this.getPayeeId();
        final Object other$payeeId = other.getPayeeId();
        // payeeId compares by id string, so a template built with PayeeId("P42") equals one built
        // with PayeeId("42") when the other fields also match.
        if (this$payeeId == null ? other$payeeId != null : !this$payeeId.equals(other$payeeId))
            return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        // BigDecimal.equals also compares scale, so amounts 10.0 and 10.00 make two templates
        // unequal.
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount))
            return false;
        final Object this$paymentSymbols = this.getPaymentSymbols();
        final Object other$paymentSymbols = other.getPaymentSymbols();
        // Payment symbols compare through SepaPaymentSymbols' own equals.
        if (this$paymentSymbols == null ? other$paymentSymbols != null : !this$paymentSymbols.equals(other$paymentSymbols))
            return false;
        final Object this$paymentDescription = this.getPaymentDescription();
        final Object other$paymentDescription = other.getPaymentDescription();
        if (this$paymentDescription == null ? other$paymentDescription != null : !this$paymentDescription.equals(other$paymentDescription))
            return false;
        return true;
    }

    public String getAccount() {
        return this.account;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getBeneficiaryName() {
        return this.beneficiaryName;
    }

    public String getNickname() {
        return this.nickname;
    }

    public PayeeId getPayeeId() {
        return this.payeeId;
    }

    public String getPaymentDescription() {
        return this.paymentDescription;
    }

    public SepaPaymentSymbols getPaymentSymbols() {
        return this.paymentSymbols;
    }

    public Boolean getStandingOrderAllowed() {
        return this.standingOrderAllowed;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the PayeeBase hash, so the inherited state used in equals also counts here.
        int result = super.hashCode();
        final Object $standingOrderAllowed = this.getStandingOrderAllowed();
        // Each step multiplies by 59 and adds the field's hash, or 43 when the field is null; int
        // overflow simply wraps. For example, a Boolean true adds 1231 and false adds 1237.
        result = result * PRIME + ($standingOrderAllowed == null ? 43 : $standingOrderAllowed.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $account = this.getAccount();
        result = result * PRIME + ($account == null ? 43 : $account.hashCode());
        final Object $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $beneficiaryName = this.getBeneficiaryName();
        result = result * PRIME + ($beneficiaryName == null ? 43 : $beneficiaryName.hashCode());
        final Object $payeeId = this.getPayeeId();
        result = result * PRIME + ($payeeId == null ? 43 : $payeeId.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $paymentSymbols = this.getPaymentSymbols();
        result = result * PRIME + ($paymentSymbols == null ? 43 : $paymentSymbols.hashCode());
        final Object $paymentDescription = this.getPaymentDescription();
        result = result * PRIME + ($paymentDescription == null ? 43 : $paymentDescription.hashCode());
        return result;
    }

    /**
     * Setters store values as given, with no checks or copies, so the BigDecimal and symbols
     * objects stay shared with the caller.
     */
    public void setAccount(final String account) {
        this.account = account;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public void setBeneficiaryName(final String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setId(final PayeeTemplateId id) {
        this.id = id;
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public void setPayeeId(final PayeeId payeeId) {
        this.payeeId = payeeId;
    }

    public void setPaymentDescription(final String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public void setPaymentSymbols(final SepaPaymentSymbols paymentSymbols) {
        this.paymentSymbols = paymentSymbols;
    }

    public void setStandingOrderAllowed(final Boolean standingOrderAllowed) {
        this.standingOrderAllowed = standingOrderAllowed;
    }
}
