/*
 * Response to processing the AML form: the inherited navigation command and optional alert, plus a
 * ClidAmlParams value set through a setter. equals and hashCode add amlParams to the parent's
 * command and alert.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ClidProcessAmlFormResponse extends ClidResponse
{
    /**
     * Typed as ClidAmlParams, so a ClidInitAmlFormResponse can be stored here too, and that
     * object's own equals then governs the comparison in this class's equals.
     */
    private ClidAmlParams amlParams;

    /**
     * Leaves the alert null.
     */
    public ClidProcessAmlFormResponse(ClidNavigationCommand clidNavigationCommand)
    {
        super(clidNavigationCommand);
    }

    /**
     * Jackson entry point; amlParams is filled through setAmlParams after construction.
     */
    @JsonCreator
    public ClidProcessAmlFormResponse(@JsonProperty("command") ClidNavigationCommand command, @JsonProperty("alert") ClidAlert alert)
    {
        super(command, alert);
    }

    @Override
    protected boolean canEqual(Object other)
    {
        return other instanceof ClidProcessAmlFormResponse;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidProcessAmlFormResponse))
        {
            return false;
        }
        ClidProcessAmlFormResponse other = (ClidProcessAmlFormResponse) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        ClidAmlParams this$amlParams = getAmlParams();
        ClidAmlParams other$amlParams = other.getAmlParams();
        // Both null counts as equal. Otherwise the stored object's own equals decides, which for a
        // subclass instance includes its extra fields.
        if (this$amlParams == null ? other$amlParams != null : !this$amlParams.equals(other$amlParams))
        {
            return false;
        }
        return true;
    }

    public ClidAmlParams getAmlParams()
    {
        return amlParams;
    }

    @Override
    public int hashCode()
    {
        final int prime = 59;
        int result = super.hashCode();
        ClidAmlParams $amlParams = getAmlParams();
        result = result * prime + ($amlParams == null ? 43 : $amlParams.hashCode());
        return result;
    }

    public void setAmlParams(ClidAmlParams amlParams)
    {
        this.amlParams = amlParams;
    }
}
