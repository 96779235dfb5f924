/*
 * Abstract base for direct-debit mandates with a positive and a negative subtype, holding eight
 * common String and Date fields. Jackson reads and writes the concrete subtype by the names
 * declared on each subclass, so JSON bound to the base type must carry that name to pick a class.
 * Callers branch on the subtype through accept and a DirectDebitMandateVisitor instead of
 * instanceof checks. equals and hashCode cover all eight fields, and the subclasses extend both by
 * overriding canEqual and, for the positive type, calling super first.
 */
package sk.tb.mobapp.directdebit.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.Date;

@JsonSubTypes({@JsonSubTypes.Type(PositiveDirectDebitMandate.class), @JsonSubTypes.Type(NegativeDirectDebitMandate.class)})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public abstract class DirectDebitMandate implements Serializable {
    private String accessLevel;
    private String name;
    private String dbId;
    private String creditor;
    private String recipientCid;
    private Date efficiencyDate;
    private String bankId;
    private String lastChange;

    // Each subclass overrides this with its own type, so a positive and a negative mandate with
    // identical base fields never compare equal.
    protected boolean canEqual(Object other) {
        return other instanceof DirectDebitMandate;
    }

    // Each subclass calls the visit overload for its own static type, so a new subclass needs a
    // matching method in DirectDebitMandateVisitor.
    public abstract void accept(DirectDebitMandateVisitor paramDirectDebitMandateVisitor);

    // Runs on subclass instances, reached directly or via super.equals; the other.canEqual(this)
    // call makes both runtime types agree before any field is read.
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DirectDebitMandate)) return false;
        DirectDebitMandate other = (DirectDebitMandate) o;
        if (!other.canEqual(this)) return false;
        // Fields are compared in a different order from their declaration, starting with creditor;
        // the order only affects how early a mismatch exits, since every field must match.
        Object this$creditor = getCreditor();
        Object other$creditor = other.getCreditor();
        if (this$creditor == null ? other$creditor != null : !this$creditor.equals(other$creditor)) return false;
        Object this$accessLevel = getAccessLevel();
        Object other$accessLevel = other.getAccessLevel();
        if (this$accessLevel == null ? other$accessLevel != null : !this$accessLevel.equals(other$accessLevel))
            return false;
        Object this$name = getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$recipientCid = getRecipientCid();
        Object other$recipientCid = other.getRecipientCid();
        if (this$recipientCid == null ? other$recipientCid != null : !this$recipientCid.equals(other$recipientCid))
            return false;
        // Dates compare by their millisecond value through Date.equals.
        Object this$efficiencyDate = getEfficiencyDate();
        Object other$efficiencyDate = other.getEfficiencyDate();
        if (this$efficiencyDate == null ? other$efficiencyDate != null : !this$efficiencyDate.equals(other$efficiencyDate))
            return false;
        Object this$lastChange = getLastChange();
        Object other$lastChange = other.getLastChange();
        if (this$lastChange == null ? other$lastChange != null : !this$lastChange.equals(other$lastChange))
            return false;
        Object this$dbId = getDbId();
        Object other$dbId = other.getDbId();
        if (this$dbId == null ? other$dbId != null : !this$dbId.equals(other$dbId)) return false;
        Object this$bankId = getBankId();
        Object other$bankId = other.getBankId();
        return this$bankId == null ? other$bankId == null : this$bankId.equals(other$bankId);
    }

    public String getAccessLevel() {
        return this.accessLevel;
    }

    public String getBankId() {
        return this.bankId;
    }

    public String getCreditor() {
        return this.creditor;
    }

    public String getDbId() {
        return this.dbId;
    }

    public Date getEfficiencyDate() {
        return this.efficiencyDate;
    }

    public String getLastChange() {
        return this.lastChange;
    }

    public String getName() {
        return this.name;
    }

    public String getRecipientCid() {
        return this.recipientCid;
    }

    // Folds all eight fields in the same order as equals, 59 per step and 43 for null; subclasses
    // start from this value, so changing it shifts their hashes too.
    public int hashCode() {
        int result = 1;
        Object $creditor = getCreditor();
        result = result * 59 + ($creditor == null ? 43 : $creditor.hashCode());
        Object $accessLevel = getAccessLevel();
        result = result * 59 + ($accessLevel == null ? 43 : $accessLevel.hashCode());
        Object $name = getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $recipientCid = getRecipientCid();
        result = result * 59 + ($recipientCid == null ? 43 : $recipientCid.hashCode());
        Object $efficiencyDate = getEfficiencyDate();
        result = result * 59 + ($efficiencyDate == null ? 43 : $efficiencyDate.hashCode());
        Object $lastChange = getLastChange();
        result = result * 59 + ($lastChange == null ? 43 : $lastChange.hashCode());
        Object $dbId = getDbId();
        result = result * 59 + ($dbId == null ? 43 : $dbId.hashCode());
        Object $bankId = getBankId();
        return result * 59 + ($bankId == null ? 43 : $bankId.hashCode());
    }

    public void setAccessLevel(String accessLevel) {
        this.accessLevel = accessLevel;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCreditor(String creditor) {
        this.creditor = creditor;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public void setEfficiencyDate(Date efficiencyDate) {
        this.efficiencyDate = efficiencyDate;
    }

    public void setLastChange(String lastChange) {
        this.lastChange = lastChange;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipientCid(String recipientCid) {
        this.recipientCid = recipientCid;
    }
}
