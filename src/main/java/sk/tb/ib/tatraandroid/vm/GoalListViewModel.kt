package sk.tb.ib.tatraandroid.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.mobapp.goals.service.GoalsService
import sk.tb.mobapp.goals.types.GoalsList

/**
 * The client's saving goals for the goal list: the active ones, the finished ones and the list's info.
 */
class GoalListViewModel(private val service: GoalsService) : ViewModel() {

    val goals = MutableLiveData<NetworkData<GoalsList>>(NetworkData.Null)

    fun load() = launchRequest(goals) { service.goalsList }
}
