// Stands in for io.getlime.security.powerauth.sdk.PowerAuthSDK (the PowerAuth mobile client, a
// vendor SDK with a native crypto core, not served): holds its configuration; it has no activation
// and signs nothing on this host.
package io.getlime.security.powerauth.sdk;

import android.content.Context;

public class PowerAuthSDK {
    private final PowerAuthConfiguration configuration;

    PowerAuthSDK(PowerAuthConfiguration configuration) {
        this.configuration = configuration;
    }

    public PowerAuthConfiguration getConfiguration() {
        return configuration;
    }

    public static class Builder {
        private final PowerAuthConfiguration configuration;

        public Builder(PowerAuthConfiguration configuration) {
            this.configuration = configuration;
        }

        public PowerAuthSDK build(Context context) {
            return new PowerAuthSDK(configuration);
        }
    }
}
