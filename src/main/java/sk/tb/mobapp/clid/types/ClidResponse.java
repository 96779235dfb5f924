/*
 * Base response for the flow steps: a pair of a navigation command that tells the client how to
 * proceed and an optional alert. Both are final and fixed at construction, and Jackson uses the
 * two-argument constructor. Subclasses add their own mutable payload fields while reusing this
 * class's equals, hashCode and canEqual.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import sk.tb.mobapp.types.Objects;

public class ClidResponse implements Serializable
{
    /**
     * Null when the object is built with the single-argument constructor.
     */
    private final ClidAlert alert;

    private final ClidNavigationCommand command;

    public ClidResponse(ClidNavigationCommand command)
    {
        // The command goes through requireNonNull from the project's own Objects class, while the
        // alert in the other constructor is stored as given.
        this.command = Objects.requireNonNull(command);
        this.alert = null;
    }

    @JsonCreator
    public ClidResponse(@JsonProperty("command") ClidNavigationCommand command, @JsonProperty("alert") ClidAlert alert)
    {
        this.command = Objects.requireNonNull(command);
        this.alert = alert;
    }

    protected boolean canEqual(Object other)
    {
        // The shown subclasses override this, so a parent instance and a subclass instance compare
        // unequal from either side.
        return other instanceof ClidResponse;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidResponse))
        {
            return false;
        }
        ClidResponse other = (ClidResponse) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        ClidNavigationCommand this$command = getCommand();
        ClidNavigationCommand other$command = other.getCommand();
        if (this$command == null ? other$command != null : !this$command.equals(other$command))
        {
            return false;
        }
        ClidAlert this$alert = getAlert();
        ClidAlert other$alert = other.getAlert();
        if (this$alert == null ? other$alert != null : !this$alert.equals(other$alert))
        {
            return false;
        }
        return true;
    }

    /**
     * These annotated getters expose the final fields to Jackson for serialization.
     */
    @JsonProperty
    public ClidAlert getAlert()
    {
        return alert;
    }

    @JsonProperty
    public ClidNavigationCommand getCommand()
    {
        return command;
    }

    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        ClidNavigationCommand $command = getCommand();
        result = result * PRIME + ($command == null ? 43 : $command.hashCode());
        ClidAlert $alert = getAlert();
        result = result * PRIME + ($alert == null ? 43 : $alert.hashCode());
        return result;
    }
}
