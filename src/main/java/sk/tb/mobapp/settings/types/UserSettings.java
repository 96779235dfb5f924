/*
 * Carries one user's display preferences, history defaults, feature switches and profile data as a
 * mutable bean. Lombok generates a getter and setter for every field, plus equals and hashCode
 * over all fields, so two instances match only when every flag, list and nested value matches.
 * Members tagged @Since carry the version string given in the tag.
 */
package sk.tb.mobapp.settings.types;

import jakarta.validation.constraints.NotNull;

import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.login.types.BioLoginMethodWrapper;
import sk.tb.mobapp.settings.types.masettings.CustomMenuButton;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
public class UserSettings {

    private boolean showingInactiveCreditCards;

    private int defaultMovementsHistory;

    private int defaultDdsTransactionHistory;

    private int defaultTamTransactionHistory;

    private boolean balanceVisible;

    private boolean bioLoginEnabled;

    private boolean pinAuthorizationEnabled;

    private boolean allowedToAccessPrivateDepository;

    private boolean fatPortalEnabled;

    private boolean auth3dSecureEnabled;

    private boolean paymentLinkEnabled;

    private boolean showChatbotOnDashboard;

    private boolean co2Footprint;

    private boolean globalTooltipAvailable;

    @Since("3.16")
    private boolean parentDashboardAvailable;

    @Since("3.17")
    private boolean disabledRevAutologout;

    @Since("3.17")
    private boolean cpAvailable;

    @Since("3.18")
    private boolean searchAvailable;

    @Since("3.20")
    private boolean productCatalogAvailable;

    @Since("3.21")
    private boolean appOnBackgroundAllowed;

    @Since("3.21")
    private boolean invoiceFinancingAvailable;

    @Since("3.22.1")
    private boolean revenueBasedFinancingAvailable;

    private TBAccountId preferredAccount;

    /**
     * Bean Validation rejects a null balance type whenever an instance is validated; no other
     * field in this class carries a constraint.
     */
    @NotNull
    private AccountBalanceType preferredAccountBalanceType;

    private String givenName;

    private String surname;

    private PushPreference pushPreference;

    private String pushDelayInterval;

    private List<BioLoginMethodWrapper> allowedBioLoginMethods;

    private BigDecimal pinAuthorizationLimit;

    private List<DashboardWidget> dashboardWidgets;

    private ApplicationSkin skin;

    @Since("3.19")
    private CustomMenuButton customMenuButton;

    @Since("3.22")
    private List<EmaFeServiceInfo> emaServices;

    /**
     * Written by hand with the get prefix, whereas Lombok names the getters of primitive boolean
     * fields with the is prefix.
     */
    @Since("3.21")
    public boolean getAppOnBackgroundAllowed() {
        return appOnBackgroundAllowed;
    }

    @Since("3.21")
    public void setAppOnBackgroundAllowed(boolean appOnBackgroundAllowed) {
        this.appOnBackgroundAllowed = appOnBackgroundAllowed;
    }

    /**
     * Declared explicitly to attach the audit conversion settings; Lombok sees the existing method
     * name and does not generate its own getter.
     */
    @Since("3.22")
    @AuditConversion(ignoreIfNull = true, value = AuditConversionType.LENGTH)
    public List<EmaFeServiceInfo> getEmaServices() {
        return emaServices;
    }
}
