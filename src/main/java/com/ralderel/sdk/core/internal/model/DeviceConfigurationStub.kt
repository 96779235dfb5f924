/*
 * Turns a device configuration JSON document into an immutable DeviceConfigurationStub and can
 * write most of it back out as JSON. parseJson reads the document key by key and feeds each value
 * into a Builder. build() then fills every unset non-nullable part with a placeholder (an INVALID
 * constant or a default-constructed object) and hands everything to the private constructor. The
 * nested resolution, compression, version and notification-channel types each write their own JSON
 * and expose an INVALID constant used for that placeholder role. Colours are kept in a map keyed
 * by ColorProperty, and getColor falls back to an invalid colour when a key is missing.
 */
package com.ralderel.sdk.core.internal.model

import androidx.compose.runtime.internal.StabilityInferred
import com.ralderel.sdk.core.internal.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Instances are created only through Builder, because the constructor is private. As a result,
 * maxResolution, compressionQuality, version, notificationChannelConfiguration, the incoming call
 * UI stub, the co-browsing indicator configuration and the permissions are never null.
 * Placeholders stand in for any of these that were never set. cookieNamePrefix, deviceIdentifier,
 * fileChooserBorderWidth and both indicator configurations may still be null.
 */
@StabilityInferred(parameters = 8)
class DeviceConfigurationStub private constructor(
    @JvmField val maxResolution: DeviceResolutionApi,
    @JvmField val compressionQuality: DeviceCompressionQualityApi,
    @JvmField val maxFpsRate: Double,
    @JvmField val isDoCreateTiles: Boolean,
    @JvmField val maxPixelPerTileSide: Int,
    private val colorProperties: Map<ColorProperty, DeviceColorStub>,
    @JvmField val cookieNamePrefix: String?,
    @JvmField val deviceIdentifier: String?,
    @JvmField val version: DeviceApiVersionStub,
    @JvmField val downloadsEnabled: Boolean,
    @JvmField val notificationChannelConfiguration: NotificationChannelConfigurationStub,
    @JvmField val fileChooserBorderWidth: Float?,
    @JvmField val ralderelIncomingCallUiConfigurationStub: IRalderelIncomingCallUiConfigurationStub,
    @JvmField val mobileCoBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration,
    @JvmField val mobileCoBrowsingPermissions: MobileCoBrowsingPermissions,
    @JvmField val enableVonageIpWhitelist: Boolean,
    @JvmField val mobileIndicatorConfiguration: MobileIndicatorConfigurationStub?,
    @JvmField val mobilePipIndicatorConfiguration: MobileIndicatorConfigurationStub?,
    @JvmField val videoLocalBorderRadius: Int,
    @JvmField val videoLayoutGap: Int,
    @JvmField val videoRemoteBorderRadius: Int,
    @JvmField val videoMaxRatio: Double,
    @JvmField val videoMinRatio: Double
) {
    
    /**
     * A lookup in the colour map copied at build time. Any property that was never set, or was
     * absent from the parsed JSON, yields DeviceColorStub.INVALID rather than null, so callers
     * never need a null check here.
     */
    fun getColor(property: ColorProperty): DeviceColorStub = colorProperties[property] ?: DeviceColorStub.INVALID

    /**
     * Each constant carries the top-level JSON key used both to read its colour in parseJson and
     * to write it in toJson, so changing a jsonName changes both directions at once. parseJson
     * reads every one of these constants, each exactly once.
     */
    enum class ColorProperty(val jsonName: String) {
        SecureFieldBackground(
            "secureFieldBackgroundColor"),
        SecureFieldBorderColor("secureFieldBorderColor"),
        LoadingViewBackgroundColor(
            "loadingViewBackgroundColor"),
        LoadingViewBubbleColor("loadingViewBubbleColor"),
        ColorVideoBackground("colorVideoBackground"),
        ColorMobilePiPBackground(
            "colorMobilePiPBackground"),
        ColorVideoLabelBackground(
            "colorVideoLabelBackground"),
        ColorVideoLabelForeground(
            "colorVideoLabelForeground"),
        ColorVideoAudioIndicator(
            "colorVideoAudioIndicator"),
        FileChooserButtonBackgroundColor(
            "fileChooserButtonBackgroundColor"),
        FileChooserButtonForegroundColor(
            "fileChooserButtonForegroundColor"),
        FileChooserBackgroundColor(
            "fileChooserBackgroundColor"),
        FileChooserButtonBorderColor(
            "fileChooserButtonBorderColor"),
        FileChooserTitleTextColor(
            "fileChooserTitleTextColor"),
        /**
         * The JSON key does not follow the constant's name: CameraActivityButtonIconColor is
         * stored under "cameraActivityButtonForegroundColor", and getColor callers must use the
         * constant, not the key.
         */
        CameraActivityButtonIconColor(
            "cameraActivityButtonForegroundColor"),
        CameraActivityButtonBackgroundColor(
            "cameraActivityButtonBackgroundColor"),
        CameraActivityButtonBorderColor(
            "cameraActivityButtonBorderColor"),
        CameraActivityCaptureButtonColor(
            "cameraActivityCaptureButtonColor")
    }

    /**
     * The setters are private, so after construction only this class's own Builder can change the
     * three channel ids. The Builder does so on a scratch instance it owns, which is never handed
     * out.
     */
    @StabilityInferred(parameters = 8)
    class NotificationChannelConfigurationStub private constructor() {
        var newMessageNotificationChannelId: String? = null
            private set

        var incomingCallsNotificationChannelId: String? = null
            private set

        var missedCallsNotificationChannelId: String? = null
            private set

        /**
         * The public three-argument path delegates to the private no-arg constructor and then
         * assigns every id. Null is accepted for each one.
         */
        constructor(
            newMessageNotificationChannelId: String?,
            incomingCallsNotificationChannelId: String?,
            missedCallsNotificationChannelId: String?
        ) : this() {
            this.newMessageNotificationChannelId = newMessageNotificationChannelId
            this.incomingCallsNotificationChannelId = incomingCallsNotificationChannelId
            this.missedCallsNotificationChannelId = missedCallsNotificationChannelId
        }

        /**
         * Writes the three channel ids under fixed keys. With the org.json used here, putting a
         * null value removes that key instead of storing a JSON null, so unset ids simply do not
         * appear in the output.
         */
        fun toJson(): JSONObject {
            val json = JSONObject()
            try {
                json.put(
                    strings.E.a(67811),
                    newMessageNotificationChannelId)
                json.put(
                    strings.E.a(67812),
                    incomingCallsNotificationChannelId)

                json.put(
                    strings.E.a(67813),
                    missedCallsNotificationChannelId)
            } catch (e: JSONException) {
                // A JSONException from put is rethrown as an unchecked IllegalArgumentException,
                // so callers of toJson need no checked handling. The original exception is kept as
                // the cause.
                throw IllegalArgumentException(
                    strings.E.a(67814), e)
            }
            return json
        }

        companion object {
            /**
             * The placeholder that Builder.build uses when no notification channels were set. It
             * is built by giving one looked-up string to all three ids.
             */
            val INVALID: NotificationChannelConfigurationStub =
                strings.E.a(67810).let { NotificationChannelConfigurationStub(it, it, it) }
        }

        /**
         * Accumulates ids on a private scratch instance. The setters return this so calls can be
         * chained, as parseJson does.
         */
        class Builder {
            private val notificationChannelConfigurationStub = NotificationChannelConfigurationStub()

            fun setNewMessageNotificationChannelId(newMessageNotificationChannelId: String?): Builder {
                notificationChannelConfigurationStub.newMessageNotificationChannelId = newMessageNotificationChannelId
                return this
            }

            fun setIncomingCallsNotificationChannelId(incomingCallsNotificationChannelId: String?): Builder {
                notificationChannelConfigurationStub.incomingCallsNotificationChannelId = incomingCallsNotificationChannelId
                return this
            }

            fun setMissedCallNotificationChannelId(missedCallsNotificationChannelId: String?): Builder {
                notificationChannelConfigurationStub.missedCallsNotificationChannelId = missedCallsNotificationChannelId
                return this
            }

            /**
             * Copies the scratch values into a new instance. Setters called on this Builder after
             * build() therefore do not alter objects it already returned.
             */
            fun build(): NotificationChannelConfigurationStub {
                return NotificationChannelConfigurationStub(
                    notificationChannelConfigurationStub.newMessageNotificationChannelId,
                    notificationChannelConfigurationStub.incomingCallsNotificationChannelId,
                    notificationChannelConfigurationStub.missedCallsNotificationChannelId)
            }
        }
    }

    /**
     * A major/minor pair. INVALID (-1, -1) is what the outer build() substitutes when no version
     * was set.
     */
    @StabilityInferred(parameters = 0)
    class DeviceApiVersionStub(@JvmField val major: Int, @JvmField val minor: Int) {
        
        /**
         * Only major is checked. For example (0, 5) is invalid and (1, 0) is valid. parseJson
         * produces major 0 when the version object lacks that key, because optInt defaults to 0,
         * so such input reports invalid.
         */
        fun isValid(): Boolean {
            return major > 0
        }

        fun toJson(): JSONObject {
            val json = JSONObject()
            try {
                json.put(strings.E.a(33428), major)
                json.put(strings.E.a(33429), minor)
            } catch (e: JSONException) {
                throw IllegalArgumentException(
                    strings.E.a(33430), e)
            }
            return json
        }

        companion object {
            val INVALID: DeviceApiVersionStub = DeviceApiVersionStub(-1, -1)
        }
    }

    /**
     * A pair of rates. INVALID uses -1 for both values, which isValid rejects.
     */
    @StabilityInferred(parameters = 0)
    class DeviceCompressionQualityApi(@JvmField val minRate: Float, 
                                      @JvmField val maxRate: Float) {
        
        /**
         * Valid only when both rates are non-negative and ordered. For example (0.2, 0.8) is
         * valid, (0.8, 0.2) is not, and (-1, 0.5) is not. parseJson's -1.0 default for a missing
         * rate therefore makes the whole object invalid.
         */
        fun isValid(): Boolean {
            return minRate >= 0 && maxRate >= 0 && minRate <= maxRate
        }

        /**
         * A Float is boxed and passed to put(String, Object). A NaN or infinite rate raises
         * JSONException there, which becomes the IllegalArgumentException below.
         */
        fun toJson(): JSONObject {
            val json = JSONObject()
            try {
                json.put(strings.E.a(1053), minRate)
                json.put(strings.E.a(1054), maxRate)
            } catch (e: JSONException) {
                throw IllegalArgumentException(
                    strings.E.a(1055), e)
            }
            return json
        }

        companion object {
            val INVALID: DeviceCompressionQualityApi = DeviceCompressionQualityApi(-1f, -1f)
        }
    }

    /**
     * A width/height pair. Both must be positive for isValid, so INVALID (0, 0) and a parsed
     * (1920, 0) are both invalid.
     */
    @StabilityInferred(parameters = 0)
    class DeviceResolutionApi(@JvmField val x: Int, @JvmField val y: Int) {

        fun isValid(): Boolean {
            return x > 0 && y > 0
        }

        /**
         * Writes y before x. The order of keys has no effect on how a JSONObject is read back.
         */
        fun toJson(): JSONObject {
            val json = JSONObject()
            try {
                json.put(strings.E.a(31671), y)
                json.put(strings.E.a(31672), x)
            } catch (e: JSONException) {
                throw IllegalArgumentException(
                    strings.E.a(31673), e)
            }
            return json
        }

        companion object {
            val INVALID: DeviceResolutionApi = DeviceResolutionApi(0, 0)
        }
    }

    /**
     * Mutable holder for every field. Any field that is never set keeps the default declared here,
     * or turns into a placeholder in build().
     */
    class Builder {
        private var maxResolution: DeviceResolutionApi? = null
        private var compressionQuality: DeviceCompressionQualityApi? = null
        private var maxFpsRate = 0.0
        private var isDoCreateTiles = false
        private var maxPixelPerTileSide = 0
        /**
         * These two defaults equal the fallbacks parseJson passes to optDouble. Configs made by
         * the Builder alone and configs parsed without those keys therefore carry the same ratios.
         */
        private var videoMaxRatio = 0.5625
        private var videoMinRatio = 1.5
        private var videoLocalBorderRadius = 0
        private var videoLayoutGap = 0
        private var videoRemoteBorderRadius = 0
        /**
         * Insertion order is kept, so toJson writes colours in the order they were first set. A
         * repeated setColor for the same key replaces the value but keeps its original position.
         */
        private val colorProperties: MutableMap<ColorProperty, DeviceColorStub> = LinkedHashMap()
        private var cookieNamePrefix: String? = null
        private var deviceIdentifier: String? = null
        private var version: DeviceApiVersionStub? = null
        private var downloadsEnabled = false
        private var notificationChannelConfigurationStub: NotificationChannelConfigurationStub? =
            null
        private var ralderelIncomingCallUiConfigurationStub: IRalderelIncomingCallUiConfigurationStub? =
            null
        private var fileChooserBorderWidth: Float? = null
        private var mobileCoBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration? =
            null
        private var mobileCoBrowsingPermissions: MobileCoBrowsingPermissions? = null
        private var enableVonageIpWhiteList = false

        private var mobileIndicatorConfiguration: MobileIndicatorConfigurationStub? = null
        private var mobilePipConfiguration: MobileIndicatorConfigurationStub? = null
        
        /**
         * Resolves every nullable slot that the constructor needs as non-null. Missing resolution,
         * compression and version become their INVALID constants. Missing notification channels
         * become NotificationChannelConfigurationStub.INVALID, and a missing incoming call UI
         * becomes RalderelIncomingCallUiConfigurationStub.empty(). The two co-browsing parts fall
         * back to new default objects. Nullable fields pass through unchanged.
         */
        fun build(): DeviceConfigurationStub {
            @Suppress("NAME_SHADOWING")
            val maxResolution = this.maxResolution ?: DeviceResolutionApi.INVALID

            @Suppress("NAME_SHADOWING")
            val compressionQuality = this.compressionQuality ?: DeviceCompressionQualityApi.INVALID
            // toMap gives the built object its own map. Later setColor calls on this Builder
            // therefore do not leak into configurations already built.
            val colorProperties: Map<ColorProperty, DeviceColorStub> =
                this.colorProperties.toMap()
            val version = this.version ?: DeviceApiVersionStub.INVALID
            val notificationChannelConfigurationStub =
                this.notificationChannelConfigurationStub ?: NotificationChannelConfigurationStub.INVALID
            val incomingCallsConfigurationStub =
                ralderelIncomingCallUiConfigurationStub ?: RalderelIncomingCallUiConfigurationStub.empty()
            val mobileCoBrowsingIndicatorConfiguration =
                this.mobileCoBrowsingIndicatorConfiguration ?: MobileCoBrowsingIndicatorConfiguration()
            // Without explicit permissions, both the co-browsing indicator button and the
            // co-browsing frame are disabled.
            val mobileCoBrowsingPermissions =
                this.mobileCoBrowsingPermissions ?: MobileCoBrowsingPermissions(
                    enableMobileCoBrowsingIndicatorButton = false, enableMobileCoBrowsingFrame = false)
            return DeviceConfigurationStub(
                maxResolution, compressionQuality, maxFpsRate, isDoCreateTiles,
                maxPixelPerTileSide, colorProperties, cookieNamePrefix,
                deviceIdentifier, version, downloadsEnabled, notificationChannelConfigurationStub,
                fileChooserBorderWidth, incomingCallsConfigurationStub,
                mobileCoBrowsingIndicatorConfiguration, mobileCoBrowsingPermissions,
                enableVonageIpWhiteList, mobileIndicatorConfiguration, mobilePipConfiguration,
                videoLocalBorderRadius, videoLayoutGap, videoRemoteBorderRadius, videoMaxRatio,
                videoMinRatio)
        }

        fun setMaxResolution(maxResolution: DeviceResolutionApi?): Builder {
            this.maxResolution = maxResolution
            return this
        }

        fun setCompressionQuality(compressionQuality: DeviceCompressionQualityApi?): Builder {
            this.compressionQuality = compressionQuality
            return this
        }

        fun setMaxFpsRate(maxFpsRate: Double): Builder {
            this.maxFpsRate = maxFpsRate
            return this
        }

        fun setDoCreateTiles(doCreateTiles: Boolean): Builder {
            isDoCreateTiles = doCreateTiles
            return this
        }

        fun setMaxPixelPerTileSide(maxPixelPerTileSide: Int): Builder {
            this.maxPixelPerTileSide = maxPixelPerTileSide
            return this
        }

        /**
         * Overwrites any colour already stored for the same property. This is the only way colours
         * enter the map, and the map feeds both getColor and toJson.
         */
        fun setColor(property: ColorProperty, color: DeviceColorStub): Builder {
            colorProperties[property] = color
            return this
        }

        fun setCookieNamePrefix(prefix: String?): Builder {
            cookieNamePrefix = prefix
            return this
        }

        fun setDeviceIdentifier(identifier: String?): Builder {
            deviceIdentifier = identifier
            return this
        }

        fun setVersion(version: DeviceApiVersionStub?): Builder {
            this.version = version
            return this
        }

        fun setDownloadsEnabled(enabled: Boolean): Builder {
            this.downloadsEnabled = enabled
            return this
        }

        fun setNotificationChannels(notificationChannelConfigurationStub: NotificationChannelConfigurationStub?): Builder {
            this.notificationChannelConfigurationStub = notificationChannelConfigurationStub
            return this
        }

        fun setFileChooserBorderWidth(fileChooserBorderWidth: Float?): Builder {
            this.fileChooserBorderWidth = fileChooserBorderWidth
            return this
        }

        fun setIncomingCallUiConfiguration(ralderelIncomingCallUiConfigurationStub: IRalderelIncomingCallUiConfigurationStub?): Builder {
            this.ralderelIncomingCallUiConfigurationStub = ralderelIncomingCallUiConfigurationStub
            return this
        }

        fun setMobileCoBrowsingIndicatorConfiguration(mobileCoBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration?): Builder {
            this.mobileCoBrowsingIndicatorConfiguration = mobileCoBrowsingIndicatorConfiguration
            return this
        }

        fun setMobileCoBrowsingPermissions(mobileCoBrowsingPermissions: MobileCoBrowsingPermissions?): Builder {
            this.mobileCoBrowsingPermissions = mobileCoBrowsingPermissions
            return this
        }

        fun setEnableVonageIpWhiteList(enableVonageIpWhiteList: Boolean): Builder {
            this.enableVonageIpWhiteList = enableVonageIpWhiteList
            return this
        }

        fun setMobileIndicatorConfigurationStub(mobileIndicatorConfiguration: MobileIndicatorConfigurationStub?): Builder {
            this.mobileIndicatorConfiguration = mobileIndicatorConfiguration
            return this
        }
        
        fun setMobilePipConfiguration(mobilePipConfiguration: MobileIndicatorConfigurationStub?) : Builder {
            this.mobilePipConfiguration = mobilePipConfiguration
            return this
        }

        fun setVideoMaxRatio(videoMaxRatio: Double) : Builder {
            this.videoMaxRatio = videoMaxRatio
            return this
        }

        fun setVideoMinRatio(videoMinRatio: Double) : Builder {
            this.videoMinRatio = videoMinRatio
            return this
        }

        fun setVideoLocalBorderRadius(videoLocalBorderRadius: Int) : Builder {
            this.videoLocalBorderRadius = videoLocalBorderRadius
            return this
        }

        fun setVideoLayoutGap(videoLayoutGap: Int) : Builder {
            this.videoLayoutGap = videoLayoutGap
            return this
        }

        fun setVideoRemoteBorderRadius(videoRemoteBorderRadius: Int) : Builder {
            this.videoRemoteBorderRadius = videoRemoteBorderRadius
            return this
        }
    }

    /**
     * Serialises into one flat object with nested objects for resolution, compression, version and
     * notification channels. Colours become one top-level entry per map key, under
     * ColorProperty.jsonName. Every nested part writes itself through its own toJson or through
     * JsonUtils.toJson.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put(strings.E.a(52319), maxResolution.toJson())
            json.put(
                strings.E.a(52320),
                compressionQuality.toJson())
            // put(String, double) rejects NaN and infinities with JSONException. A NaN maxFpsRate
            // therefore surfaces as the IllegalArgumentException thrown below.
            json.put(strings.E.a(52321), maxFpsRate)
            json.put(strings.E.a(52322), isDoCreateTiles)
            json.put(
                strings.E.a(52323), maxPixelPerTileSide)
            // With org.json, putting a null value removes that key, so a null cookieNamePrefix or
            // deviceIdentifier is left out of the output rather than written as JSON null.
            json.put(strings.E.a(52324), cookieNamePrefix)
            json.put(strings.E.a(52325), deviceIdentifier)
            json.put(strings.E.a(52326), version.toJson())
            json.put(strings.E.a(52327), downloadsEnabled)
            // Only colours actually present in the map are written. Properties that getColor would
            // report as INVALID are absent from the output, and they stay absent when the output
            // is parsed again.
            for ((key, value) in colorProperties) {
                json.put(key.jsonName, value.toJson())
            }
            json.put(
                strings.E.a(52328),
                notificationChannelConfiguration.toJson())
            json.put(
                strings.E.a(52329),
                JsonUtils.toJson(ralderelIncomingCallUiConfigurationStub))
            json.put(
                strings.E.a(52330),
                JsonUtils.toJson(mobileCoBrowsingIndicatorConfiguration))
            json.put(
                strings.E.a(52331),
                JsonUtils.toJson(mobileCoBrowsingPermissions))
            json.put(
                strings.E.a(52332),
                JsonUtils.toJson(mobileIndicatorConfiguration))
            json.put(
                strings.E.a(52333),
                JsonUtils.toJson(mobilePipIndicatorConfiguration))
        } catch (e: JSONException) {
            // Any JSONException from the puts or the nested toJson calls ends up here, wrapped as
            // an unchecked exception with the original as its cause.
            throw IllegalArgumentException(
                strings.E.a(52334), e)
        }
        return json
    }

    
    companion object {
        /**
         * Parsing is lenient for most keys, which use opt* getters with defaults, but strict
         * inside some nested objects. Malformed JSON, a missing key in the incoming call object, a
         * missing colour in the co-browsing indicator object, or an unknown position name aborts
         * the whole parse with an exception. The file chooser border width is read with optInt,
         * defaulting to 10, and then widened to Float. As a result it is always non-null after
         * parsing, and a fractional 2.7 becomes 2f.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseJson(data: String?): DeviceConfigurationStub {
            // The JSONObject constructor throws JSONException when the text is not a JSON object,
            // and @Throws passes that exception on to Java callers.
            val objects = JSONObject(data)
            val builder = Builder()
            // Set only when the nested object exists. Otherwise build() substitutes
            // DeviceApiVersionStub.INVALID. Keys missing inside the object read as 0 through
            // optInt.
            val versionJson = objects.optJSONObject(strings.E.a(3608))
            if (versionJson != null) {
                builder.setVersion(
                    DeviceApiVersionStub(
                        versionJson.optInt(strings.E.a(3609)),
                        versionJson.optInt(strings.E.a(3610))))
            }

            // optString never yields null, so the channel ids built from a present notification
            // object are non-null even when their keys are missing. When the whole object is
            // absent, build() falls back to the INVALID channels.
            val notificationJson = objects.optJSONObject(
                strings.E.a(3611))
            if (notificationJson != null) {
                builder.setNotificationChannels(NotificationChannelConfigurationStub.Builder()
                    .setNewMessageNotificationChannelId(
                        notificationJson.optString(strings.E.a(3612)))
                    .setIncomingCallsNotificationChannelId(
                        notificationJson.optString(strings.E.a(3613)))
                    .setMissedCallNotificationChannelId(
                        notificationJson.optString(strings.E.a(3614)))
                    .build())
            }
            // Unlike most of this method, every key inside this object is read with getJSONObject
            // or getString. A present object that lacks any of its 14 colours or 2 texts makes
            // parseJson throw JSONException. An absent object leaves build() to use the empty
            // incoming call configuration.
            val incomingCallUiConfigurationJson: JSONObject? =
                objects.optJSONObject(strings.E.a(3615))
            if (incomingCallUiConfigurationJson != null) {
                builder.setIncomingCallUiConfiguration(
                    RalderelIncomingCallUiConfigurationStub.Builder()
                        .setBackground(
                            DeviceColorStub.parseJson(incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3616))))
                        .setCircleColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3617))))
                        .setCircleBorder(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3618))))
                        .setInitialsColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3619))))
                        .setTextColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3620))))
                        .setAnswerCallButtonColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3621))))
                        .setAnswerCallButtonBorderColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3622))))
                        .setAnswerCallIconColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3623))))
                        .setRejectCallColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3624))))
                        .setRejectCallBorderColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3625))))
                        .setRejectCallIconColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3626))))
                        .setBadgeColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3627))))
                        .setBadgeBorderColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3628))))
                        .setBadgeIconColor(DeviceColorStub.parseJson(
                            incomingCallUiConfigurationJson.getJSONObject(
                                strings.E.a(3629))))
                        .setAnswerText(incomingCallUiConfigurationJson.getString(
                            strings.E.a(3630)))
                        .setRejectText(incomingCallUiConfigurationJson.getString(
                            strings.E.a(3631))).build())
            }
            // Each colour follows the same pattern: the nested object is read under the constant's
            // jsonName and stored only if present. One reused key/subJson pair carries each
            // ColorProperty in turn, and the order of these reads becomes the map order that
            // toJson later writes.
            var key: ColorProperty = ColorProperty.ColorVideoAudioIndicator
            var subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            key = ColorProperty.ColorVideoBackground
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            key = ColorProperty.ColorMobilePiPBackground
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            key = ColorProperty.ColorVideoLabelBackground
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            key = ColorProperty.ColorVideoLabelForeground
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            // Both strings go through JsonUtils.optString and may remain null, since the Builder
            // and constructor accept null for them.
            builder.setCookieNamePrefix(JsonUtils.optString(objects, strings.E.a(3632)))
            builder.setDeviceIdentifier(
                JsonUtils.optString(objects, strings.E.a(3633)))
            // A present resolution object with a missing key yields 0 for that side. That makes
            // the result fail isValid, the same way a missing object does after build()
            // substitutes INVALID (0, 0).
            val resolutionJson =
                objects.optJSONObject(strings.E.a(3634))
            if (resolutionJson != null) {
                builder.setMaxResolution(DeviceResolutionApi(
                    resolutionJson.optInt(strings.E.a(3635)),
                    resolutionJson.optInt(strings.E.a(3636))))
            }
            // A missing rate defaults to -1.0 and is then narrowed to Float. Either rate being
            // missing therefore makes the stored object fail isValid.
            val compressionQualityJson =
                objects.optJSONObject(strings.E.a(3637))
            if (compressionQualityJson != null) {
                builder.setCompressionQuality(
                    DeviceCompressionQualityApi(compressionQualityJson.optDouble(
                        strings.E.a(3638),
                        -1.0).toFloat(),
                        compressionQualityJson.optDouble(
                            strings.E.a(3639),
                            -1.0).toFloat()))
            }

            // Absent video layout keys fall back to the same values the Builder already holds:
            // 0.5625 and 1.5 for the ratios, and 0 for the gap and both radii.
            builder.setVideoMaxRatio(objects.optDouble(strings.E.a(3640), 0.5625))
            builder.setVideoMinRatio(objects.optDouble(strings.E.a(3641), 1.5))
            builder.setVideoLayoutGap(objects.optInt(strings.E.a(3642), 0))
            builder.setVideoRemoteBorderRadius(objects.optInt(strings.E.a(3643), 0))
            builder.setVideoLocalBorderRadius(objects.optInt(strings.E.a(3644), 0))
            
            // These three are always set. A missing fps rate gives -1.0 and a missing tile side
            // gives -1, which differ from the Builder's own defaults of 0.0 and 0. A missing
            // tiling flag gives false.
            builder.setMaxFpsRate(
                objects.optDouble(strings.E.a(3645), -1.0))
            builder.setDoCreateTiles(
                objects.optBoolean(strings.E.a(3646), false))
            builder.setMaxPixelPerTileSide(
                objects.optInt(strings.E.a(3647), -1))
            key = ColorProperty.SecureFieldBackground
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            key = ColorProperty.SecureFieldBorderColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            key = ColorProperty.LoadingViewBackgroundColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            key = ColorProperty.LoadingViewBubbleColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }

            // Always set. A missing flag disables downloads.
            builder.setDownloadsEnabled(
                objects.optBoolean(strings.E.a(3648), false))

            // File Chooser
            key = ColorProperty.FileChooserBackgroundColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }

            key = ColorProperty.FileChooserButtonBackgroundColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }

            key = ColorProperty.FileChooserButtonForegroundColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }

            key = ColorProperty.FileChooserButtonBorderColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }

            key = ColorProperty.FileChooserTitleTextColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }

            // Camera Activity
            key = ColorProperty.CameraActivityButtonBackgroundColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            
            key = ColorProperty.CameraActivityButtonIconColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            
            key = ColorProperty.CameraActivityButtonBorderColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            
            key = ColorProperty.CameraActivityCaptureButtonColor
            subJson = objects.optJSONObject(key.jsonName)
            if (subJson != null) {
                builder.setColor(key, DeviceColorStub.parseJson(subJson))
            }
            
            // File Chooser Border Width
            builder.setFileChooserBorderWidth(objects.optInt(strings.E.a(3649), 10).toFloat())

            // When this object is present, every colour inside it is dereferenced with !!. A
            // single missing colour throws NullPointerException, and the position must be the
            // exact name of a MobileIndicatorPosition constant or valueOf throws
            // IllegalArgumentException. Integer keys default to 0. When the object is absent,
            // build() supplies a default-constructed configuration.
            val mobileCoBrowsingIndicatorConfigurationJson =
                objects.optJSONObject(strings.E.a(3650))
            if (mobileCoBrowsingIndicatorConfigurationJson != null) {
                builder.setMobileCoBrowsingIndicatorConfiguration(
                    MobileCoBrowsingIndicatorConfiguration(DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3653))!!),
                        DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3654))!!),
                        DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3652))!!),
                        DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3657))!!),
                        DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3659))!!),
                        DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3663))!!),
                        mobileCoBrowsingIndicatorConfigurationJson.optInt(
                            strings.E.a(3662)),
                        mobileCoBrowsingIndicatorConfigurationJson.optInt(
                            strings.E.a(3658)),
                        MobileIndicatorPosition.valueOf(
                            mobileCoBrowsingIndicatorConfigurationJson.optString(
                                strings.E.a(3661))),
                        mobileCoBrowsingIndicatorConfigurationJson.optInt(
                            strings.E.a(3656)),
                        mobileCoBrowsingIndicatorConfigurationJson.optInt(
                            strings.E.a(3655)),
                        mobileCoBrowsingPopUpMenuTextColor = DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3660))!!),
                        mobileCoBrowsingFrameShadowSize = mobileCoBrowsingIndicatorConfigurationJson.optInt(
                            strings.E.a(3665)),
                        mobileCoBrowsingFrameShadowColor = DeviceColorStub.parseJson(
                            mobileCoBrowsingIndicatorConfigurationJson.optJSONObject(
                                strings.E.a(3664))!!)))
            }
            // Both flags default to false through optBoolean. An absent object leads to the same
            // both-disabled permissions that build() creates.
            val mobileCoBrowsingPermissions =
                objects.optJSONObject(strings.E.a(3666))
            if (mobileCoBrowsingPermissions != null) {
                builder.setMobileCoBrowsingPermissions(
                    MobileCoBrowsingPermissions(
                        mobileCoBrowsingPermissions.optBoolean(
                            strings.E.a(3667)),
                        mobileCoBrowsingPermissions.optBoolean(
                            strings.E.a(3668))))
            }

            // Always set. The IP whitelist flag defaults to false when the key is missing.
            builder.setEnableVonageIpWhiteList(objects.optBoolean(strings.E.a(3669), false))


            // Mobile PiP Indicator Configuration
            val mobilePipIndicatorConfigurationJson = objects.optJSONObject(strings.E.a(3670))
            // When this object is absent, both the PiP and the general indicator configurations
            // remain null. That is the only case in which those fields are null after parsing.
            if (mobilePipIndicatorConfigurationJson != null) {
                
                // optInt returns 0 for a missing key, so takeIf turns both missing and explicit
                // zero into the fallback. For example, a missing size gives 4 and a stored 12
                // stays 12. Corner radius falls back to 200 and frame size to 96 the same way.
                // Icon size and the margins stay 0 when missing.
                val indicatorSize = mobilePipIndicatorConfigurationJson.optInt(strings.E.a(3671)).takeIf { it != 0 } ?: 4
                val cornerRadius = mobilePipIndicatorConfigurationJson.optInt(strings.E.a(3672)).takeIf { it != 0 } ?: 200
                val frameSize = mobilePipIndicatorConfigurationJson.optInt(strings.E.a(3673)).takeIf { it != 0 } ?: 96
                val backgroundColor = DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3674)))
                val iconSize = mobilePipIndicatorConfigurationJson.optInt(strings.E.a(3675))
                // A missing position uses the looked-up default name. A present value must still
                // be the exact name of a MobileIndicatorPosition constant, or valueOf throws.
                val position = MobileIndicatorPosition.valueOf(mobilePipIndicatorConfigurationJson.optString(strings.E.a(3676), strings.E.a(3677)))
                val verticalMargin = mobilePipIndicatorConfigurationJson.optInt(strings.E.a(3678))
                val horizontalMargin = mobilePipIndicatorConfigurationJson.optInt(strings.E.a(3679))
                val closeActionTextColor = DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3680)))
                val closeActionTextBackgroundColor = DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3681)))
                // Colours here go through optJSONObject without !!, so any missing colour is
                // passed to DeviceColorStub.parseJson as null. Positional arguments must stay in
                // this order: background, frame size, corner radius, indicator size, icon size,
                // position, then the margins and close-action colours.
                val activeConversationIndicatorConfigurationStub = MobileIndicatorConfigurationStub(
                    backgroundColor, frameSize, cornerRadius, indicatorSize, iconSize, position, verticalMargin, horizontalMargin,
                    closeActionTextBackgroundColor, closeActionTextColor,
                    DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3682))),
                    DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3683))),
                    dropZoneHoverBackgroundColor = DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3684))),
                    dropZoneHoverTextColor = DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3685))),
                    modalViewPullDownIndicatorColor = DeviceColorStub.parseJson(mobilePipIndicatorConfigurationJson.optJSONObject(strings.E.a(3686)))
                )
                
                // The same instance is stored for both the PiP and the general indicator, so both
                // config fields refer to one object and toJson writes its contents twice.
                builder.setMobilePipConfiguration(activeConversationIndicatorConfigurationStub)
                builder.setMobileIndicatorConfigurationStub(activeConversationIndicatorConfigurationStub)
            }
            // Builder defaults and placeholders fill in whatever the JSON left unset.
            return builder.build()
        }
    }
}
