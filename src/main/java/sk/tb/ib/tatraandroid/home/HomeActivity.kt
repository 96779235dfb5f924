package sk.tb.ib.tatraandroid.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.HomeController
import sk.tb.ib.tatraandroid.atm.withdrawal.KeyboardAware
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityHomeBinding
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.home.customlifecycle.Navigator
import sk.tb.ib.tatraandroid.home.fullskin.FullSkinHome
import sk.tb.ib.tatraandroid.home.liteskin.LiteSkinHome
import sk.tb.mobapp.login.types.GenericLoginAction
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The logged-in user's home: the skin's controller picks the tab and shows its fragments.
 */
class HomeActivity : BaseActivity(), HomeActions, KeyboardAware, Navigator {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var controller: HomeController
    private val viewModel by ViewModelDelegate(HomeActivityViewModel::class) { HomeActivityViewModel() }

    override val isSecure: Boolean
        get() = true

    override fun getBinding(): ActivityHomeBinding =
        ActivityHomeBinding.inflate(layoutInflater).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A user with no stored skin gets the full one.
        val fullSkin = store.currentSkin() != ApplicationSkin.LITE
        controller = if (fullSkin) {
            FullSkinHome(this, singletons, supportFragmentManager, this)
        } else {
            LiteSkinHome(this, singletons, this)
        }
        viewModel.initTab(fullSkin, intent)
        readAction(intent)?.let { singletons.loginState.setPendingAction(it) }
        controller.setup(savedInstanceState, intent, binding, this, viewModel.tab)
    }

    override fun afterResume() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readAction(intent)?.let { singletons.loginState.setPendingAction(it) }
        controller.onNewIntent(intent)
    }

    /**
     * The bottom bar gives its room to the keyboard of a tab's form.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        controller.setBottomBarHidden(visible || controller.getCurrentFragment()?.isNavigationHidden() == true)
    }

    override fun bindFragment(fragment: HomeFragment) {
        controller.setBottomBarHidden(fragment.isNavigationHidden())
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * A key that names none of the skin's tabs leaves the screen as it is.
     */
    override fun navigateTo(key: String) {
        controller.fragments.firstOrNull { it.tab?.toString() == key }?.let { controller.showFragment(it) }
    }

    companion object {

        @Suppress("DEPRECATION")
        private fun readAction(intent: Intent): GenericLoginAction? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(ACTION_KEY, GenericLoginAction::class.java)
            } else {
                intent.getSerializableExtra(ACTION_KEY) as? GenericLoginAction
            }

        /**
         * The key of the action run after login; the extra stays within the app.
         */
        private val ACTION_KEY = HomeActivity::class.java.name + ".action"

        fun start(context: Context) {
            start(context, null)
        }

        /**
         * Opens home over the screens below it, with the action to run there.
         */
        fun start(context: Context, action: GenericLoginAction?) {
            defaultAnimation.also {
                context.startActivity(Intent(context, HomeActivity::class.java).apply {
                    action?.let { putExtra(ACTION_KEY, it) }
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }

        /**
         * Opens home after login as the only screen of the task.
         */
        fun launch(context: Context) {
            defaultAnimation.also {
                context.startActivity(Intent(context, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putAnimationExtra(it)
                })
            }
        }
    }
}
