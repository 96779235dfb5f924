// Stands in for io.getlime.security.powerauth.sdk.PowerAuthConfiguration (the PowerAuth mobile
// client, a vendor SDK, not served): the instance id, server URL and configuration string.
package io.getlime.security.powerauth.sdk;

public class PowerAuthConfiguration {
    private final String instanceId;
    private final String baseEndpointUrl;
    private final String configuration;

    PowerAuthConfiguration(String instanceId, String baseEndpointUrl, String configuration) {
        this.instanceId = instanceId;
        this.baseEndpointUrl = baseEndpointUrl;
        this.configuration = configuration;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getBaseEndpointUrl() {
        return baseEndpointUrl;
    }

    public static class Builder {
        private final String instanceId;
        private final String baseEndpointUrl;
        private final String configuration;

        public Builder(String instanceId, String baseEndpointUrl, String configuration) {
            this.instanceId = instanceId;
            this.baseEndpointUrl = baseEndpointUrl;
            this.configuration = configuration;
        }

        public PowerAuthConfiguration build() {
            return new PowerAuthConfiguration(instanceId, baseEndpointUrl, configuration);
        }
    }
}
