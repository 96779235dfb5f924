/*
 * Response to preparing an agreement: a ClidResponse whose command and alert are set at
 * construction, plus documentation parameters set afterwards through a setter. equals and hashCode
 * build on the parent's command and alert and then add the documentation parameters.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ClidPrepareAgreementResponse extends ClidResponse
{
    private ClidDocumentationParams documentationParams;

    /**
     * This single-argument form leaves the alert null through the parent constructor.
     */
    public ClidPrepareAgreementResponse(ClidNavigationCommand command)
    {
        super(command);
    }

    /**
     * Jackson deserializes through this constructor, then applies documentationParams with the
     * setter, since it is not a constructor argument.
     */
    @JsonCreator
    public ClidPrepareAgreementResponse(@JsonProperty("command") ClidNavigationCommand command, @JsonProperty("alert") ClidAlert alert)
    {
        super(command, alert);
    }

    @Override
    protected boolean canEqual(Object other)
    {
        return other instanceof ClidPrepareAgreementResponse;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidPrepareAgreementResponse))
        {
            return false;
        }
        ClidPrepareAgreementResponse other = (ClidPrepareAgreementResponse) o;
        // Lets a subclass that overrides canEqual reject the comparison, so equality stays
        // symmetric.
        if (!other.canEqual(this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        ClidDocumentationParams this$documentationParams = getDocumentationParams();
        ClidDocumentationParams other$documentationParams = other.getDocumentationParams();
        if (this$documentationParams == null ? other$documentationParams != null : !this$documentationParams.equals(other$documentationParams))
        {
            return false;
        }
        return true;
    }

    public ClidDocumentationParams getDocumentationParams()
    {
        return documentationParams;
    }

    @Override
    public int hashCode()
    {
        final int prime = 59;
        int result = super.hashCode();
        ClidDocumentationParams $documentationParams = getDocumentationParams();
        // Documentation parameters are folded in after the parent's hash, using 43 when null.
        result = result * prime + ($documentationParams == null ? 43 : $documentationParams.hashCode());
        return result;
    }

    public void setDocumentationParams(ClidDocumentationParams documentationParams)
    {
        this.documentationParams = documentationParams;
    }
}
