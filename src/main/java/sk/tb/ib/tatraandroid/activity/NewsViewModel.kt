package sk.tb.ib.tatraandroid.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.info.service.InfoService
import sk.tb.mobapp.info.types.NewsList

/**
 * The bank's news, loaded from the bank (before login too).
 */
class NewsViewModel(private val service: InfoService) : ViewModel() {

    val news = MutableLiveData<NetworkData<NewsList>>(NetworkData.Null)

    fun load() {
        if (news.value is NetworkData.Null) {
            launchRequest(news) { service.getNewsList() }
        }
    }
}
