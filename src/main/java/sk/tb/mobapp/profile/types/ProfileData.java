/*
 * Serializable profile snapshot holding personal, contact, identity-document and address data,
 * with Lombok-generated accessors and field-based equality.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
public class ProfileData implements Serializable
{
    private String firstName;
    private String surname;
    private Gender gender;
    private String pid;
    private ProfilePhone mainPhone;
    /**
     * The generated getter carries an audit annotation set to IGNORE; the other two edit-info
     * fields are marked the same way.
     */
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private FormattedText mainPhoneEditInfo;    
    private String email;
    /**
     * These two flags are package-private, yet the class-level Lombok annotations still generate
     * public accessors for them.
     */
    boolean emailVerified;
    boolean emailLoginOn;
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private FormattedText emailEditInfo;
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private FormattedText idDocumentEditInfo;
    private String idTypeName;
    private String idNumber;
    private Date expiryDate;
    private String state;
    private ProfileAddress address;
    private String tbAddress; 
    /**
     * The explicit false matches Java's default; the getters are named isEditable and
     * isPushMarketingConsent.
     */
    private boolean editable = false;   
    private boolean pushMarketingConsent=false;
}
