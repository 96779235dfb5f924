package sk.tb.mobapp.assetbalance.types;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Primitive productId defaults to 0 and tbProduct to false; Lombok names the latter's getter
 * isTbProduct.
 */
@Data
public class AssetBalanceProduct {
    /**
     * Identifikátor produktu
     */
    private int productId;

    /**
     * Názov produktu
     */
    private String productName;

    /**
     * Číslo produktu
     */
    private String productNumber;

    /**
     * Typ produktu
     */
    private String productType;

    /**
     * Hodnota produktu
     */
    private BigDecimal value;

    /**
     * Percentualny podiel produktu
     */
    private double percentage;

    /**
     * Priznak ci je produkt vlastnym produktom banky
     */
    private boolean tbProduct;
}
