/*
 * Carries the data a client needs to render an AML form, on top of the fields inherited from
 * ClidAmlParams. These are picker lists for birth countries, income types and income volumes, two
 * formatted text blocks, a list of risk country strings and a flag for manual income-volume entry.
 * Instances are filled through setters and read through getters. equals and hashCode first defer
 * to the parent class and then fold in every field declared here, and canEqual keeps equality
 * symmetric across subclasses.
 */
package sk.tb.mobapp.clid.types;

import java.util.List;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.controls.PickerItem;

public class ClidInitAmlFormResponse extends ClidAmlParams
{
    private List<PickerItem> birthCountries;

    private FormattedText headerInfo;

    private List<PickerItem> incomeTypes;

    private List<PickerItem> incomeVolumes;

    /**
     * Primitive flag, so it defaults to false and is never null; equals and hashCode handle it
     * apart from the reference fields.
     */
    private boolean manualEntryForIncomeVolume;

    /**
     * Plain strings rather than picker items, and its getter carries no audit annotation.
     */
    private List<String> riskCountries;

    private FormattedText statementInfo;

    @Override
    protected boolean canEqual(Object other)
    {
        // A caller's equals that asks other.canEqual(this) with only a ClidAmlParams as this gets
        // false here, so mixed comparisons stay unequal.
        return other instanceof ClidInitAmlFormResponse;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidInitAmlFormResponse))
        {
            return false;
        }
        ClidInitAmlFormResponse other = (ClidInitAmlFormResponse) o;
        // Lets a subclass of this type that overrides canEqual refuse the match, so equality stays
        // symmetric when this side is the less derived one.
        if (!other.canEqual(this))
        {
            return false;
        }
        // Inherited fields are compared by the parent's equals before any field declared here.
        if (!super.equals(o))
        {
            return false;
        }
        // The primitive flag is compared first, before the reference fields.
        if (isManualEntryForIncomeVolume() != other.isManualEntryForIncomeVolume())
        {
            return false;
        }
        FormattedText this$headerInfo = getHeaderInfo();
        FormattedText other$headerInfo = other.getHeaderInfo();
        // Null-safe comparison used for every reference field: two nulls match, a single null
        // fails, and otherwise FormattedText.equals decides.
        if (this$headerInfo == null ? other$headerInfo != null : !this$headerInfo.equals(other$headerInfo))
        {
            return false;
        }
        List<PickerItem> this$birthCountries = getBirthCountries();
        List<PickerItem> other$birthCountries = other.getBirthCountries();
        // List.equals compares element by element in order, so the same birth countries in a
        // different order make the objects unequal.
        if (this$birthCountries == null ? other$birthCountries != null : !this$birthCountries.equals(other$birthCountries))
        {
            return false;
        }
        List<PickerItem> this$incomeTypes = getIncomeTypes();
        List<PickerItem> other$incomeTypes = other.getIncomeTypes();
        if (this$incomeTypes == null ? other$incomeTypes != null : !this$incomeTypes.equals(other$incomeTypes))
        {
            return false;
        }
        List<PickerItem> this$incomeVolumes = getIncomeVolumes();
        List<PickerItem> other$incomeVolumes = other.getIncomeVolumes();
        if (this$incomeVolumes == null ? other$incomeVolumes != null : !this$incomeVolumes.equals(other$incomeVolumes))
        {
            return false;
        }
        FormattedText this$statementInfo = getStatementInfo();
        FormattedText other$statementInfo = other.getStatementInfo();
        if (this$statementInfo == null ? other$statementInfo != null : !this$statementInfo.equals(other$statementInfo))
        {
            return false;
        }
        List<String> this$riskCountries = getRiskCountries();
        List<String> other$riskCountries = other.getRiskCountries();
        if (this$riskCountries == null ? other$riskCountries != null : !this$riskCountries.equals(other$riskCountries))
        {
            return false;
        }
        return true;
    }

    /**
     * The LENGTH audit conversion annotation sits on this getter and on the other two picker-list
     * getters only.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<PickerItem> getBirthCountries()
    {
        return birthCountries;
    }

    public FormattedText getHeaderInfo()
    {
        return headerInfo;
    }

    @AuditConversion(AuditConversionType.LENGTH)
    public List<PickerItem> getIncomeTypes()
    {
        return incomeTypes;
    }

    @AuditConversion(AuditConversionType.LENGTH)
    public List<PickerItem> getIncomeVolumes()
    {
        return incomeVolumes;
    }

    public List<String> getRiskCountries()
    {
        return riskCountries;
    }

    public FormattedText getStatementInfo()
    {
        return statementInfo;
    }

    @Override
    public int hashCode()
    {
        final int prime = 59;
        // Starts from the parent's hash so inherited fields contribute, matching the super.equals
        // call in equals.
        int result = super.hashCode();
        // True adds 79 and false adds 97, mirroring the boolean check in equals. For example, a
        // parent hash of 1 with the flag set gives 1*59+79 = 138 before the next field.
        result = result * prime + (isManualEntryForIncomeVolume() ? 79 : 97);
        FormattedText $headerInfo = getHeaderInfo();
        // A null field adds the constant 43, so two objects with the same nulls still hash alike,
        // as equals requires.
        result = result * prime + ($headerInfo == null ? 43 : $headerInfo.hashCode());
        List<PickerItem> $birthCountries = getBirthCountries();
        result = result * prime + ($birthCountries == null ? 43 : $birthCountries.hashCode());
        List<PickerItem> $incomeTypes = getIncomeTypes();
        result = result * prime + ($incomeTypes == null ? 43 : $incomeTypes.hashCode());
        List<PickerItem> $incomeVolumes = getIncomeVolumes();
        result = result * prime + ($incomeVolumes == null ? 43 : $incomeVolumes.hashCode());
        FormattedText $statementInfo = getStatementInfo();
        result = result * prime + ($statementInfo == null ? 43 : $statementInfo.hashCode());
        List<String> $riskCountries = getRiskCountries();
        result = result * prime + ($riskCountries == null ? 43 : $riskCountries.hashCode());
        return result;
    }

    public boolean isManualEntryForIncomeVolume()
    {
        return manualEntryForIncomeVolume;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getBirthCountries and alter the results of equals and hashCode.
     */
    public void setBirthCountries(List<PickerItem> birthCountries)
    {
        this.birthCountries = birthCountries;
    }

    public void setHeaderInfo(FormattedText headerInfo)
    {
        this.headerInfo = headerInfo;
    }

    public void setIncomeTypes(List<PickerItem> incomeTypes)
    {
        this.incomeTypes = incomeTypes;
    }

    public void setIncomeVolumes(List<PickerItem> incomeVolumes)
    {
        this.incomeVolumes = incomeVolumes;
    }

    public void setManualEntryForIncomeVolume(boolean manualEntryForIncomeVolume)
    {
        this.manualEntryForIncomeVolume = manualEntryForIncomeVolume;
    }

    public void setRiskCountries(List<String> riskCountries)
    {
        this.riskCountries = riskCountries;
    }

    public void setStatementInfo(FormattedText statementInfo)
    {
        this.statementInfo = statementInfo;
    }
}
