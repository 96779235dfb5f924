package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.assetbalance.service.AssetBalanceService;
import sk.tb.mobapp.assetbalance.types.AssetBalanceSheet;

/**
 * {@link AssetBalanceService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestAssetBalanceService implements AssetBalanceService {

    private final RestApiWrapper wrapper;

    public RestAssetBalanceService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void registerClick() {
        wrapper.call(AssetBalanceService.class, "registerClick", null, Void.class);
    }

    @Override
    public AssetBalanceSheet getAssetBalanceSheet() {
        return wrapper.call(AssetBalanceService.class, "getAssetBalanceSheet", null, AssetBalanceSheet.class);
    }
}
