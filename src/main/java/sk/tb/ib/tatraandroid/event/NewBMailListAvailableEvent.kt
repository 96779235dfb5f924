package sk.tb.ib.tatraandroid.event

import sk.tb.ib.tatraandroid.settings.bmail.BMailListWrapper

class NewBMailListAvailableEvent(private val bMailList: BMailListWrapper) {
    fun getBMailList(): BMailListWrapper = bMailList
}
