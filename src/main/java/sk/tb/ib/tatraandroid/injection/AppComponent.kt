package sk.tb.ib.tatraandroid.injection

/**
 * The app-wide part of the service locator that callers reach through TatraApp.appComponent();
 * it hands out the same objects as Singletons.
 */
class AppComponent(private val singletons: Singletons) {

    val eventBus
        get() = singletons.eventBus

    val analyticsService
        get() = singletons.analyticsService

    fun eventBus() = eventBus
    fun analyticsService() = analyticsService
}
