package stub.bankserver;

import java.io.IOException;
import java.util.function.Supplier;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A new supplementary pension saving (sk.tb.mobapp DdsService startProcess): the start opens the
 * client's new application (Applications), whose page opens at this machine's stand-in. The
 * contracts are DdsEndpoints'.
 */
class DdsProcessEndpoints extends DdsEndpoints {

    private final Applications applications;

    DdsProcessEndpoints(Bank bank, Supplier<String> base) throws IOException {
        super(bank);
        applications = new Applications(bank, "DdsService", base);
    }

    public Action startProcess() {
        return applications.open(applications.start("DDS"), "DDS");
    }

    public byte[] application(String id) {
        return applications.page(id);
    }
}
