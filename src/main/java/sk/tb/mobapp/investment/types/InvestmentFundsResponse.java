package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Warnings cover only some funds; each one names its fund by fundId.
 */
@Data
public class InvestmentFundsResponse implements Serializable {

    /**
     * Prehlad dostupnych fondov.
     */
    private List<Fund> funds;

    /**
     * Text pre obrazovku zakupu.
     */
    private FormattedText bulbText;

    /**
     * Varovania pri nastaveni niektorych fondov.
     */
    private List<InvestmentFundWarning> warnings;
}
