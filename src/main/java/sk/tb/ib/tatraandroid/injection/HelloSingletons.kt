package sk.tb.ib.tatraandroid.injection

import java.net.CookieManager
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.datastore.HelloDataStore

// The app's hello data store and the entrance's startup tasks: one each, made on first use. They
// stand beside Singletons (not in it) because they need the app object itself, so Singletons
// compiles without the app's start.

val Singletons.helloDataStore: HelloDataStore
    get() = instanceOf(HelloDataStore::class.java) {
        val app = TatraApp.instance
        HelloDataStore(app, sslPinning, sessionManager, app.foregroundBackgroundListener(), api,
            securityModule, api.getLoginService(), eventBus, CookieManager())
            .also { appDataStore.systemInfo = it::systemInfo }
    }

val Singletons.startupTasks: StartupTasks
    get() = instanceOf(StartupTasks::class.java) { StartupTasks(helloDataStore) }

fun Singletons.fetchHelloDataStore() = helloDataStore
