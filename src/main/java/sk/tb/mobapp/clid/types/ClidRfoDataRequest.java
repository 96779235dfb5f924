/*
 * Serializable request carrying a zip code and a confirmation flag, filled through setters. equals
 * and hashCode compare both fields, with no parent class state involved.
 */
package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import sk.tb.ib.normalize.rules.NormalizeSpace;

public class ClidRfoDataRequest implements Serializable
{
    private boolean confirmation;

    /**
     * NormalizeSpace is a project normalization rule attached to this field; setZipCode itself
     * stores the value unchanged.
     */
    @NormalizeSpace
    private String zipCode;

    protected boolean canEqual(Object other)
    {
        return other instanceof ClidRfoDataRequest;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidRfoDataRequest))
        {
            return false;
        }
        ClidRfoDataRequest other = (ClidRfoDataRequest) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        // The primitive flag is compared directly, before the null-safe zip code check.
        if (isConfirmation() != other.isConfirmation())
        {
            return false;
        }
        String this$zipCode = getZipCode();
        String other$zipCode = other.getZipCode();
        if (this$zipCode == null ? other$zipCode != null : !this$zipCode.equals(other$zipCode))
        {
            return false;
        }
        return true;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        // True adds 79 and false adds 97. For example, confirmation true with a null zip code
        // gives (1*59+79)*59+43 = 138*59+43 = 8185.
        result = result * PRIME + (isConfirmation() ? 79 : 97);
        String $zipCode = getZipCode();
        result = result * PRIME + ($zipCode == null ? 43 : $zipCode.hashCode());
        return result;
    }

    public boolean isConfirmation()
    {
        return confirmation;
    }

    public void setConfirmation(boolean confirmation)
    {
        this.confirmation = confirmation;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }
}
