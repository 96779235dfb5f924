package sk.tb.ib.tatraandroid.common

/**
 * Opens an asset-management contract of the contract list: the list names it by the client id
 * it was created under (its real id) and its account type, and both go to open.
 */
fun openContract(clientId: String?, accountType: String?, open: (String?, String?) -> Unit) =
    open(clientId, accountType)
