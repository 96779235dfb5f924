package sk.tb.ib.tatraandroid.clientprofile

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.profile.types.ProfileData
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClientProfileViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * The profile screen gets the client's profile through its listener and keeps it; a load that
     * the server refuses (no login yet) reaches the listener as an error and keeps nothing.
     */
    @Test
    fun theProfileLoadsIntoTheListenerAndARefusalIsReported() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        val loaded = mutableListOf<ProfileData?>()
        val errors = mutableListOf<Throwable?>()
        val viewModel = ClientProfileViewModel(singletons.dataStoreHelper, singletons.api.getProfileService())
        viewModel.profileListener = object : ClientProfileViewModel.GetProfileListener {
            override fun onProfileInitUpdate(response: ProfileInitUpdateResponse) {}
            override fun onProfileLoaded(profileData: ProfileData) { loaded.add(profileData) }
            override fun onProfileError(throwable: Throwable, message: String) { errors.add(throwable) }
        }

        viewModel.loadProfileData()
        idleUntil { errors.isNotEmpty() }
        assertEquals(1, errors.size)
        assertNull(viewModel.profileData)

        singletons.pairOn(bank)
        viewModel.loadProfileData()
        idleUntil { loaded.isNotEmpty() }

        assertEquals("jana.novakova@example.com", loaded.single()!!.email)
        assertEquals(loaded.single(), viewModel.profileData)
        assertEquals(1, errors.size)
    }

    /**
     * The profile's contacts: the phone prefixes that the bank offers; a new main phone is saved,
     * unverified, and its code goes by SMS; the e-mail address is checked for its form;
     * the push marketing consent is set; the profile may be edited.
     */
    @Test
    fun theContactsAndConsentChangeInTheProfile() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val service = singletons.api.getProfileService()
        val viewModel = ClientProfileViewModel(singletons.dataStoreHelper, service)
        val codes = mutableListOf<ArrayList<*>?>()
        val updates = mutableListOf<ProfileInitUpdateResponse>()
        viewModel.countryCodesListener = object : ClientProfileViewModel.GetCountryCodesListener {
            override fun onCountryCodesLoaded(countryCodes: ArrayList<*>?) { codes.add(countryCodes) }
            override fun onCountryCodesError(throwable: Throwable?, message: String?) {}
        }
        viewModel.profileListener = object : ClientProfileViewModel.GetProfileListener {
            override fun onProfileInitUpdate(response: ProfileInitUpdateResponse) { updates.add(response) }
            override fun onProfileLoaded(profileData: ProfileData) {}
            override fun onProfileError(throwable: Throwable, message: String) {}
        }
        listOf(viewModel.validateEmailLiveData, viewModel.marketingConsentLiveData).forEach { it.observeForever { } }
        viewModel.loader.liveData.observeForever { }

        viewModel.loadCountryCodes()
        viewModel.initProfileUpdate()
        idleUntil { codes.isNotEmpty() && updates.isNotEmpty() }
        assertEquals(listOf("+421", "+420", "+43"), codes.single()!!.map { (it as sk.tb.mobapp.profile.types.ProfileCountryCode).telephonePrefix })
        assertEquals(ProfileInitUpdateResponse.Success, updates.single())

        val smsBefore = bank.sentSms().size
        viewModel.verifyMainPhone("+421", "905111222")
        idleUntil { viewModel.loader.liveData.value?.state == ErrorableData.State.VALUE }
        assertEquals("+421 905111222", service.profileData.mainPhone.number)
        assertEquals(false, service.profileData.mainPhone.isVerified)
        assertEquals(smsBefore + 1, bank.sentSms().size)

        viewModel.validateEmail("jana.novakova@")
        idleUntil { viewModel.validateEmailLiveData.value is NetworkData.Failure }
        viewModel.validateEmail("jana@example.org")
        idleUntil { viewModel.validateEmailLiveData.value is NetworkData.Value }

        viewModel.updateMarketingConsent(true)
        idleUntil { viewModel.marketingConsentLiveData.value is NetworkData.Value }
        assertEquals(true, (viewModel.marketingConsentLiveData.value as NetworkData.Value).value.isPushMarketingConsent)
        assertEquals(true, service.profileData.isPushMarketingConsent)
    }
}
