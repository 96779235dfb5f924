package sk.tb.mobapp.assetbalance.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.assetbalance.types.AssetBalanceSheet;

/**
 * The balance sheet of assets and liabilities.
 */
public interface AssetBalanceService {
    @RequestMapping
    @ResponseStatus
    void registerClick();

    @RequestMapping
    @ResponseBody
    AssetBalanceSheet getAssetBalanceSheet();
}
