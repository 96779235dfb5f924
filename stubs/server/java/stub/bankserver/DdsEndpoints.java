package stub.bankserver;

import sk.tb.mobapp.dds.types.DdsContractList;

/**
 * The client's supplementary pension savings (sk.tb.mobapp DdsService): its contracts, from
 * bank.json's {@code dds}. Starting a new savings process is DdsProcessEndpoints'.
 */
class DdsEndpoints {

    private final Bank bank;

    DdsEndpoints(Bank bank) {
        this.bank = bank;
    }

    public DdsContractList getContracts() {
        return bank.dds;
    }
}
