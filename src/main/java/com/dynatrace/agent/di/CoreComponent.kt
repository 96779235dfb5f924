/*
 * Builds and owns the agent's whole object graph as a process-wide singleton created through the
 * Holder companion. Storage, communication, event dispatching, metrics, exit-reason processing,
 * lifecycle and user-interaction components are created in declaration order, and all of them
 * share one coroutine scope. The public properties (facade, dispatcher, startup, bridges, metrics
 * cache) are the entry points other code uses. destroy() tears the graph down by unregistering the
 * view tracker, flushing pending communication, clearing the database and cancelling the shared
 * scope.
 */
package com.dynatrace.agent.di

import android.app.Application
import com.dynatrace.agent.OneAgentConfiguration
import com.dynatrace.agent.OneAgentEventDispatcher
import com.dynatrace.agent.OneAgentStartup
import com.dynatrace.agent.OneAgentStartupEventDispatcher
import com.dynatrace.agent.OneAgentStartupImpl
import com.dynatrace.agent.OneAgentViewContextStorageImpl
import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.api.CommunicationManagerBridgeImpl
import com.dynatrace.agent.api.OneAgentFacade
import com.dynatrace.agent.api.OneAgentLifecycleManagerBridgeImpl
import com.dynatrace.agent.api.OneAgentUserInteractionManagerBridgeImpl
import com.dynatrace.agent.api.ServerDataListenerImpl
import com.dynatrace.agent.common.connectivity.NetworkConnectivityChecker
import com.dynatrace.agent.common.connectivity.NetworkConnectivityCheckerImpl
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.communication.CommunicationManager
import com.dynatrace.agent.communication.di.CommunicationModule
import com.dynatrace.agent.events.EventThrottler
import com.dynatrace.agent.exitreason.ExitReasonProcessor
import com.dynatrace.agent.exitreason.di.ExitReasonModule
import com.dynatrace.agent.lifecycle.OneAgentLifecycleManager
import com.dynatrace.agent.lifecycle.callback.CurrentViewTracker
import com.dynatrace.agent.metrics.MetricsCache
import com.dynatrace.agent.metrics.PeriodicMetricsStorageWorker
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventDatabaseDataSource
import com.dynatrace.agent.storage.di.StorageModule
import com.dynatrace.agent.storage.memory.DynamicConfigDataSource
import com.dynatrace.agent.storage.preference.EndPointInfoDataSource
import com.dynatrace.agent.storage.preference.MetricsRepository
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManager
import com.dynatrace.agent.view.ViewContextStorage
import com.dynatrace.android.agent.communication.CommunicationManagerBridge
import com.dynatrace.android.agent.communication.ServerConfigurationListener
import com.dynatrace.android.agent.lifecycle.OneAgentLifecycleManagerBridge
import com.dynatrace.android.agent.useraction.OneAgentUserInteractionManagerBridge
import com.dynatrace.android.agent.util.Utility
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import okhttp3.Call
import strings.E

/**
 * Property initializers run top to bottom, so each component may only use components declared
 * above it; moving a declaration below a component that uses it would make that component receive
 * an uninitialized value.
 */
@ExperimentalStdlibApi
@ExperimentalDTXPlatformApi
internal class CoreComponent private constructor(
    configuration: OneAgentConfiguration,
    timeProvider: TimeProvider,
    listener: ServerConfigurationListener,
    networkingClientFactory: Call.Factory?,
    application: Application,
    serviceLocator: SecondGenServiceLocator,
) {
    /**
     * One scope on the Default dispatcher is handed to nearly every component, so the cancel() in
     * tearDown stops all of their coroutines at once.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val storageModule: StorageModule = StorageModule(application, scope)
    private val connectivityChecker: NetworkConnectivityChecker = NetworkConnectivityCheckerImpl(application)
    private val eventDataSource: EventDatabaseDataSource = storageModule.getEventDatabaseDataSource()
    private val serverConfigDataSource: ServerConfigurationDataSource = storageModule.getServerConfigurationDataSource()
    private val endPointInfoDataSource: EndPointInfoDataSource = storageModule.getEndPointInfoDataSource()
    /**
     * A single EndPointInfo built from the configured beacon URL and agent version is shared by
     * the communication module and by startup.
     */
    private val endPointInfo = EndPointInfo(configuration.beaconUrl, configuration.agentVersion)
    private val dynamicConfigDataSource: DynamicConfigDataSource = storageModule.getDynamicConfigDataSource()
    /**
     * The communication manager gets a listener that wraps the external server-configuration
     * listener together with the server-config and dynamic-config data sources, so the server data
     * it receives can reach both data sources.
     */
    private val communicationManager: CommunicationManager =
        CommunicationModule(
            networkingClientFactory,
            timeProvider,
            configuration.appId,
            eventDataSource,
            endPointInfo,
            ServerDataListenerImpl(listener, serverConfigDataSource, dynamicConfigDataSource),
            scope,
            connectivityChecker,
        ).createCommunicationManager()
    private val viewContextStorage: ViewContextStorage = OneAgentViewContextStorageImpl()
    private val sessionInfoProvider: SessionInformationProvider = serviceLocator.sessionInformationProvider
    val agentFacade = OneAgentFacade(sessionInfoProvider, viewContextStorage)
    private val viewTracker = CurrentViewTracker(agentFacade, application, configuration)
    /**
     * Uses the configured maxBatchSize as the event limit for a 60-second window. Whenever the
     * throttler invokes the callback, it receives a count of dropped events, which
     * reportEventThrottled forwards to self-monitoring.
     */
    private val eventThrottler =
        EventThrottler(
            timeProvider = timeProvider,
            maxEvents = configuration.maxBatchSize,
            windowSeconds = 60,
            delaySeconds = 60,
            scope = scope,
        ) { count ->
            reportEventThrottled(serviceLocator, configuration, count)
        }
    private val metricsRepository: MetricsRepository = storageModule.getMetricsRepository()
    private val metricsModule: MetricsModule = MetricsModule(application, serviceLocator, metricsRepository, scope)
    /**
     * This single cache instance is shared by the event dispatcher and by startup, so metrics
     * recorded through one are visible to the other.
     */
    var metricsCache: MetricsCache = metricsModule.createMetricsCache()
        private set
    /**
     * The central dispatcher that startup events, exit reasons, lifecycle and user interactions
     * all send their events through, with throttling applied by the eventThrottler.
     */
    val rumEventDispatcher: RumEventDispatcher =
        OneAgentEventDispatcher(
            configuration,
            timeProvider,
            eventDataSource,
            metricsCache,
            scope,
            viewContextStorage,
            serverConfigDataSource,
            dynamicConfigDataSource,
            eventThrottler,
        )
    private val startupEventDispatcher: OneAgentStartupEventDispatcher =
        OneAgentStartupEventDispatcher(10_000, configuration, scope, rumEventDispatcher)
    /**
     * The exit-reason module writes events through the same dispatcher and stores timestamps in
     * its own data source. Its two flags come from the configuration's debug and secure settings.
     */
    private val exitReasonModule: ExitReasonModule =
        ExitReasonModule(
            context = application,
            timeProvider = timeProvider,
            rumEventDispatcher = rumEventDispatcher,
            sessionInformationProvider = sessionInfoProvider,
            metricsRepository = metricsRepository,
            timestampDataSource = storageModule.getExitReasonTimestampDataSource(),
            primaryFlag = configuration.isDebug,
            secondaryFlag = configuration.isSecure,
        )
    private val exitReasonProcessor: ExitReasonProcessor = exitReasonModule.createProcessor()
    private val metricsStorageWorker: PeriodicMetricsStorageWorker = metricsModule.createMetricsStorageWorker()
    /**
     * Startup receives the communication manager, exit-reason processor, metrics worker and data
     * sources, so starting the agent drives those components through this one object.
     */
    val agentStartup: OneAgentStartup =
        OneAgentStartupImpl(
            communicationManager,
            exitReasonProcessor,
            metricsStorageWorker,
            metricsCache,
            eventDataSource,
            serverConfigDataSource,
            endPointInfoDataSource,
            endPointInfo,
            scope,
        )
    val communicationManagerBridge: CommunicationManagerBridge =
        CommunicationManagerBridgeImpl(communicationManager)
    private val lifecycleManager: OneAgentLifecycleManager =
        LifecycleModule(
            timeProvider,
            application,
            rumEventDispatcher,
            startupEventDispatcher,
            sessionInfoProvider,
        ).createLifecycleManager()
    val lifecycleManagerBridge: OneAgentLifecycleManagerBridge =
        OneAgentLifecycleManagerBridgeImpl(lifecycleManager)
    private val userInteractionManager: OneAgentUserInteractionManager =
        UserInteractionModule(
            scope,
            timeProvider,
            rumEventDispatcher,
            sessionInfoProvider,
        ).createUserInteractionManager()
    val userInteractionManagerBridge: OneAgentUserInteractionManagerBridge =
        OneAgentUserInteractionManagerBridgeImpl(userInteractionManager)

    /**
     * This runs after every property above has been initialized, so the view tracker only starts
     * receiving callbacks once the facade and the rest of the graph exist.
     */
    init {
        viewTracker.register()
    }

    /**
     * Reports a self-monitoring event whose value joins two fixed text parts with the dropped
     * count and the batch limit, for example count 5 and maxBatchSize 200 give text, "5", text,
     * "200".
     */
    private fun reportEventThrottled(
        serviceLocator: SecondGenServiceLocator,
        configuration: OneAgentConfiguration,
        droppedEventCount: Int,
    ) {
        serviceLocator.selfMonitoringComponent.reportEvent(
            E.a(47566),
            E.a(47564) + droppedEventCount + E.a(47565) + configuration.maxBatchSize,
        )
    }

    /**
     * The order matters: the view tracker stops first so no new view data arrives, pending data is
     * flushed before the database is cleared, and the scope is cancelled last so none of the
     * earlier calls run after their coroutines have been cancelled.
     */
    @Throws(IOException::class)
    private fun tearDown() {
        viewTracker.unregister()
        communicationManager.flush()
        storageModule.clearDatabase()
        scope.cancel()
    }

    companion object Holder {
        /**
         * Holds the single CoreComponent; it is null before initialize and again after destroy.
         */
        private var instance: CoreComponent? = null

        fun getInstance(): CoreComponent? = instance

        /**
         * Only the first call builds the graph. While an instance exists, later calls return
         * without using their arguments, so the first call's configuration stays in effect until
         * destroy.
         */
        fun initialize(
            configuration: OneAgentConfiguration,
            timeProvider: TimeProvider,
            listener: ServerConfigurationListener,
            networkingClientFactory: Call.Factory?,
            application: Application,
            serviceLocator: SecondGenServiceLocator,
        ) {
            if (instance == null) {
                instance =
                    CoreComponent(
                        configuration,
                        timeProvider,
                        listener,
                        networkingClientFactory,
                        application,
                        serviceLocator,
                    )
            }
        }

        /**
         * Logs the start of teardown, then runs it if an instance exists. Whether teardown
         * succeeds or throws, the instance is cleared, so a later initialize can build a new
         * graph; a failure is logged but not rethrown.
         */
        fun destroy() {
            val message = E.a(9695)
            val tag = E.a(9696)
            Utility.log(tag, message)
            try {
                instance?.let(CoreComponent::tearDown)
                instance = null
            } catch (t: Exception) {
                instance = null
                Utility.logError(tag, E.a(9697), t)
            }
        }
    }
}
