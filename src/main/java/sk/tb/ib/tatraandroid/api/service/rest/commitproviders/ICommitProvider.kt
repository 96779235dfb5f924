package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * The commit step of an operation that the PIN authorization screen confirms: given the commit
 * request (operation id and authorization response), it makes the service's commit call and
 * returns its answer when that is Serializable. Serializable itself, so that it travels in an
 * intent's extras under [COMMIT_PROVIDER].
 */
interface ICommitProvider : Serializable {

    fun commit(request: CommitRequest?, api: Api?): Serializable?

    companion object {
        /** The key of a provider in the bundles that the providers' createBundle/commitBundle give. */
        const val COMMIT_PROVIDER = "commitProvider"
    }
}
