package sk.tb.ib.tatraandroid.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.mobapp.login.types.BioLoginEnrollParams

private val enrollments = WeakHashMap<KeystoreService, MutableLiveData<ErrorableData<BioLoginEnrollParams>>>()

/**
 * The state of the biometric login's enrollment that enrollBioLogin starts, for the settings
 * screen that turns biometric login on.
 */
fun KeystoreService.bioLoginEnrollData(): LiveData<ErrorableData<BioLoginEnrollParams>> =
    enrollments.getOrPut(this) { MutableLiveData() }

/**
 * Enrolling needs the PIN to encrypt under the key store's key, and the settings screen holds no
 * PIN (nothing in the app hands one to this service), so the enrollment ends in an error that the
 * screen shows.
 */
fun KeystoreService.enrollBioLogin() {
    (bioLoginEnrollData() as MutableLiveData).value =
        ErrorableData(ErrorableData.State.ERROR, null, IllegalStateException("No PIN to enroll for biometric login"))
}
