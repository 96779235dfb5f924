package sk.tb.mobapp.assetbalance.types;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AssetBalanceCategory {
    /**
     * Identifikátor kategórie
     */
    private String categoryId;

    /**
     * Názov kategórie
     */
    private String name;

    /**
     * Hodnota kategórie
     */
    private BigDecimal total;

    /**
     * Percentualny podiel kategórie
     */
    private double percentage;

    /**
     * Farba kategórie
     */
    private int color;
}
