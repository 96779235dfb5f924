/*
 * Settable response for getCo2Detail with an icon, a category, a title, a text and a formatted
 * calculation.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.9")
public class Co2FootprintDetailResponse implements Serializable {

    private String icon;

    private String category;

    private String title;

    private String text;

    private FormattedText categoryCalculation;

    @AuditConversion(AuditConversionType.IGNORE)
    public FormattedText getCategoryCalculation() {
        return categoryCalculation;
    }

    @AuditConversion(AuditConversionType.IGNORE)
    public String getText() {
        return text;
    }

    @AuditConversion(AuditConversionType.IGNORE)
    public String getTitle() {
        return title;
    }

}
