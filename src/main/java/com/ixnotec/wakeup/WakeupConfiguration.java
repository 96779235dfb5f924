package com.ixnotec.wakeup;

import com.ixnotec.nina.mobile.DialogEngineConfiguration;
import com.ixnotec.nina.mobile.NinaServerConfiguration;

/**
 * The server configuration that the wake-up word manager initializes the controller with. The
 * wake-up word's gateway and dialog engine settings are not in the tree: nothing sets them, so the
 * controller's initialize refuses this configuration with its own error.
 */
public class WakeupConfiguration extends NinaServerConfiguration {
    private DialogEngineConfiguration dialogEngineConfiguration;

    public DialogEngineConfiguration getDialogEngineConfiguration() {
        return dialogEngineConfiguration;
    }
}
