/*
 * Holds the texts for an instruction flow as a plain bean: four lists of FormattedText in Id and
 * Bio variants, single texts for info, PIN, outro and two magnifeye titles, plus a consent URL
 * string. It has no superclass state, so equals compares only the thirteen fields declared here
 * and hashCode starts from 1 instead of a parent hash. Getters and setters hand over references
 * unchanged, so a list passed to a setter is the same list later returned and compared. Adding a
 * field means extending the accessors, equals and hashCode together.
 */
package sk.tb.mobapp.clid.types;

import java.util.List;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

public class ClidGetInstructionsResponse
{
  /**
   * The four lists are compared with List.equals, element by element in order, so the same texts
   * in another order make two responses unequal; a null list and an empty list are unequal as
   * well.
   */
  private List<FormattedText> instructionsTitlesId;
  private List<FormattedText> instructionsTitlesBio;
  private List<FormattedText> instructionsDescId;
  private List<FormattedText> instructionsDescBio;
  private FormattedText instructionsInfo;
  private FormattedText instructionInfosDescId;
  private FormattedText instructionInfosDescBio;
  private FormattedText pinDesc;
  private FormattedText outroTitle;
  private FormattedText outroDesc;
  /**
   * Both magnifeye titles carry the Since marker shown, yet they take part in equals and hashCode
   * like every other field, whether set or null.
   */
  @Since ( "3.21" )
  private FormattedText magnifeyeInstructionsTitle1;
  @Since ( "3.21" )
  private FormattedText magnifeyeInstructionsTitle2;
  /**
   * A plain String rather than FormattedText, compared with String.equals, so any difference in
   * case or whitespace counts.
   */
  private String appsFlyerConsentUrl;

  public String getAppsFlyerConsentUrl()
  {
    return appsFlyerConsentUrl;
  }

  public FormattedText getInstructionInfosDescBio()
  {
    return instructionInfosDescBio;
  }

  public FormattedText getInstructionInfosDescId()
  {
    return instructionInfosDescId;
  }

  public List<FormattedText> getInstructionsDescBio()
  {
    return instructionsDescBio;
  }

  public List<FormattedText> getInstructionsDescId()
  {
    return instructionsDescId;
  }

  public FormattedText getInstructionsInfo()
  {
    return instructionsInfo;
  }

  public List<FormattedText> getInstructionsTitlesBio()
  {
    return instructionsTitlesBio;
  }

  public List<FormattedText> getInstructionsTitlesId()
  {
    return instructionsTitlesId;
  }

  public FormattedText getMagnifeyeInstructionsTitle1()
  {
    return magnifeyeInstructionsTitle1;
  }

  public FormattedText getMagnifeyeInstructionsTitle2()
  {
    return magnifeyeInstructionsTitle2;
  }

  public FormattedText getOutroDesc()
  {
    return outroDesc;
  }

  public FormattedText getOutroTitle()
  {
    return outroTitle;
  }

  public FormattedText getPinDesc()
  {
    return pinDesc;
  }

  public void setAppsFlyerConsentUrl( String appsFlyerConsentUrl )
  {
    this.appsFlyerConsentUrl = appsFlyerConsentUrl;
  }

  public void setInstructionInfosDescBio( FormattedText instructionInfosDescBio )
  {
    this.instructionInfosDescBio = instructionInfosDescBio;
  }

  public void setInstructionInfosDescId( FormattedText instructionInfosDescId )
  {
    this.instructionInfosDescId = instructionInfosDescId;
  }

  /**
   * The caller's list is stored without a copy, so later changes made through the caller's
   * reference alter this object's equals and hashCode results.
   */
  public void setInstructionsDescBio( List<FormattedText> instructionsDescBio )
  {
    this.instructionsDescBio = instructionsDescBio;
  }

  public void setInstructionsDescId( List<FormattedText> instructionsDescId )
  {
    this.instructionsDescId = instructionsDescId;
  }

  public void setInstructionsInfo( FormattedText instructionsInfo )
  {
    this.instructionsInfo = instructionsInfo;
  }

  public void setInstructionsTitlesBio( List<FormattedText> instructionsTitlesBio )
  {
    this.instructionsTitlesBio = instructionsTitlesBio;
  }

  public void setInstructionsTitlesId( List<FormattedText> instructionsTitlesId )
  {
    this.instructionsTitlesId = instructionsTitlesId;
  }

  public void setMagnifeyeInstructionsTitle1( FormattedText magnifeyeInstructionsTitle1 )
  {
    this.magnifeyeInstructionsTitle1 = magnifeyeInstructionsTitle1;
  }

  public void setMagnifeyeInstructionsTitle2( FormattedText magnifeyeInstructionsTitle2 )
  {
    this.magnifeyeInstructionsTitle2 = magnifeyeInstructionsTitle2;
  }

  public void setOutroDesc( FormattedText outroDesc )
  {
    this.outroDesc = outroDesc;
  }

  public void setOutroTitle( FormattedText outroTitle )
  {
    this.outroTitle = outroTitle;
  }

  public void setPinDesc( FormattedText pinDesc )
  {
    this.pinDesc = pinDesc;
  }

  protected boolean canEqual( Object other )
  {
    return other instanceof ClidGetInstructionsResponse;
  }

  @Override
  public boolean equals( Object o )
  {
    if ( o == this )
    {
      return true;
    }
    // The instanceof test also returns false for null, so equals(null) never reaches the field
    // checks.
    if ( !( o instanceof ClidGetInstructionsResponse ) )
    {
      return false;
    }
    ClidGetInstructionsResponse other = ( ClidGetInstructionsResponse ) o;
    // Asked of the other object rather than this one, so both directions of a comparison run the
    // same narrowing test when either side is a subclass.
    if ( !other.canEqual( this ) )
    {
      return false;
    }
    // There is no super.equals call here: Object.equals accepts only the identical instance and
    // would reject every distinct but field-equal object.
    List<FormattedText> this$instructionsTitlesId = this.getInstructionsTitlesId();
    List<FormattedText> other$instructionsTitlesId = other.getInstructionsTitlesId();
    // Each field check follows one null-safe pattern: both null counts as equal, exactly one null
    // as unequal, otherwise the field's own equals decides; the first mismatch returns false and
    // skips the rest.
    if ( this$instructionsTitlesId == null ? other$instructionsTitlesId != null : !this$instructionsTitlesId.equals( other$instructionsTitlesId ) )
    {
      return false;
    }
    List<FormattedText> this$instructionsTitlesBio = this.getInstructionsTitlesBio();
    List<FormattedText> other$instructionsTitlesBio = other.getInstructionsTitlesBio();
    if ( this$instructionsTitlesBio == null ? other$instructionsTitlesBio != null : !this$instructionsTitlesBio.equals( other$instructionsTitlesBio ) )
    {
      return false;
    }
    List<FormattedText> this$instructionsDescId = this.getInstructionsDescId();
    List<FormattedText> other$instructionsDescId = other.getInstructionsDescId();
    if ( this$instructionsDescId == null ? other$instructionsDescId != null : !this$instructionsDescId.equals( other$instructionsDescId ) )
    {
      return false;
    }
    List<FormattedText> this$instructionsDescBio = this.getInstructionsDescBio();
    List<FormattedText> other$instructionsDescBio = other.getInstructionsDescBio();
    if ( this$instructionsDescBio == null ? other$instructionsDescBio != null : !this$instructionsDescBio.equals( other$instructionsDescBio ) )
    {
      return false;
    }
    FormattedText this$instructionsInfo = this.getInstructionsInfo();
    FormattedText other$instructionsInfo = other.getInstructionsInfo();
    if ( this$instructionsInfo == null ? other$instructionsInfo != null : !this$instructionsInfo.equals( other$instructionsInfo ) )
    {
      return false;
    }
    FormattedText this$instructionInfosDescId = this.getInstructionInfosDescId();
    FormattedText other$instructionInfosDescId = other.getInstructionInfosDescId();
    if ( this$instructionInfosDescId == null ? other$instructionInfosDescId != null : !this$instructionInfosDescId.equals( other$instructionInfosDescId ) )
    {
      return false;
    }
    FormattedText this$instructionInfosDescBio = this.getInstructionInfosDescBio();
    FormattedText other$instructionInfosDescBio = other.getInstructionInfosDescBio();
    if ( this$instructionInfosDescBio == null ? other$instructionInfosDescBio != null : !this$instructionInfosDescBio.equals( other$instructionInfosDescBio ) )
    {
      return false;
    }
    FormattedText this$pinDesc = this.getPinDesc();
    FormattedText other$pinDesc = other.getPinDesc();
    if ( this$pinDesc == null ? other$pinDesc != null : !this$pinDesc.equals( other$pinDesc ) )
    {
      return false;
    }
    FormattedText this$outroTitle = this.getOutroTitle();
    FormattedText other$outroTitle = other.getOutroTitle();
    if ( this$outroTitle == null ? other$outroTitle != null : !this$outroTitle.equals( other$outroTitle ) )
    {
      return false;
    }
    FormattedText this$outroDesc = this.getOutroDesc();
    FormattedText other$outroDesc = other.getOutroDesc();
    if ( this$outroDesc == null ? other$outroDesc != null : !this$outroDesc.equals( other$outroDesc ) )
    {
      return false;
    }
    FormattedText this$magnifeyeInstructionsTitle1 = this.getMagnifeyeInstructionsTitle1();
    FormattedText other$magnifeyeInstructionsTitle1 = other.getMagnifeyeInstructionsTitle1();
    if ( this$magnifeyeInstructionsTitle1 == null ? other$magnifeyeInstructionsTitle1 != null : !this$magnifeyeInstructionsTitle1.equals( other$magnifeyeInstructionsTitle1 ) )
    {
      return false;
    }
    FormattedText this$magnifeyeInstructionsTitle2 = this.getMagnifeyeInstructionsTitle2();
    FormattedText other$magnifeyeInstructionsTitle2 = other.getMagnifeyeInstructionsTitle2();
    if ( this$magnifeyeInstructionsTitle2 == null ? other$magnifeyeInstructionsTitle2 != null : !this$magnifeyeInstructionsTitle2.equals( other$magnifeyeInstructionsTitle2 ) )
    {
      return false;
    }
    // Last field checked; reaching the return below means all thirteen fields matched.
    String this$appsFlyerConsentUrl = this.getAppsFlyerConsentUrl();
    String other$appsFlyerConsentUrl = other.getAppsFlyerConsentUrl();
    if ( this$appsFlyerConsentUrl == null ? other$appsFlyerConsentUrl != null : !this$appsFlyerConsentUrl.equals( other$appsFlyerConsentUrl ) )
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // Starts at 1 rather than super.hashCode(), since the identity-based Object hash would give
    // equal objects different values. Each field multiplies the running value by 59 and adds its
    // hash, or 43 when null, with int overflow wrapping. Worked example with every field null:
    // 1*59+43 = 102, then 102*59+43 = 6061, and so on through all thirteen steps.
    int PRIME = 59;
    int result = 1;
    List<FormattedText> $instructionsTitlesId = this.getInstructionsTitlesId();
    // List.hashCode mixes element hashes in order, so reordering a list changes this value just as
    // it changes the equals result.
    result = result * PRIME + ( $instructionsTitlesId == null ? 43 : $instructionsTitlesId.hashCode() );
    List<FormattedText> $instructionsTitlesBio = this.getInstructionsTitlesBio();
    result = result * PRIME + ( $instructionsTitlesBio == null ? 43 : $instructionsTitlesBio.hashCode() );
    List<FormattedText> $instructionsDescId = this.getInstructionsDescId();
    result = result * PRIME + ( $instructionsDescId == null ? 43 : $instructionsDescId.hashCode() );
    List<FormattedText> $instructionsDescBio = this.getInstructionsDescBio();
    result = result * PRIME + ( $instructionsDescBio == null ? 43 : $instructionsDescBio.hashCode() );
    FormattedText $instructionsInfo = this.getInstructionsInfo();
    result = result * PRIME + ( $instructionsInfo == null ? 43 : $instructionsInfo.hashCode() );
    FormattedText $instructionInfosDescId = this.getInstructionInfosDescId();
    result = result * PRIME + ( $instructionInfosDescId == null ? 43 : $instructionInfosDescId.hashCode() );
    FormattedText $instructionInfosDescBio = this.getInstructionInfosDescBio();
    result = result * PRIME + ( $instructionInfosDescBio == null ? 43 : $instructionInfosDescBio.hashCode() );
    FormattedText $pinDesc = this.getPinDesc();
    result = result * PRIME + ( $pinDesc == null ? 43 : $pinDesc.hashCode() );
    FormattedText $outroTitle = this.getOutroTitle();
    result = result * PRIME + ( $outroTitle == null ? 43 : $outroTitle.hashCode() );
    FormattedText $outroDesc = this.getOutroDesc();
    result = result * PRIME + ( $outroDesc == null ? 43 : $outroDesc.hashCode() );
    FormattedText $magnifeyeInstructionsTitle1 = this.getMagnifeyeInstructionsTitle1();
    result = result * PRIME + ( $magnifeyeInstructionsTitle1 == null ? 43 : $magnifeyeInstructionsTitle1.hashCode() );
    FormattedText $magnifeyeInstructionsTitle2 = this.getMagnifeyeInstructionsTitle2();
    result = result * PRIME + ( $magnifeyeInstructionsTitle2 == null ? 43 : $magnifeyeInstructionsTitle2.hashCode() );
    String $appsFlyerConsentUrl = this.getAppsFlyerConsentUrl();
    // Field order matches equals; keeping every compared field in this sum is what lets equal
    // objects share a hash.
    result = result * PRIME + ( $appsFlyerConsentUrl == null ? 43 : $appsFlyerConsentUrl.hashCode() );
    return result;
  }

}
