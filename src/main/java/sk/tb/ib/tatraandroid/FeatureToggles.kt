package sk.tb.ib.tatraandroid

/**
 * Switches of features that are not on in every build. The debug menu flips the switchN values.
 */
object FeatureToggles {

    class Toggle(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    const val IS_DEV = false
    const val ENABLE_TEST_ENVIRONMENT = false
    const val supportLogsEnabled = false

    @JvmField
    val SAFE_CHART_MODE = Toggle(true)

    var switch1Enabled = false
    var switch2Enabled = false
    var switch3Enabled = false
    var switch4Enabled = false
    var switch5Enabled = false
    var switch6Enabled = false
    var switch7Enabled = false
    var switch8Enabled = false
    var switch9Enabled = false
    var switch10Enabled = false
    var switch11Enabled = false

    fun isDevMode(): Boolean = IS_DEV

    /**
     * The test flow and the test screens, switched on from the entrance's debug menu.
     */
    private var testFlowEnabled = false
    private var testScreensEnabled = false

    fun setTestFlowEnabled(enabled: Boolean) {
        testFlowEnabled = enabled
    }

    fun setTestScreensEnabled(enabled: Boolean) {
        testScreensEnabled = enabled
    }

    /**
     * Google Pay needs Google's wallet services, which this build does not hold.
     */
    fun isGooglePayEnabled(): Boolean = false

    fun isCrashReportsEnabled(): Boolean = false

    @JvmStatic
    fun isEncryptedPushEnabled(): Boolean = false
}
