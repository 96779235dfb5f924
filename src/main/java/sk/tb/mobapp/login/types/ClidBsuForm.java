/*
 * Extends ClidBsuResult, and through it ClidBsuParams, with setup data for a form. It adds an info
 * text, an initial calculation text and its caption, insurance picker items, and int bounds for
 * loan amount and duration plus an amount step. It is a mutable bean filled through setters.
 * Equality first checks canEqual, then defers to the superclass chain, then compares the five
 * ints, then the object fields. The hash code mixes in the same fields, so it stays consistent
 * with equals.
 */
package sk.tb.mobapp.login.types;

import java.util.List;

import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.controls.PickerItem;

public class ClidBsuForm extends ClidBsuResult {
    private FormattedText infoText;
    private String initCalcInfo;
    private String initCalcInfoCaption;
    private List<PickerItem> availableInsuranceTypes;
    /**
     * These five ints default to 0 when never set. This class enforces no relation among them,
     * such as min not above max or a positive step.
     */
    private int minLoanAmount;
    private int maxLoanAmount;
    private int loanAmountStep;
    private int minLoanDuration;
    private int maxLoanDuration;

    @Override
    protected boolean canEqual(Object other) {
        // Because this override narrows canEqual, a ClidBsuResult never equals a ClidBsuForm, even
        // if every shared field matches.
        return other instanceof ClidBsuForm;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClidBsuForm)) return false;
        final ClidBsuForm other = (ClidBsuForm) o;
        if (!other.canEqual(this)) return false;
        // The superclass call compares all ClidBsuResult and ClidBsuParams fields before any field
        // of this form.
        if (!super.equals(o)) return false;
        // The int fields are compared with != and need no null handling, and the first mismatch
        // returns false right away.
        if (this.getMinLoanAmount() != other.getMinLoanAmount()) return false;
        if (this.getMaxLoanAmount() != other.getMaxLoanAmount()) return false;
        if (this.getLoanAmountStep() != other.getLoanAmountStep()) return false;
        if (this.getMinLoanDuration() != other.getMinLoanDuration()) return false;
        if (this.getMaxLoanDuration() != other.getMaxLoanDuration()) return false;
        final Object this$infoText = this.getInfoText();
        final Object other$infoText = other.getInfoText();
        if (this$infoText == null ? other$infoText != null : !this$infoText.equals(other$infoText)) return false;
        final Object this$availableInsuranceTypes = this.getAvailableInsuranceTypes();
        final Object other$availableInsuranceTypes = other.getAvailableInsuranceTypes();
        // A null picker list equals only another null list, and a non-null list must match element
        // by element in order.
        if (this$availableInsuranceTypes == null ? other$availableInsuranceTypes != null : !this$availableInsuranceTypes.equals(other$availableInsuranceTypes))
            return false;
        final Object this$initCalcInfo = this.getInitCalcInfo();
        final Object other$initCalcInfo = other.getInitCalcInfo();
        if (this$initCalcInfo == null ? other$initCalcInfo != null : !this$initCalcInfo.equals(other$initCalcInfo))
            return false;
        final Object this$initCalcInfoCaption = this.getInitCalcInfoCaption();
        final Object other$initCalcInfoCaption = other.getInitCalcInfoCaption();
        if (this$initCalcInfoCaption == null ? other$initCalcInfoCaption != null : !this$initCalcInfoCaption.equals(other$initCalcInfoCaption))
            return false;
        return true;
    }

    public List<PickerItem> getAvailableInsuranceTypes() {
        return this.availableInsuranceTypes;
    }

    public FormattedText getInfoText() {
        return this.infoText;
    }

    public String getInitCalcInfo() {
        return this.initCalcInfo;
    }

    public String getInitCalcInfoCaption() {
        return this.initCalcInfoCaption;
    }

    public int getLoanAmountStep() {
        return this.loanAmountStep;
    }

    public int getMaxLoanAmount() {
        return this.maxLoanAmount;
    }

    public int getMaxLoanDuration() {
        return this.maxLoanDuration;
    }

    public int getMinLoanAmount() {
        return this.minLoanAmount;
    }

    public int getMinLoanDuration() {
        return this.minLoanDuration;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        // Each int goes straight into the hash. For example, if super.hashCode() is h and
        // minLoanAmount is 1000, this step gives h * 59 + 1000, and large values simply wrap on
        // overflow.
        result = result * PRIME + this.getMinLoanAmount();
        result = result * PRIME + this.getMaxLoanAmount();
        result = result * PRIME + this.getLoanAmountStep();
        result = result * PRIME + this.getMinLoanDuration();
        result = result * PRIME + this.getMaxLoanDuration();
        final Object $infoText = this.getInfoText();
        result = result * PRIME + ($infoText == null ? 43 : $infoText.hashCode());
        final Object $availableInsuranceTypes = this.getAvailableInsuranceTypes();
        // Hashing the list walks every PickerItem, so changing an item after the form sits in a
        // hash-based collection changes its hash.
        result = result * PRIME + ($availableInsuranceTypes == null ? 43 : $availableInsuranceTypes.hashCode());
        final Object $initCalcInfo = this.getInitCalcInfo();
        result = result * PRIME + ($initCalcInfo == null ? 43 : $initCalcInfo.hashCode());
        final Object $initCalcInfoCaption = this.getInitCalcInfoCaption();
        result = result * PRIME + ($initCalcInfoCaption == null ? 43 : $initCalcInfoCaption.hashCode());
        return result;
    }

    public void setAvailableInsuranceTypes(List<PickerItem> availableInsuranceTypes) {
        // The caller's list reference is stored as is, so later changes to that list are visible
        // through this form and affect its equality and hash.
        this.availableInsuranceTypes = availableInsuranceTypes;
    }

    public void setInfoText(FormattedText infoText) {
        this.infoText = infoText;
    }

    public void setInitCalcInfo(String initCalcInfo) {
        this.initCalcInfo = initCalcInfo;
    }

    public void setInitCalcInfoCaption(String initCalcInfoCaption) {
        this.initCalcInfoCaption = initCalcInfoCaption;
    }

    public void setLoanAmountStep(int loanAmountStep) {
        this.loanAmountStep = loanAmountStep;
    }

    public void setMaxLoanAmount(int maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount;
    }

    public void setMaxLoanDuration(int maxLoanDuration) {
        this.maxLoanDuration = maxLoanDuration;
    }

    public void setMinLoanAmount(int minLoanAmount) {
        this.minLoanAmount = minLoanAmount;
    }

    public void setMinLoanDuration(int minLoanDuration) {
        this.minLoanDuration = minLoanDuration;
    }
}
