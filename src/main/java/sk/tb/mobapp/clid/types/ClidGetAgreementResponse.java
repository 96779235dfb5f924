/*
 * Carries an agreement document as raw bytes alongside the command and alert kept by ClidResponse.
 * Jackson builds it through the annotated two-argument constructor, and the byte array, which is
 * no constructor parameter, is filled through setAgreementPdf. equals and hashCode compare the
 * superclass state first, then the array by content.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

public class ClidGetAgreementResponse extends ClidResponse
{
  private byte[] agreementPdf;

  public ClidGetAgreementResponse( ClidNavigationCommand command )
  {
    super( command );
  }

  @JsonCreator
  public ClidGetAgreementResponse( @JsonProperty( "command" ) ClidNavigationCommand command, @JsonProperty( "alert" ) ClidAlert alert )
  {
    super( command, alert );
  }

  @Override
  public boolean equals( Object o )
  {
    if ( o == this )
    {
      return true;
    }
    if ( !( o instanceof ClidGetAgreementResponse ) )
    {
      return false;
    }
    ClidGetAgreementResponse other = ( ClidGetAgreementResponse ) o;
    if ( !other.canEqual( this ) )
    {
      return false;
    }
    if ( !super.equals( o ) )
    {
      return false;
    }
    // Arrays.equals compares contents and treats two null arrays as equal, so identical bytes held
    // in different array objects still match.
    if ( !Arrays.equals( this.getAgreementPdf(), other.getAgreementPdf() ) )
    {
      return false;
    }
    return true;
  }

  @AuditConversion( AuditConversionType.LENGTH )
  public byte[] getAgreementPdf()
  {
    return agreementPdf;
  }

  @Override
  public int hashCode()
  {
    int PRIME = 59;
    int result = super.hashCode();
    // Arrays.hashCode gives 0 for null and a content-based value otherwise, matching the content
    // comparison in equals.
    result = result * PRIME + Arrays.hashCode( this.getAgreementPdf() );
    return result;
  }

  public void setAgreementPdf( byte[] agreementPdf )
  {
    this.agreementPdf = agreementPdf;
  }

  @Override
  protected boolean canEqual( Object other )
  {
    return other instanceof ClidGetAgreementResponse;
  }
}
