package sk.tb.ib.tatraandroid.injection

import sk.tb.ib.tatraandroid.common.isNull
import sk.tb.ib.tatraandroid.datastore.HelloDataStore

/**
 * The work that the entrance screen starts once when it is first created: the hello, unless one
 * is held or on its way already.
 */
class StartupTasks(private val helloDataStore: HelloDataStore) {

    fun start() {
        if (helloDataStore.helloDataLive.value.isNull()) helloDataStore.refreshHello()
    }
}
