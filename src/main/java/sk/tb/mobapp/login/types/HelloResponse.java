/*
 * Mutable response body that adds pairing state, device identifiers, version status and display
 * texts to what SystemInfo holds. Lombok generates the accessors and an equals/hashCode that also
 * calls SystemInfo's. Several getters get @AuditConversion or @Since through onMethod_, so those
 * annotations sit on the generated methods, not the fields.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class HelloResponse extends SystemInfo {

    private boolean paired;
    private boolean clidAvailable;
    private boolean bioLoginAllowed;
    private boolean pushCipherKeySet;

    /**
     * Lombok equals/hashCode compare this array by content, but the getter returns the stored
     * array itself.
     */
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private byte[] certificateInfo;

    private String deviceId;

    @Getter(onMethod_ = @Since("3.7"))
    private String deviceIdExt;

    private VersionStatus versionStatus;
    private String versionMessage;

    private String appStoreLink;

    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private String notClientButton;

    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private String notClientDescription;

    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private String activateButton;

    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private List<BioLoginMethodWrapper> allowedBioMethods;

    /**
     * NON_NULL on the getter makes Jackson leave chatbotOfflineMessage out of the JSON whenever it
     * is null.
     */
    @Getter(onMethod_ = {@JsonInclude(JsonInclude.Include.NON_NULL), @AuditConversion(AuditConversionType.IGNORE)})
    private String chatbotOfflineMessage;

    @Since("3.17")
    @Getter(onMethod_ = @Since("3.17"))
    @Setter(onMethod_ = @Since("3.17"))
    private String chatbotMixDataCenter;

    private String pushCipherKeyCheckSum;

    @Since("3.10")
    private String dortevikPid;

    @Since("3.10")
    private String dortevikSessionId;

    @Since("3.10")
    private String dortevikCustomerId;

    @Since("3.18")
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private String backgroundUrl;

    @Since("3.19")
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private FormattedText greetingText;

    @Since("3.21")
    private List<ActivationTypeWrap> activationTypes;
}
