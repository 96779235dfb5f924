package sk.tb.mobapp.mybenefit.types;

import sk.tb.mobapp.annotations.Since;

/**
 * Provides different contexts (sources), from which a MyBenefit activation can happen
 */
@Since("3.7")
public enum MyBenefitActivationSource {
    
    MAIN_BUTTON("main button"),
    DETAIL("detail");
    
    /**
     * getSource returns this label, not the constant name; MAIN_BUTTON gives "main button".
     */
    private final String source;
    
    MyBenefitActivationSource(final String source) {
        this.source = source;
    }
    
    public String getSource() {
        return source;
    }
}
