package com.ralderel.sdk.core.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.RalderelModule;
import com.ralderel.sdk.core.internal.configuration.ModuleRegistryUtil;
import com.ralderel.sdk.core.internal.model.AccessToken;
import com.ralderel.sdk.core.links.RalderelExternalLinkHandler;
import com.ralderel.sdk.core.model.RalderelClientCertRequestData;
import com.ralderel.sdk.core.notification.NotificationInterceptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Representation of a client configuration.<br/>
 * Instances of this class are retrieved by using the {@link com.ralderel.sdk.core.configuration.RalderelClientConfiguration.Builder}
 */
public class RalderelClientConfiguration {

    /**
     * Within this class only the Builder writes these fields; getters do no checks, so NonNull
     * getters return whatever the builder was given.
     */
    private String ralderelBaseUrl;
    private String apiKey;
    private RalderelPreferencesStorage preferencesStorage;
    private RalderelDownloadHandler downloadHandler;
    /**
     * Photo, video, audio uploads and notifications all default to enabled until a builder setter
     * turns them off.
     */
    private boolean photoUploadsEnabled = true;
    private boolean videoUploadsEnabled = true;
    private Set<RalderelCookie> customCookies = new HashSet<>();
    private String entryPath;
    private RalderelExternalLinkHandler externalLinkHandler;
    private List<Pattern> internalUrlPatternWhitelist = new ArrayList<>();
    private String language;
    /**
     * Both builder constructors assign a set, so modules is not null on a builder-made instance.
     */
    private HashSet<RalderelModule> modules;
    private String namedArea;
    private boolean notificationsEnabled = true;
    private AccessToken accessToken;
    private RalderelClientCertRequestData ralderelClientCertRequestData;
    private NotificationInterceptor notificationInterceptor;
    private boolean audioUploadsEnabled = true;
    private String oauthToken;


    protected RalderelClientConfiguration() {
    }


    public String getAccessToken() {
        // Null when no access token was set; otherwise the raw string passed to setAccessToken.
        return accessToken != null ? accessToken.getValue() : null;
    }


    @NonNull
    public String getApiKey() {
        return apiKey;
    }


    @NonNull
    public Set<RalderelCookie> getCustomCookies() {
        // Returns a copy; adding or removing cookies on it does not change this configuration.
        return new HashSet<>(customCookies);
    }


    @NonNull
    public RalderelDownloadHandler getDownloadHandler() {
        return downloadHandler;
    }


    @Nullable
    public String getEntryPath() {
        return entryPath;
    }


    @NonNull
    public RalderelExternalLinkHandler getExternalLinkHandler() {
        return externalLinkHandler;
    }


    @NonNull
    public List<Pattern> getInternalUrlPatternWhitelist() {
        // Also a copy; the Pattern objects themselves are shared.
        return new ArrayList<>(internalUrlPatternWhitelist);
    }


    @Nullable
    public String getLanguage() {
        return language;
    }


    @NonNull
    public HashSet<RalderelModule> getModules() {
        // Copy of the set; the module objects themselves are shared.
        return new HashSet<>(modules);
    }


    @Nullable
    public String getNamedArea() {
        return namedArea;
    }

    public NotificationInterceptor getNotificationInterceptor() {
        return notificationInterceptor;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    @NonNull
    public RalderelPreferencesStorage getPreferencesStorage() {
        return preferencesStorage;
    }


    @NonNull
    public String getRalderelBaseUrl() {
        return ralderelBaseUrl;
    }

    @Nullable
    public RalderelClientCertRequestData getRalderelClientCertRequestData() {
        return ralderelClientCertRequestData;
    }

    public boolean isAudioUploadsEnabled() {
        return audioUploadsEnabled;
    }

    /**
     * @return true, if either photo or video uploads are enabled, false if both are disabled
     */
    public boolean isCameraUploadsEnabled() {
        // Example: photo false and video true gives true; only both false gives false.
        return photoUploadsEnabled || videoUploadsEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isPhotoUploadsEnabled() {
        return photoUploadsEnabled;
    }

    public boolean isVideoUploadsEnabled() {
        return videoUploadsEnabled;
    }


    /**
     * =====================================================================================================================================================================================
     * CLASS: RalderelClientConfiguration Builder
     * =====================================================================================================================================================================================
     */
    public static final class Builder {
        /**
         * The builder writes straight into this instance and build() returns it, so setters called
         * after build() still change the built configuration.
         */
        private final RalderelClientConfiguration configuration = new RalderelClientConfiguration();


        /**
         * Create new instance of RalderelClientConfiguration and initialize it's vital properties.
         * @param ralderelBaseUrl the url under which the server is reachable
         * @param apiKey the client key for the server
         * @param storage a key-value storage to save persistent data
         */
        public Builder(@NonNull String ralderelBaseUrl, @NonNull String apiKey, @NonNull RalderelPreferencesStorage storage, @NonNull RalderelDownloadHandler downloadHandler, RalderelExternalLinkHandler ralderelExternalLinkHandler) {
            // Fields not set here keep their declared defaults; modules starts as an empty set.
            this.configuration.ralderelBaseUrl = ralderelBaseUrl;
            this.configuration.apiKey = apiKey;
            this.configuration.preferencesStorage = storage;
            this.configuration.downloadHandler = downloadHandler;
            this.configuration.modules = new HashSet<>();
            this.configuration.externalLinkHandler = ralderelExternalLinkHandler;
        }


        /**
         * Create new instance of RalderelClientConfiguration and initialize it with data of a given object.
         *
         * @param configuration a RalderelClientConfiguration instance
         */
        public Builder(@NonNull RalderelClientConfiguration configuration) {
            // Collections are copied into new containers so edits through this builder leave the
            // source untouched; handlers, storage, interceptor and token objects are shared by
            // reference.
            this.configuration.apiKey = configuration.apiKey;
            this.configuration.videoUploadsEnabled = configuration.isVideoUploadsEnabled();
            this.configuration.photoUploadsEnabled = configuration.isPhotoUploadsEnabled();
            this.configuration.audioUploadsEnabled = configuration.isAudioUploadsEnabled();
            this.configuration.notificationsEnabled = configuration.isNotificationsEnabled();
            this.configuration.customCookies = new HashSet<>(configuration.customCookies);
            this.configuration.downloadHandler = configuration.downloadHandler;
            this.configuration.entryPath = configuration.entryPath;
            this.configuration.externalLinkHandler = configuration.externalLinkHandler;
            this.configuration.internalUrlPatternWhitelist = new ArrayList<>(configuration.getInternalUrlPatternWhitelist());
            this.configuration.language = configuration.language;
            this.configuration.modules = new HashSet<>(configuration.modules);
            this.configuration.namedArea = configuration.namedArea;
            this.configuration.oauthToken = (configuration.oauthToken);
            this.configuration.preferencesStorage = configuration.preferencesStorage;
            this.configuration.ralderelBaseUrl = configuration.ralderelBaseUrl;
            this.configuration.notificationInterceptor = configuration.notificationInterceptor;
            this.configuration.accessToken = configuration.accessToken;
            this.configuration.ralderelClientCertRequestData = configuration.ralderelClientCertRequestData;
        }


        /**
         * Finish constructing a new instance of RalderelClientConfiguration.
         *
         * @return the constructed instance of RalderelClientConfiguration
         */
        public RalderelClientConfiguration build() {
            // Hands out the same object this builder has been mutating, not a snapshot.
            RalderelClientConfiguration configuration = this.configuration;
            // The copy is discarded; the builder's own instance is returned.
            new Builder(configuration);
            return configuration;
        }


        /**
         * Register a module, making it ready for usage.
         * @param module Module to register
         * @return this builder
         */
        public Builder registerModule(@NonNull RalderelModule module) {
            // Passes the live module set, so the registration applies to this builder's
            // configuration at once.
            ModuleRegistryUtil.addModule(configuration.modules, module);
            return this;
        }


        /**
         * Use this method to provide a Json Web Token for an anonymous user.
         *
         * @param accessToken: A Json Web Token that identifies the user
         */
        public Builder setAccessToken(@NonNull String accessToken) {
            // Stored wrapped as a JsonWebToken; getAccessToken returns the unwrapped string.
            this.configuration.accessToken = new AccessToken.JsonWebToken(accessToken);
            return this;
        }


        /**
         * Sets the api key
         *
         * @param apiKey the client api key
         * @return this builder
         */
        public Builder setApiKey(@NonNull String apiKey) {
            this.configuration.apiKey = apiKey;
            return this;
        }

        /**
         * Use this method to either enable or disable every possible option for audio upload.
         *
         * @param enabled boolean value that either enables or disables audio uploads
         */
        public Builder setAudioUploadsEnabled(boolean enabled) {
            this.configuration.audioUploadsEnabled = enabled;
            return this;
        }

        /**
         * Enables / disables both photo and video uploads.<br/>
         * <br/>
         * For enabling / disabling specific camera capabilities see {@link RalderelClientConfiguration.Builder#setVideoUploadsEnabled(boolean)} and {@link RalderelClientConfiguration.Builder#setPhotoUploadsEnabled(boolean)}
         *
         * @param enabled whether or not the "Camera File Transfer" functionality should be enabled
         * @return this builder
         */
        public Builder setCameraUploadsEnabled(boolean enabled) {
            // Overwrites both flags; a later photo or video setter changes just one. Example:
            // false here, then setPhotoUploadsEnabled(true), leaves photo on and video off.
            this.configuration.photoUploadsEnabled = enabled;
            this.configuration.videoUploadsEnabled = enabled;
            return this;
        }

        /**
         * Sets custom cookies to be used for requests to the server.
         *
         * @param cookies Set of cookies to use when connecting to the server.
         *                Every cookie is represented by a Set<{@link RalderelCookie}>.
         * @return this builder
         */
        public Builder setCustomCookies(@NonNull Set<RalderelCookie> cookies) {
            // Replaces any earlier cookies instead of merging; the caller's set is copied, so
            // later changes to it are not seen.
            this.configuration.customCookies = new HashSet<>(cookies);
            return this;
        }


        /**
         * Sets a download handler to allow download of multiple file types.
         * You can either implement it yourself by implementing {@link RalderelDownloadHandler}
         * or call {@link RalderelDownloadHandler#createExternalStorageDownloadHandler(Application)} to use
         * the default implementation.
         *
         * @return this builder
         */
        public Builder setDownloadHandler(@NonNull RalderelDownloadHandler downloadHandler) {
            this.configuration.downloadHandler = downloadHandler;
            return this;
        }


        /**
         * Sets the path on which the client's web view should be initialized.
         *
         * @param entryPath The path on which the client should initialize.
         * @return this builder
         */
        public Builder setEntryPath(@Nullable String entryPath) {
            this.configuration.entryPath = entryPath;
            return this;
        }


        /**
         * Set a whitelist of patterns that an url must match in order to be allowed to open inside the client.
         *
         * @param internalUrlPatternWhitelist A whitelist of patterns that an url must match
         * @return this builder
         */
        public Builder setInternalUrlPatternWhitelist(@NonNull List<Pattern> internalUrlPatternWhitelist) {
            // Replaces the whole list; the caller's list is copied, so later changes to it are not
            // seen.
            this.configuration.internalUrlPatternWhitelist = new ArrayList<>(internalUrlPatternWhitelist);
            return this;
        }


        /**
         * Sets the language the client will be using for ui elements.
         *
         * @param language the language of the client
         * @return this builder
         */
        public Builder setLanguage(@Nullable String language) {
            // Null is accepted and reaches getLanguage unchanged.
            this.configuration.language = language;
            return this;
        }


        /**
         * Sets a notification interceptor.
         * Returns: this builder
         */
        public Builder setNotificationInterceptor(NotificationInterceptor inter) {
            this.configuration.notificationInterceptor = inter;
            return this;
        }


        /**
         * Sets the namedArea of this client.
         *
         * @return this builder
         */
        public Builder setNamedArea(@Nullable String namedArea) {
            this.configuration.namedArea = namedArea;
            return this;
        }


        /**
         * Use this method to enable or disable notification capabilities.
         *
         * The default value is true.
         *
         * @param enable: true/false Enables or disables notifications
         */
        public Builder setNotificationsEnabled(boolean enable) {
            this.configuration.notificationsEnabled = enable;
            return this;
        }

        /**
         * Set the optional Oauth2 token.
         */
        public Builder setOAuthToken(@Nullable String oauthToken) {
            // Kept apart from the token set by setAccessToken; both can be set at once.
            this.configuration.oauthToken = oauthToken;
            return this;
        }

        /**
         * Enables / disables the "Photo File Transfer" functionality.
         *
         * @param enabled whether or not the "Photo File Transfer" functionality should be enabled
         * @return this builder
         */
        public Builder setPhotoUploadsEnabled(boolean enabled) {
            this.configuration.photoUploadsEnabled = enabled;
            return this;
        }

        /**
         * Sets a custom preferences storage.
         *
         * @param storage an instance of an RalderelPreferencesStorage
         * @return this builder
         */
        public Builder setPreferencesStorage(@NonNull RalderelPreferencesStorage storage) {
            this.configuration.preferencesStorage = storage;
            return this;
        }


        /**
         * Sets the base url for this client.
         *
         * @param ralderelBaseUrl the base url of this client
         * @return this builder
         */
        public Builder setRalderelBaseUrl(@NonNull String ralderelBaseUrl) {
            this.configuration.ralderelBaseUrl = ralderelBaseUrl;
            return this;
        }


        /**
         * Set an {@link RalderelClientCertRequestData}, which is used to answer client certificate requests.
         *
         * @return this builder
         */
        public Builder setRalderelClientCertRequestData(@Nullable RalderelClientCertRequestData ralderelClientCertRequestData){
            this.configuration.ralderelClientCertRequestData = ralderelClientCertRequestData ;
            return this;
        }

        /**
         * Set a callback for handling URLs in the client which have been marked as external.
         * @param ralderelExternalLinkHandler Handler for URLs which should open externally
         * @return this builder
         */
        public Builder setRalderelExternalLinkHandler(@NonNull RalderelExternalLinkHandler ralderelExternalLinkHandler) {
            this.configuration.externalLinkHandler = ralderelExternalLinkHandler;
            return this;
        }

        /**
         * Enables / disables the "Video File Transfer" functionality.
         *
         * @param enabled whether or not the "Video File Transfer" functionality should be enabled
         * @return this builder
         */
        public Builder setVideoUploadsEnabled(boolean enabled) {
            this.configuration.videoUploadsEnabled = enabled;
            return this;
        }


        /**
         * Unregister a module, making it no longer available.
         * @param module Module to unregister
         * @return this builder
         */
        public Builder unregisterModule(@NonNull RalderelModule module) {
            // Removal relies on RalderelModule equality; a module that was never registered leaves
            // the set unchanged.
            configuration.modules.remove(module);
            return this;
        }
    }
}
