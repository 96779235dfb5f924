/*
 * Request for optional application-setting changes. The wrapper types let each field stay null.
 * Lombok onMethod_ puts @AuditConversion(ignoreIfNull = true) on most generated getters.
 */
package sk.tb.mobapp.settings.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;

@Getter
@Setter
@EqualsAndHashCode
public class UpdateUserApplicationSettingsRequest implements Serializable {
    @Getter(onMethod_ = @AuditConversion(ignoreIfNull = true))
    private Boolean balanceVisible;
    @Getter(onMethod_ = @AuditConversion(ignoreIfNull = true))
    private Boolean pinAuthorizationEnabled;
    @Since("3.21")
    @Getter(onMethod_ = @Since("3.21"))
    @Setter(onMethod_ = @Since("3.21"))
    private Boolean appOnBackgroundAllowed;

    @Getter(onMethod_ = @AuditConversion(ignoreIfNull = true))
    private PushPreference pushPreference;

    @Getter(onMethod_ = @AuditConversion(ignoreIfNull = true))
    private SettingsBioLoginEnroll bioEnroll;

    @Getter(onMethod_ = @AuditConversion(ignoreIfNull = true))
    private List<DashboardWidget> dashboardWidgets;

    /**
     * Like appOnBackgroundAllowed, this field gets a plain generated getter with no audit
     * annotation.
     */
    private ApplicationSkin applicationSkin;
}
