/*
 * Holds the data of a documentation response: a header text, two ClidDocumentationEntry values,
 * and title-and-info pairs for legal documents and an agreement link, on top of whatever
 * ClidDocumentationParams carries. Values go in and out only through plain getters and setters,
 * which store and return references exactly as given. equals and hashCode first defer to the
 * superclass and then fold in the seven fields declared here, so both must be changed together
 * whenever a field is added or removed.
 */
package sk.tb.mobapp.clid.types;

import sk.tb.mobapp.types.forms.FormattedText;

public class ClidDocumentationResponse extends ClidDocumentationParams
{
  /**
   * All seven fields below take part in equals and hashCode, checked and hashed in this
   * declaration order.
   */
  private FormattedText headerInfo;
  private ClidDocumentationEntry tbMarketingDoc;
  private ClidDocumentationEntry rbMarketingDoc;
  private String legalDocumnetsTitle;
  private FormattedText legalDocumnetsInfo;
  private String agreementLinkTitle;
  private FormattedText agreementLinkInfo;

  public FormattedText getAgreementLinkInfo()
  {
    return agreementLinkInfo;
  }

  public String getAgreementLinkTitle()
  {
    return agreementLinkTitle;
  }

  public FormattedText getHeaderInfo()
  {
    return headerInfo;
  }

  public FormattedText getLegalDocumnetsInfo()
  {
    return legalDocumnetsInfo;
  }

  public String getLegalDocumnetsTitle()
  {
    return legalDocumnetsTitle;
  }

  public ClidDocumentationEntry getRbMarketingDoc()
  {
    return rbMarketingDoc;
  }

  public ClidDocumentationEntry getTbMarketingDoc()
  {
    return tbMarketingDoc;
  }

  public void setAgreementLinkInfo( FormattedText agreementLinkInfo )
  {
    this.agreementLinkInfo = agreementLinkInfo;
  }

  public void setAgreementLinkTitle( String agreementLinkTitle )
  {
    this.agreementLinkTitle = agreementLinkTitle;
  }

  public void setHeaderInfo( FormattedText headerInfo )
  {
    this.headerInfo = headerInfo;
  }

  public void setLegalDocumnetsInfo( FormattedText legalDocumnetsInfo )
  {
    this.legalDocumnetsInfo = legalDocumnetsInfo;
  }

  public void setLegalDocumnetsTitle( String legalDocumnetsTitle )
  {
    this.legalDocumnetsTitle = legalDocumnetsTitle;
  }

  public void setRbMarketingDoc( ClidDocumentationEntry rbMarketingDoc )
  {
    this.rbMarketingDoc = rbMarketingDoc;
  }

  public void setTbMarketingDoc( ClidDocumentationEntry tbMarketingDoc )
  {
    this.tbMarketingDoc = tbMarketingDoc;
  }

  /**
   * Called on the other object from equals; instances of this class or any subclass answer true,
   * and a subclass that narrows it can refuse equality even when the instanceof test on the other
   * side passes, which keeps equals symmetric.
   */
  @Override
  protected boolean canEqual( Object other )
  {
    return other instanceof ClidDocumentationResponse;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( o == this )
    {
      return true;
    }
    // The instanceof test also yields false for null, so equals(null) returns false without
    // touching any field.
    if ( !( o instanceof ClidDocumentationResponse ) )
    {
      return false;
    }
    ClidDocumentationResponse other = ( ClidDocumentationResponse ) o;
    // Asked of the other object rather than this one, so a subclass overriding canEqual gets a
    // say; checking only this side could let a.equals(b) and b.equals(a) disagree.
    if ( !other.canEqual( this ) )
    {
      return false;
    }
    // Inherited state is compared before the fields declared here, and a false from the superclass
    // ends the check early.
    if ( !super.equals( o ) )
    {
      return false;
    }
    FormattedText this$headerInfo = this.getHeaderInfo();
    FormattedText other$headerInfo = other.getHeaderInfo();
    // Null-safe comparison: two nulls count as equal, null against a value as unequal, otherwise
    // the field's own equals decides; every field below uses the same pattern.
    if ( this$headerInfo == null ? other$headerInfo != null : !this$headerInfo.equals( other$headerInfo ) )
    {
      return false;
    }
    ClidDocumentationEntry this$tbMarketingDoc = this.getTbMarketingDoc();
    ClidDocumentationEntry other$tbMarketingDoc = other.getTbMarketingDoc();
    if ( this$tbMarketingDoc == null ? other$tbMarketingDoc != null : !this$tbMarketingDoc.equals( other$tbMarketingDoc ) )
    {
      return false;
    }
    ClidDocumentationEntry this$rbMarketingDoc = this.getRbMarketingDoc();
    ClidDocumentationEntry other$rbMarketingDoc = other.getRbMarketingDoc();
    if ( this$rbMarketingDoc == null ? other$rbMarketingDoc != null : !this$rbMarketingDoc.equals( other$rbMarketingDoc ) )
    {
      return false;
    }
    String this$legalDocumnetsTitle = this.getLegalDocumnetsTitle();
    String other$legalDocumnetsTitle = other.getLegalDocumnetsTitle();
    if ( this$legalDocumnetsTitle == null ? other$legalDocumnetsTitle != null : !this$legalDocumnetsTitle.equals( other$legalDocumnetsTitle ) )
    {
      return false;
    }
    FormattedText this$legalDocumnetsInfo = this.getLegalDocumnetsInfo();
    FormattedText other$legalDocumnetsInfo = other.getLegalDocumnetsInfo();
    if ( this$legalDocumnetsInfo == null ? other$legalDocumnetsInfo != null : !this$legalDocumnetsInfo.equals( other$legalDocumnetsInfo ) )
    {
      return false;
    }
    String this$agreementLinkTitle = this.getAgreementLinkTitle();
    String other$agreementLinkTitle = other.getAgreementLinkTitle();
    if ( this$agreementLinkTitle == null ? other$agreementLinkTitle != null : !this$agreementLinkTitle.equals( other$agreementLinkTitle ) )
    {
      return false;
    }
    FormattedText this$agreementLinkInfo = this.getAgreementLinkInfo();
    FormattedText other$agreementLinkInfo = other.getAgreementLinkInfo();
    if ( this$agreementLinkInfo == null ? other$agreementLinkInfo != null : !this$agreementLinkInfo.equals( other$agreementLinkInfo ) )
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // The superclass hash seeds the result, then each field multiplies by 59 and adds its hash, or
    // 43 when null; int overflow simply wraps. Worked example: if super.hashCode() were 7 and
    // headerInfo null, result after the first field step is 7*59+43 = 456.
    int PRIME = 59;
    int result = super.hashCode();
    FormattedText $headerInfo = this.getHeaderInfo();
    result = result * PRIME + ( $headerInfo == null ? 43 : $headerInfo.hashCode() );
    ClidDocumentationEntry $tbMarketingDoc = this.getTbMarketingDoc();
    result = result * PRIME + ( $tbMarketingDoc == null ? 43 : $tbMarketingDoc.hashCode() );
    ClidDocumentationEntry $rbMarketingDoc = this.getRbMarketingDoc();
    result = result * PRIME + ( $rbMarketingDoc == null ? 43 : $rbMarketingDoc.hashCode() );
    String $legalDocumnetsTitle = this.getLegalDocumnetsTitle();
    result = result * PRIME + ( $legalDocumnetsTitle == null ? 43 : $legalDocumnetsTitle.hashCode() );
    FormattedText $legalDocumnetsInfo = this.getLegalDocumnetsInfo();
    result = result * PRIME + ( $legalDocumnetsInfo == null ? 43 : $legalDocumnetsInfo.hashCode() );
    String $agreementLinkTitle = this.getAgreementLinkTitle();
    result = result * PRIME + ( $agreementLinkTitle == null ? 43 : $agreementLinkTitle.hashCode() );
    FormattedText $agreementLinkInfo = this.getAgreementLinkInfo();
    result = result * PRIME + ( $agreementLinkInfo == null ? 43 : $agreementLinkInfo.hashCode() );
    return result;
  }

}
