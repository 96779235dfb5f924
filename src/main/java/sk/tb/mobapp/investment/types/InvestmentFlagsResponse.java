package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.Data;

/**
 * Sluzi ako odpoved na request ziskania statusu investicneho konta.
 *
 */
@Data
public class InvestmentFlagsResponse implements Serializable {

    /** Ci ma zalozenu aplikaciu. */
    private boolean hasApplication;

    /** Ci ma aplikaciu v stave Aplikacia-podpis (Nepodpisana zmluva). */
    private boolean hasApplicationForSign;

    /** Ci ma klient zalozeny ucet. */
    private boolean hasAccount;

    /** Ci ma nastaveny typ investovania Sporenie */
    private boolean hasSaving;

    /** Ci ma nastaveny typ investovania Jednorazovo */
    private boolean hasLumpSum;

    /** Ci je investovanie Jednorazovo dokoncene */
    private boolean hasLumpSumComplete;    
    
    /** DSA process ID. */
    private String dsaProcessId;

    /** Ci je potrebne preskocit investicne zahajovacie obrazovky. */
    private boolean skipIntroScreens;
}
