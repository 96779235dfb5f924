/*
 * Serializable holder for a formatted header text and a list of legal documentation entries,
 * populated through setters. It does not extend ClidResponse, so it carries no navigation command
 * or alert. Equality and hashing cover only its own two fields.
 */
package sk.tb.mobapp.clid.types;

import java.io.Serializable;
import java.util.List;

import sk.tb.mobapp.types.forms.FormattedText;

public class ClidLegalDocumnetsResponse implements Serializable
{
    private FormattedText headerInfo;

    private List<ClidDocumentationEntry> legalDocs;

    /**
     * Non-final protected hook, so a subclass can override it and keep equals symmetric with this
     * class.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof ClidLegalDocumnetsResponse;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ClidLegalDocumnetsResponse))
        {
            return false;
        }
        ClidLegalDocumnetsResponse other = (ClidLegalDocumnetsResponse) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        FormattedText this$headerInfo = getHeaderInfo();
        FormattedText other$headerInfo = other.getHeaderInfo();
        if (this$headerInfo == null ? other$headerInfo != null : !this$headerInfo.equals(other$headerInfo))
        {
            return false;
        }
        List<ClidDocumentationEntry> this$legalDocs = getLegalDocs();
        List<ClidDocumentationEntry> other$legalDocs = other.getLegalDocs();
        // List order matters: the same entries in another order make the objects unequal.
        if (this$legalDocs == null ? other$legalDocs != null : !this$legalDocs.equals(other$legalDocs))
        {
            return false;
        }
        return true;
    }

    public FormattedText getHeaderInfo()
    {
        return headerInfo;
    }

    public List<ClidDocumentationEntry> getLegalDocs()
    {
        return legalDocs;
    }

    @Override
    public int hashCode()
    {
        int PRIME = 59;
        // Begins at 1 because there is no parent hash to include. With both fields null the result
        // is (1*59+43)*59+43 = 102*59+43 = 6061.
        int result = 1;
        FormattedText $headerInfo = getHeaderInfo();
        result = result * PRIME + ($headerInfo == null ? 43 : $headerInfo.hashCode());
        List<ClidDocumentationEntry> $legalDocs = getLegalDocs();
        result = result * PRIME + ($legalDocs == null ? 43 : $legalDocs.hashCode());
        return result;
    }

    public void setHeaderInfo(FormattedText headerInfo)
    {
        this.headerInfo = headerInfo;
    }

    public void setLegalDocs(List<ClidDocumentationEntry> legalDocs)
    {
        this.legalDocs = legalDocs;
    }
}
