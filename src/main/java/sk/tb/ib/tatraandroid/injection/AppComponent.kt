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

    val api
        get() = singletons.api

    fun eventBus() = eventBus
    fun sessionService() = singletons.session

    val securityModule
        get() = singletons.securityModule

    fun notificationApi() = singletons.api.getNotificationService()
    fun analyticsService() = analyticsService

    private val rasNotificationHandler by lazy { RasNotificationHandler(singletons.appDataStore) }

    fun rasNotificationHandler() = rasNotificationHandler

    /**
     * The language that the user chose for the app.
     */
    fun languageSettings() = singletons.appSettingsService.language
}
