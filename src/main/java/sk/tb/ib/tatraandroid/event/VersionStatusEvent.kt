package sk.tb.ib.tatraandroid.event

import sk.tb.mobapp.login.types.VersionStatus

/**
 * The app version's state that the server's hello answered, with its message and store link.
 */
class VersionStatusEvent(val versionStatus: VersionStatus?, val versionMessage: String?, val appStoreLink: String?)
