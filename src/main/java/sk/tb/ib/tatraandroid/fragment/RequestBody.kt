package sk.tb.ib.tatraandroid.fragment

/**
 * The params that an action sends to the form's server call, given by the screen that runs it.
 */
class RequestBody(private val params: HashMap<String, String>) {

    fun toParams(): Map<String, String?> = HashMap<String, String?>(params)
}
