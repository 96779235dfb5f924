package sk.tb.mobapp.assetbalance.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The balance sheet of assets and liabilities of the client.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AssetBalanceSheet implements Serializable {

    private List<AssetBalanceCategory> assetCategories;
}
