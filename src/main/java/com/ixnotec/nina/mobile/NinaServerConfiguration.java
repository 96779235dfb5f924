package com.ixnotec.nina.mobile;

/**
 * Where and how the controller reaches the dialog server: the gateway, its key and TLS settings, the
 * application that the server knows, the text-to-speech defaults and the vocabulary import format.
 * The app fills it in and hands it to NinaMobileController.initialize, which validates it.
 */
public class NinaServerConfiguration {
    private String gatewayId;
    private byte[] gatewayKey;
    private String gatewayAddress;
    private int gatewayPort;
    private boolean gatewayUseSsl;
    private boolean gatewayVerifyCertificate;
    private String sslPinningCertificateCommonName;
    private String sslPinningCertificateDataBase64;
    private String companyName;
    private String applicationName;
    private String applicationVersion;
    private String serverApplicationName;
    private String ttsDefaultLocale;
    private String ttsDefaultVoice;
    private boolean dialogEngineMetaInfoRequiredWhenConnecting;
    private DynamicVocabulary.ImportFormat dynamicVocabularyImportFormat;

    public String getGatewayId() {
        return gatewayId;
    }

    public NinaServerConfiguration setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
        return this;
    }

    public byte[] getGatewayKey() {
        return gatewayKey;
    }

    public NinaServerConfiguration setGatewayKey(byte[] gatewayKey) {
        this.gatewayKey = gatewayKey;
        return this;
    }

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public NinaServerConfiguration setGatewayAddress(String gatewayAddress) {
        this.gatewayAddress = gatewayAddress;
        return this;
    }

    public int getGatewayPort() {
        return gatewayPort;
    }

    public NinaServerConfiguration setGatewayPort(int gatewayPort) {
        this.gatewayPort = gatewayPort;
        return this;
    }

    public boolean getGatewayUseSsl() {
        return gatewayUseSsl;
    }

    public NinaServerConfiguration setGatewayUseSsl(boolean gatewayUseSsl) {
        this.gatewayUseSsl = gatewayUseSsl;
        return this;
    }

    public boolean getGatewayVerifyCertificate() {
        return gatewayVerifyCertificate;
    }

    public NinaServerConfiguration setGatewayVerifyCertificate(boolean gatewayVerifyCertificate) {
        this.gatewayVerifyCertificate = gatewayVerifyCertificate;
        return this;
    }

    public String getSslPinningCertificateCommonName() {
        return sslPinningCertificateCommonName;
    }

    public NinaServerConfiguration setSslPinningCertificateCommonName(String sslPinningCertificateCommonName) {
        this.sslPinningCertificateCommonName = sslPinningCertificateCommonName;
        return this;
    }

    public String getSslPinningCertificateDataBase64() {
        return sslPinningCertificateDataBase64;
    }

    public NinaServerConfiguration setSslPinningCertificateDataBase64(String sslPinningCertificateDataBase64) {
        this.sslPinningCertificateDataBase64 = sslPinningCertificateDataBase64;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public NinaServerConfiguration setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public NinaServerConfiguration setApplicationName(String applicationName) {
        this.applicationName = applicationName;
        return this;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public NinaServerConfiguration setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
        return this;
    }

    public String getServerApplicationName() {
        return serverApplicationName;
    }

    public NinaServerConfiguration setServerApplicationName(String serverApplicationName) {
        this.serverApplicationName = serverApplicationName;
        return this;
    }

    public String getTtsDefaultLocale() {
        return ttsDefaultLocale;
    }

    public NinaServerConfiguration setTtsDefaultLocale(String ttsDefaultLocale) {
        this.ttsDefaultLocale = ttsDefaultLocale;
        return this;
    }

    public String getTtsDefaultVoice() {
        return ttsDefaultVoice;
    }

    public NinaServerConfiguration setTtsDefaultVoice(String ttsDefaultVoice) {
        this.ttsDefaultVoice = ttsDefaultVoice;
        return this;
    }

    public boolean getDialogEngineMetaInfoRequiredWhenConnecting() {
        return dialogEngineMetaInfoRequiredWhenConnecting;
    }

    public NinaServerConfiguration setDialogEngineMetaInfoRequiredWhenConnecting(boolean dialogEngineMetaInfoRequiredWhenConnecting) {
        this.dialogEngineMetaInfoRequiredWhenConnecting = dialogEngineMetaInfoRequiredWhenConnecting;
        return this;
    }

    public DynamicVocabulary.ImportFormat getDynamicVocabularyImportFormat() {
        return dynamicVocabularyImportFormat;
    }

    public NinaServerConfiguration setDynamicVocabularyImportFormat(DynamicVocabulary.ImportFormat dynamicVocabularyImportFormat) {
        this.dynamicVocabularyImportFormat = dynamicVocabularyImportFormat;
        return this;
    }
}
