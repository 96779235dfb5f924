package sk.tb.ib.tatraandroid.common

/**
 * The debug menu's default for its fourth switch: off, as FeatureToggles.switch4Enabled starts.
 */
fun switch4DefaultValue(): Boolean = false
