package sk.tb.ib.tatraandroid.docbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.docboxmessage.service.DocboxMessageService
import sk.tb.mobapp.docboxmessage.types.DocboxMessage
import sk.tb.mobapp.docboxmessage.types.DocboxMessageRequest
import sk.tb.mobapp.docboxmessage.types.DocboxMessages

/**
 * The docbox's documents (the list) and one document (the detail), loaded from the bank.
 */
class DocboxViewModel(private val service: DocboxMessageService) : ViewModel() {

    val messages = MutableLiveData<NetworkData<DocboxMessages>>(NetworkData.Null)

    val message = MutableLiveData<NetworkData<DocboxMessage>>(NetworkData.Null)

    fun loadMessages() {
        launchRequest(messages) { service.getDocboxMessages() }
    }

    fun loadMessage(request: DocboxMessageRequest) {
        launchRequest(message) { service.getDocboxMessage(request) }
    }
}
