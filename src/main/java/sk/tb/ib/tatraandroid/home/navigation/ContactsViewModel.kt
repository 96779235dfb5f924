/*
 * Supplies the contact form to ContactsLoadingActivity as State values in a LiveData. It calls the
 * campaign service only when the data store holds no cached form. The whole load runs once, from
 * init, when the view model is constructed.
 */
package sk.tb.ib.tatraandroid.home.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.inmite.android.fw.async.execution.Tasks
import eu.inmite.android.fw.async.execution.impl.SimpleCallback
import eu.inmite.android.fw.async.iterface.ITask
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.campaign.service.CampaignService
import sk.tb.mobapp.campaign.types.GetContactFormResponse

class ContactsViewModel(
    val dataStore: AppDataStore,
    private val campaignService: CampaignService
) : ViewModel() {

    val state = MutableLiveData<State<GetContactFormResponse>>()

    init {
        // A cached form becomes Success at once, with no Loading step and no network call.
        when (dataStore.getContactForm()) {
            null -> {
                state.setValue(State.Loading)

                Tasks.executeDefault({ campaignService.getContactForm() }, object : SimpleCallback<GetContactFormResponse>() {
                    override fun onSuccess(result: GetContactFormResponse?, task: ITask<*>?) {
                        // Storing the result lets later view models take the cached branch. A null
                        // result changes nothing, so state stays at Loading.
                        if (result != null) {
                            dataStore.setContactForm(result)
                            state.setValue(State.Success(result))
                        }
                    }

                    override fun onFailure(task: ITask<*>?, error: Throwable) {
                        state.setValue(State.Failure(error))
                    }
                })
            }
            else -> {
                state.setValue(State.Success(dataStore.getContactForm()!!))
            }
        }
    }
}
