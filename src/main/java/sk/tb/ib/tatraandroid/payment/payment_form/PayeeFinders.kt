@file:JvmName("PayeeFinders")

package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.accountNumber
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.payee.type.PayeeBase
import sk.tb.mobapp.types.common.movements.Iban

/**
 * The payment form's look-ups over the payees that [AppDataStore] holds (its payeesLiveData).
 * While the payees are not loaded, the finders give null.
 */
private fun AppDataStore.loadedPayees(): List<PayeeBase>? =
    (payeesLiveData().value as? NetworkData.Value)?.value?.payees

/** Account numbers are compared without spaces and case. */
private fun sameAccount(one: String?, two: String?): Boolean =
    IbanUtils.normalize(one).let { it.isNotEmpty() && it == IbanUtils.normalize(two) }

fun AppDataStore.findPayees(predicate: (PayeeBase) -> Boolean): List<PayeeBase>? =
    loadedPayees()?.filter(predicate)

/** The payees whose account is [identifier]; null for a null identifier. */
fun AppDataStore.findPayees(identifier: String?): List<PayeeBase>? =
    identifier?.let { account -> findPayees { sameAccount(it.accountNumber, account) } }

fun AppDataStore.findPayeesByAccount(account: String): List<PayeeBase>? = findPayees(account)

/**
 * The first payee with the account [identifier]. The store holds only the payees that the user
 * saved, so [includeOnce] finds no other.
 */
fun AppDataStore.findPayee(identifier: String?, includeOnce: Boolean): PayeeBase? =
    findPayees(identifier)?.firstOrNull()

fun AppDataStore.findSavedPayee(account: String, includeOnce: Boolean): PayeeBase? =
    findPayee(account, includeOnce)

/**
 * The saved payee with this account as a beneficiary, else the account as a recipient labelled
 * [name]. With [fallbackToRecipient], an account that several payees share stays a recipient;
 * without, the first of them is taken.
 */
fun AppDataStore.findAddressee(accountNumber: String, name: String?, fallbackToRecipient: Boolean = true): Addressee =
    findPayees(accountNumber)
        ?.let { if (fallbackToRecipient) it.singleOrNull() else it.firstOrNull() }
        ?.let { Addressee.createBeneficiary(it, null) }
        ?: Addressee.createRecipient(accountNumber, name)

/** A scanned IBAN, as [findAddressee] finds it. */
fun AppDataStore.addresseeOf(iban: Iban, fallbackToRecipient: Boolean): Addressee =
    findAddressee(iban.value, null, fallbackToRecipient)

/** The client's own account is no payee, so it is always a recipient. */
fun AppDataStore.addresseeForIban(iban: String, isOwnAccount: Boolean): Addressee =
    if (isOwnAccount) Addressee.createRecipient(iban, null) else findAddressee(iban, null)

/** The payees' list as it loads, for the beneficiary picker. */
fun AppDataStore.observePayees(): Flow<NetworkData<List<PayeeBase>?>> =
    payeesLiveData().asFlow().map { data ->
        when (data) {
            is NetworkData.Value -> NetworkData.Value(data.value.payees, data.update)
            is NetworkData.Failure -> NetworkData.Failure(data.throwable)
            NetworkData.Loading -> NetworkData.Loading
            NetworkData.Null -> NetworkData.Null
        }
    }
