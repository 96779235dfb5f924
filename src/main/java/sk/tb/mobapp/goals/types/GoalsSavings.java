/*
 * Bundles the savings data: opening products, available product categories, dashboard widgets and
 * an optional note for when the interface is unavailable.
 */
package sk.tb.mobapp.goals.types;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.settings.types.DashboardWidget;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavings implements Serializable {

    private List<GoalsSavingProduct> openingProducts;

    private List<GoalsSavingCategory> availableProducts;

    /**
     * Left out of serialized JSON while null instead of being written as a null value.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String interfaceUnavailableInfo;

    private List<DashboardWidget> dashboardWidgets;

    /**
     * The three list getters are hand-written so each can carry the LENGTH audit conversion;
     * Lombok generates only the getter for interfaceUnavailableInfo and all the setters.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<GoalsSavingProduct> getOpeningProducts() {
        return openingProducts;
    }

    @AuditConversion(AuditConversionType.LENGTH)
    public List<GoalsSavingCategory> getAvailableProducts() {
        return availableProducts;
    }

    @AuditConversion(AuditConversionType.LENGTH)
    public List<DashboardWidget> getDashboardWidgets() {
        return dashboardWidgets;
    }

}
