/*
 * Response to processing raw ID data: the inherited command and optional alert, plus a list of
 * degree picker items set after construction. Equality and hashing extend the parent's with the
 * degrees list.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import sk.tb.mobapp.types.forms.controls.PickerItem;

public class ClidProcessRawIdDataResponse extends ClidResponse
{
    private List<PickerItem> degrees;

    /**
     * The alert stays null with this constructor, and degrees remains null until setDegrees is
     * called.
     */
    public ClidProcessRawIdDataResponse(ClidNavigationCommand clidNavigationCommand)
    {
        super(clidNavigationCommand);
    }

    /**
     * Jackson uses this constructor for the command and alert properties, and applies degrees
     * through its setter.
     */
    @JsonCreator
    public ClidProcessRawIdDataResponse(@JsonProperty("command") ClidNavigationCommand command, @JsonProperty("alert") ClidAlert alert)
    {
        super(command, alert);
    }

    @Override
    protected boolean canEqual(Object other)
    {
        return other instanceof ClidProcessRawIdDataResponse;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidProcessRawIdDataResponse))
        {
            return false;
        }
        ClidProcessRawIdDataResponse other = (ClidProcessRawIdDataResponse) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        List<PickerItem> this$degrees = getDegrees();
        List<PickerItem> other$degrees = other.getDegrees();
        // Null-safe, order-sensitive list comparison: two null lists match, but a null list
        // against an empty list does not.
        if (this$degrees == null ? other$degrees != null : !this$degrees.equals(other$degrees))
        {
            return false;
        }
        return true;
    }

    public List<PickerItem> getDegrees()
    {
        return degrees;
    }

    @Override
    public int hashCode()
    {
        final int prime = 59;
        int result = super.hashCode();
        List<PickerItem> $degrees = getDegrees();
        // With null degrees this adds 43 after multiplying the parent hash by 59.
        result = result * prime + ($degrees == null ? 43 : $degrees.hashCode());
        return result;
    }

    public void setDegrees(List<PickerItem> degrees)
    {
        this.degrees = degrees;
    }
}
