package sk.tb.ib.tatraandroid.hello

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.findClidProcess
import sk.tb.ib.tatraandroid.common.launchWithLiveData
import sk.tb.ib.tatraandroid.common.launchWithLiveDataTimed
import sk.tb.mobapp.info.service.InfoService
import sk.tb.mobapp.info.types.WelcomeScreenRequest
import sk.tb.mobapp.info.types.WelcomeScreens
import sk.tb.mobapp.login.service.LoginService
import sk.tb.mobapp.login.types.ClidInitRequest
import sk.tb.mobapp.login.types.ClidProcessInfo
import sk.tb.mobapp.login.types.ClidWidgetType

class HelloScreenViewModel(
    private val loginService: LoginService = TatraApp.singletons().api.getLoginService(),
    private val infoService: InfoService = TatraApp.singletons().api.getInfoService(),
    private val tag: String? = null,
    // Existujúca hodnota; ak chýba, LiveData začína s NetworkData.Null
    screens: WelcomeScreens? = null
) :
    ViewModel() {

    companion object

    // Cache pre položky urýchľujúce načítanie infa o jednotlivých položkách
    private var items: List<ClidProcessInfo>? = null

    // LiveData pre hodnotu a pre chybové stavy
    val screensLiveData: MutableLiveData<NetworkData<WelcomeScreens>> =
        MutableLiveData(
            screens?.let {
                NetworkData.Value(it)
            } ?: NetworkData.Null
        )

    // LiveData pre hodnotu a pre chybové stavy
    val clidLiveData: MutableLiveData<NetworkData<HelloClidResponse>> =
        MutableLiveData(NetworkData.Null)

    /**
     * Vyhľadá CLID proces podľa názvu a podľa typu widgetu ho inicializuje
     */
    fun loadClidProcess(clidProcess: String) {
        launchWithLiveData(
            viewModel = this,
            liveData = clidLiveData
        ) {
            // The process list is fetched once per ViewModel and reused on later calls; a response
            // with null items throws here.
            val loadedItems: List<ClidProcessInfo> = items
                ?: loginService.clidGetAvailableProcessTypes().items!!.also {
                    items = it
                }

            // Procesy typu FOLDER a CALL_ME sa neinicializujú
            when (val processInfo = loadedItems.findClidProcess(clidProcess)) {
                // An unknown process name gives Unavailable rather than an error state.
                null -> HelloClidResponse.Unavailable

                else ->
                    if (
                        processInfo.widgetType == ClidWidgetType.FOLDER ||
                        processInfo.widgetType == ClidWidgetType.CALL_ME
                    ) {
                        // Only the found process info is returned, with no call to
                        // clidProcessInit.
                        HelloClidResponse.NotInitiated(processInfo)
                    } else HelloClidResponse.Initiated(
                        processInfo = processInfo,
                        initResponse = loginService.clidProcessInit(
                            ClidInitRequest().apply {
                                this.processType = processInfo.processType
                                this.deepLinkToken = TatraApp.instance.contextManager.getDeepLinkToken()
                            }
                        )
                    )
            }
        }
    }

    /**
     * Načíta screeny zo servera do screensLiveData
     */
    fun loadHelloScreens(loadWelcome: Boolean) {
        if (loadWelcome) { // Ak je true, tak načítaj welcome screen z tagu
            // Welcome screens use the timed launcher with a limit of 5000; What's New screens
            // below use the untimed one.
            launchWithLiveDataTimed(this, screensLiveData, 5000) {
                infoService.getWelcomeScreens(
                    WelcomeScreenRequest().apply {
                        // Inside apply, this is the request, so the ViewModel's tag needs the
                        // qualified this; a null tag is sent as is.
                        this.tag = this@HelloScreenViewModel.tag
                    }
                )
            }
        } else { // Ak je false, tak načítaj nové (What"s New) screeny
            launchWithLiveData(this, screensLiveData) {
                infoService.getWhatsNewScreens()
            }
        }
    }

}
