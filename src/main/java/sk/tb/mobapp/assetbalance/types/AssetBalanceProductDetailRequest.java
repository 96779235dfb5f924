/*
 * Request naming one product by its int identifier, which defaults to zero when unset.
 */
package sk.tb.mobapp.assetbalance.types;

import lombok.Data;

@Data
public class AssetBalanceProductDetailRequest {

    /**
     * Identifikátor produktu
     */
    private int productId;


}
