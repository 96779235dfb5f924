package com.dortevik.revelocksdklib.services;

/**
 * The SDK's state as support sees it.
 */
public final class SdkStatusService {

    private SdkStatusService() {
    }

    public static final class SdkStatus {

        public final String sessionId;
        public final String userId;
        public final String position;
        public final String customerId;
        public final boolean loading;
        public final boolean initialized;
        public final boolean stale;

        public SdkStatus(String sessionId, String userId, String position, String customerId, boolean loading,
                         boolean initialized, boolean stale) {
            this.sessionId = sessionId;
            this.userId = userId;
            this.position = position;
            this.customerId = customerId;
            this.loading = loading;
            this.initialized = initialized;
            this.stale = stale;
        }

        /** The status before a session runs, from the values that the app has set so far. */
        public static SdkStatus fromPreInit(String sessionId, String userId, String position, String customerId,
                                            boolean loading, boolean initialized, boolean stale) {
            return new SdkStatus(sessionId, userId, position, customerId, loading, initialized, stale);
        }
    }
}
