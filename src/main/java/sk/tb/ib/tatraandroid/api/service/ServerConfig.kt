package sk.tb.ib.tatraandroid.api.service

import android.content.Context

/**
 * A server the app talks to: a name shown in debug views, its base url, and whether it is a test
 * server (a debug build then tints the login screen).
 */
class ServerConfig(val name: String, val url: String, val test: Boolean)

/** System property that holds the server's base url, e.g. http://127.0.0.1:8080/api. */
const val SERVER_URL_PROPERTY = "tatra.server.url"

/**
 * Set by a test or a debug switch; when null, the address comes from the system property
 * [SERVER_URL_PROPERTY] or, failing that, the environment variable TATRA_SERVER_URL. The code
 * names no address of its own: with neither set there is no server.
 */
@Volatile
var serverConfigOverride: ServerConfig? = null

/** The configured server, or null when no address is set. */
fun configuredServer(): ServerConfig? = serverConfigOverride
    ?: (System.getProperty(SERVER_URL_PROPERTY) ?: System.getenv("TATRA_SERVER_URL"))
        ?.let { ServerConfig(SERVER_URL_PROPERTY, it, true) }

/** The configured server, or one named "none" with no address. */
fun currentServerConfig(context: Context): ServerConfig = configuredServer() ?: ServerConfig("none", "", false)

fun isTestApi(context: Context): Boolean = configuredServer()?.test == true

val Context.serverEnvironment: ServerConfig?
    get() = configuredServer()
