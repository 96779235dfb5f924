package sk.tb.mobapp.safe2spend.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.Iban;

@Since("3.14")
@Getter
@Setter
@EqualsAndHashCode
public class Safe2SpendTransaction implements Serializable {

    // priznak editovatelnosti transakcie v Safe2Spend
    private boolean editable;

    // id planovanej transakcie
    private String futureId;

    //Meno/Nazov protistrany/predmet transakcie
    private String name;

    //typ transakcie
    private String transactionType;

    //datum predikovanej transakcie
    private Date predictedDate;

    // suma transakcie
    private Amount amount;

    //stav transakcie v kalendari v Safe2Spend
    private Safe2SpendTransactionStatus status;

    // IBAN protistrany v transakcii
    @Getter(onMethod_ = @Since("3.18"))
    private Iban iban;

    //popis transakcie
    @Getter(onMethod_ = @Since("3.18"))
    private String label;

    //Pravdepodobnost platby
    @Getter(onMethod_ = @Since("3.18"))
    private BigDecimal paymentProbability;

    // historia transakcii
    @Getter(onMethod_ = @Since("3.18"))
    private List<Safe2SpendTransactionHistory> transactionHistory;

}
