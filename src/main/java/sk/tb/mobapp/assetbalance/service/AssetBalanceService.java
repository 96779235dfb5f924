package sk.tb.mobapp.assetbalance.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * The balance sheet of assets and liabilities.
 */
public interface AssetBalanceService {
    @RequestMapping
    @ResponseStatus
    void registerClick();
}
