package sk.tb.mobapp.exchangerates.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Exchange rates of a currency.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ExchangeRatesResponseRate implements Serializable {

    private String code;
    private String country;
    private BigDecimal buy;
    private BigDecimal sell;
    private BigDecimal mid;
    private BigDecimal buyCash;
    private BigDecimal sellCash;
    private BigDecimal midCash;

}
