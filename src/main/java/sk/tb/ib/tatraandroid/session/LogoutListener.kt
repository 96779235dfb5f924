package sk.tb.ib.tatraandroid.session

interface LogoutListener {
    fun onLogout()
}
