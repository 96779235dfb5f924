package stub.bankserver;

/**
 * The balance sheet's report that the client opened it (sk.tb.mobapp AssetBalanceService
 * registerClick): nothing reads it later, so it is answered and dropped, as the collectors' reports
 * are.
 */
class AssetBalanceClickEndpoints extends AssetBalanceEndpoints {

    AssetBalanceClickEndpoints(Bank bank) {
        super(bank);
    }

    public void registerClick() {
    }
}
