/*
 * Request naming one asset balance category by its identifier.
 */
package sk.tb.mobapp.assetbalance.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AssetBalanceCategoryProductsRequest {

    /**
     * Identifikátor kategórie
     */
    private String categoryId;

    /**
     * Lombok keeps this hand-written getter; Bean Validation applies the constraint through it.
     */
    @NotNull
    public String getCategoryId() {
        return categoryId;
    }

}
