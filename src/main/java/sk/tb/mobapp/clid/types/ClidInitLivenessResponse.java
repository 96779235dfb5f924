/*
 * Response to starting the liveness check: a ClidResponse carrying the navigation command and
 * optional alert, plus a list of tracking points set after construction. Equality and hashing
 * combine the parent's command and alert with the tracking points.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ClidInitLivenessResponse extends ClidResponse
{
    private List<ClidTrackingPoint> trackingPoints;

    /**
     * Leaves the alert null and trackingPoints unset; callers fill the points through
     * setTrackingPoints.
     */
    public ClidInitLivenessResponse(ClidNavigationCommand command)
    {
        super(command);
    }

    /**
     * Jackson builds instances through this constructor from the command and alert properties,
     * then fills trackingPoints through its setter.
     */
    @JsonCreator
    public ClidInitLivenessResponse(@JsonProperty("command") ClidNavigationCommand command, @JsonProperty("alert") ClidAlert alert)
    {
        super(command, alert);
    }

    @Override
    protected boolean canEqual(Object other)
    {
        return other instanceof ClidInitLivenessResponse;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidInitLivenessResponse))
        {
            return false;
        }
        ClidInitLivenessResponse other = (ClidInitLivenessResponse) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        List<ClidTrackingPoint> this$trackingPoints = getTrackingPoints();
        List<ClidTrackingPoint> other$trackingPoints = other.getTrackingPoints();
        // Two null lists match; otherwise List.equals compares the points in order.
        if (this$trackingPoints == null ? other$trackingPoints != null : !this$trackingPoints.equals(other$trackingPoints))
        {
            return false;
        }
        return true;
    }

    public List<ClidTrackingPoint> getTrackingPoints()
    {
        return trackingPoints;
    }

    @Override
    public int hashCode()
    {
        final int prime = 59;
        int result = super.hashCode();
        List<ClidTrackingPoint> $trackingPoints = getTrackingPoints();
        // Folds the list hash into the parent's. For example, a parent hash h with null points
        // gives h*59+43.
        result = result * prime + ($trackingPoints == null ? 43 : $trackingPoints.hashCode());
        return result;
    }

    public void setTrackingPoints(List<ClidTrackingPoint> trackingPoints)
    {
        this.trackingPoints = trackingPoints;
    }
}
