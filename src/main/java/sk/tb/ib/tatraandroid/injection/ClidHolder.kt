package sk.tb.ib.tatraandroid.injection

/**
 * The id of the identity (CLID) process that the running onboarding belongs to, or null.
 */
class ClidHolder {

    private var clid: String? = null

    fun getClid(): String? = clid

    fun setClid(clid: String?) {
        this.clid = clid
    }
}
