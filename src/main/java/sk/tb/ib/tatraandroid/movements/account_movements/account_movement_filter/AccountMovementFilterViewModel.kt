/*
 * Runs account movement requests for the filter screen: loadMovements and exportMovements each
 * wrap the shared movementFilter in a task run through executeTask. Both first cancel their own
 * earlier task and reset the filter's position fields. Loaded results and validation errors reach
 * observers through two LiveData values posted from callbacks, while export outcomes go straight
 * to the caller's callback.
 */
package sk.tb.ib.tatraandroid.movements.account_movements.account_movement_filter

import androidx.lifecycle.MutableLiveData
import eu.inmite.android.fw.async.iterface.ITask
import java.util.Date
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.fragment.getXlastDaysIntervalOrNull
import sk.tb.ib.tatraandroid.vm.AbstractViewModel
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.account.types.AccountMovementsResult
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.types.ValidationError
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The date that the movement filter starts from when none is set: the kept movement filter's, else
 * the start of the app's last-days interval up to now.
 */
fun AppDataStore.getDefaultDateFrom(): Date =
    movementSettings?.dateFrom ?: Date().getXlastDaysIntervalOrNull()!!.dateFrom

class AccountMovementFilterViewModel(
    private val accountService: AccountService,
) : AbstractViewModel() {
    /**
     * Fetches the account's movements with the filter as it stands when the task runs, since the
     * task holds the shared object rather than a copy.
     */
    inner class GetListOfMovementsTask(
        private val accountId: TBAccountId,
        private val filter: AccountMovementFilter,
    ) : ITask<AccountMovementsResult> {
        override fun run(): AccountMovementsResult {
            return accountService.getListOfMovements(accountId, filter)
        }
    }

    /**
     * Exports movements in the given format; it returns no value, so its callback always receives
     * null.
     */
    inner class ExportMovementsTask(
        private val accountId: TBAccountId,
        private val format: ExportFormat,
        private val filter: AccountMovementFilter,
    ) : ITask<Void> {
        override fun run(): Void? {
            accountService.exportMovements(accountId, format, filter)
            return null
        }
    }

    private var movementsTask: GetListOfMovementsTask? = null
    private var exportTask: ExportMovementsTask? = null
    /**
     * Mutable filter shared with every task created here; both request methods change its position
     * fields before use.
     */
    var movementFilter = AccountMovementFilter()
    private val _movementsResult = MutableLiveData<AccountMovementsResult>()
    val movementsResult: MutableLiveData<AccountMovementsResult>
        get() = _movementsResult

    private val _movementsError = MutableLiveData<Pair<String, List<ValidationError>>>()
    val movementsError: MutableLiveData<Pair<String, List<ValidationError>>>
        get() = _movementsError

    fun loadMovements(accountId: TBAccountId) {
        // Cancels any list task kept from an earlier call before starting a new one; on the first
        // call the argument is null.
        cancelTask(movementsTask)

        // Resetting these in the shared filter keeps a value left by an earlier request from being
        // sent with this one.
        movementFilter.lastMovementId = 0
        movementFilter.lastMovementDate = null

        val task = GetListOfMovementsTask(accountId, movementFilter)
        this.movementsTask = task
        // Posts results to movementsResult and drops nulls; onValidationError posts the message
        // with only the ValidationError entries of the parameters to movementsError.
        val callback = object : ValidationCallback<AccountMovementsResult>() {
            override fun onSuccess(result: AccountMovementsResult?) {
                if (result == null) {
                    return
                }

                _movementsResult.postValue(result)
            }

            override fun onValidationError(message: String, errorParams: List<*>) {
                _movementsError.postValue(message to errorParams.filterIsInstance<ValidationError>())
            }
        }
        // Forwards only non-null results to the local callback and passes failures to its onError.
        executeTask(task, object : AbstractViewModel.ViewModelCallback<AccountMovementsResult>() {
            override fun onSuccess(result: AccountMovementsResult?, task: ITask<*>?) {
                if (result != null) {
                    callback.onSuccess(result)
                }
            }

            override fun onFailure(th: Throwable, message: String) {
                callback.onError(th, message)
            }
        })
    }

    /**
     * Unlike loadMovements, success and failure go straight to the caller's callback rather than
     * to LiveData.
     */
    fun exportMovements(accountId: TBAccountId, exportFormat: ExportFormat, callback: AbstractViewModel.ValidationCallback<Void?>) {
        cancelTask(exportTask)

        movementFilter.lastMovementId = 0
        movementFilter.lastMovementDate = null

        val task = ExportMovementsTask(accountId, exportFormat, movementFilter)
        this.exportTask = task
        executeTask(task, object : AbstractViewModel.ViewModelCallback<Void>() {
            override fun onSuccess(result: Void?, task: ITask<*>?) {
                callback.onSuccess(result)
            }

            override fun onFailure(th: Throwable, message: String) {
                callback.onError(th, message)
            }
        })
    }
}
