/*
 * Wraps the how-it-works entries in one list, which is the only state this class exposes, since it
 * declares no setter and no class-level getter.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@EqualsAndHashCode
@Since(value = "3.7")
public class MyBenefitHowItWorksTranslationsResponse implements Serializable {

    /**
     * Created eagerly and final, so it is never null; callers add entries through the getter,
     * which is marked for JSON output and length-based audit conversion.
     */
    @Getter(onMethod_ = {@JsonProperty, @AuditConversion(AuditConversionType.LENGTH)})
    private final List<MyBenefitHowItWorksTranslationBase> translations = new ArrayList<>();

}
