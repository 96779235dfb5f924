/*
 * Shows a swipeable series of welcome screens loaded through HelloScreenViewModel, with a next
 * button, a close button and, per screen, an optional CLID process button. afterCreate starts
 * observing the view model: a Null screens state triggers a load, and a non-empty result builds
 * HelloScreenAdapter and wires up the pager. While the user swipes, onPageScrolled cross-fades the
 * item views, rebinds and fades the shared title, description and CLID button, and logs per-page
 * analytics. A CLID tap asks the view model for the process, and handleClidResponse turns the
 * answer into a dialog, an action or an OnboardingPreloginActivity launch. Companion helpers fill
 * the intent extras and start the activity.
 */
package sk.tb.ib.tatraandroid.hello

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.round

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.DialogLiveLoginActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindErrorBinding
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityHelloScreenBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPreloginActivity
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.vm.DialogLiveViewModel
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.info.types.WelcomeScreen
import sk.tb.mobapp.info.types.WelcomeScreens
import sk.tb.mobapp.login.types.ClidWidgetType
import sk.tb.mobapp.types.forms.actions.ShowClidProcess

import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

@Suppress("MemberVisibilityCanBePrivate")
class HelloScreenActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private lateinit var binding: ActivityHelloScreenBinding

    private lateinit var adapter: HelloScreenAdapter

    /**
     * Builds the view model from the intent's process type and welcome screens, so both getters
     * read the intent of this activity instance.
     */
    private val viewModelDelegate =
        ViewModelDelegate(HelloScreenViewModel::class) {
            HelloScreenViewModel(
                it.api.getLoginService(),
                it.api.getInfoService(),
                launchProcessType,
                welcomeScreens
            )
        }
    private val viewModel by viewModelDelegate

    /**
     * On API 33 and later the typed overload is used; older versions use the untyped call with a
     * safe cast, so an extra of another type yields null.
     */
    private val welcomeScreens: WelcomeScreens?
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(E.a(58068), WelcomeScreens::class.java)
            else
                intent.getSerializableExtra(E.a(58068)) as? WelcomeScreens

    private val launchProcessType: String?
        get() = intent.getStringExtra(E.a(58069))

    /**
     * Read once and cached. It is false when the extra is missing; it selects the close label and
     * which analytics names are sent.
     */
    private val forNewClient by lazy { intent.getBooleanExtra(E.a(24620), false) }

    /**
     * Converts the dp padding in applyScrollAnimation to pixels.
     */
    private val density by lazy { resources.displayMetrics.density }

    /**
     * Page index last reported to analytics; -1 makes sure the first scroll callback is tracked.
     */
    private var currentPosition = -1
    /**
     * Page index whose content was last bound to the shared texts; -1 forces the first bind.
     */
    private var lastPosition = -1

    /**
     * Registered while the activity is being constructed. Any result other than cancelled is
     * handed back to this activity's caller and closes the hello screen, while a cancel leaves the
     * user on the pager.
     */
    private val activityStarter =
        ActivityResultStarter(
            this,
            OnboardingPreloginActivity::class.java,
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode != Activity.RESULT_CANCELED) {
                    setResult(it.resultCode, it.data)
                    finish()
                }
            }
        )

    /**
     * Also keeps the inflated binding in the field, so the rest of the class can reach the views.
     */
    override fun getBinding() = ActivityHelloScreenBinding.inflate(layoutInflater).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Records the current app version as the one the hello screen was shown for, before any
        // data loads.
        getSingletons().getPreferences().setHelloScreenShownVersion(TatraApp.getAppVersion())
        observeViewModel()
        setupCloseButton()
    }

    override fun afterResume() {}

    private fun requestWelcomeData() = viewModel.loadHelloScreens(forNewClient)


    /**
     * Unavailable disables the CLID button. NotInitiated opens either onboarding (FOLDER) or a
     * live dialog (CALL_ME) and ignores other widget types. Initiated stores the product first and
     * then picks exactly one of: info dialog, action, or onboarding with init extras.
     */
    private fun handleClidResponse(response: HelloClidResponse) {
        when {
            response is HelloClidResponse.Unavailable -> {
                binding.clidButton.isEnabled = false
            }

            response is HelloClidResponse.NotInitiated -> {
                val processInfo = response.processInfo
                when (processInfo.widgetType) {
                    ClidWidgetType.FOLDER -> {
                        activityStarter.start {
                            OnboardingPreloginActivity.putShowClidProcessExtra(
                                this,
                                ShowClidProcess().apply {
                                    processType = processInfo.processType
                                }
                            )
                        }
                    }
                    ClidWidgetType.CALL_ME -> {
                        DialogLiveLoginActivity.start(
                            this,
                            processInfo.screenTitle,
                            processInfo.processType,
                            DialogLiveViewModel.DialogType.CLID_CARD
                        )
                    }
                    else -> Unit
                }
            }

            response is HelloClidResponse.Initiated -> {
                val initResponse = response.initResponse
                getSingletons().getPreferences().setClidProduct(initResponse.product)
                when {
                    // A non-empty unavailability message takes precedence over an action or
                    // onboarding.
                    initResponse.processNotAvailableInfo.isNotNullOrEmpty() -> {
                        TatraDialogHelper.showInfoDialog(
                            this,
                            supportFragmentManager,
                            initResponse.processNotAvailableInfo
                        )
                    }

                    initResponse.action != null -> {
                        // The response is put into the store before performAction runs.
                        getStore().setClidResponse(HelloClidResponse.Initiated(response.processInfo, initResponse))
                        performAction(initResponse.action)
                    }

                    else -> {
                        activityStarter.start {
                            OnboardingPreloginActivity.putClidInitExtras(
                                this,
                                initResponse,
                                response.processInfo
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // Null triggers the first load; a Value with screens saves its version and builds the
        // pager. A Value with a null or empty list shows the error view with a retry that loads
        // again.
        viewModel.screensLiveData.observeData(this) { state ->
            binding.loadingError.bindNetworkState(state, doAfterNullState = ::requestWelcomeData)
            when (state) {
                is NetworkData.Null -> requestWelcomeData()
                is NetworkData.Value -> {
                    if (!state.value.screens.isNullOrEmpty()) {
                        getSingletons().getPreferences().setWelcomeScreensVersion(state.value.version)
                        adapter = HelloScreenAdapter(state.value.screens)
                        setupPager()
                    } else {
                        binding.loadingError.bindErrorBinding(null, ::requestWelcomeData)
                    }
                }
                else -> Unit
            }
        }

        // Progress is shown for every state; only failures and values need extra handling.
        viewModel.clidLiveData.observeData(this) { state ->
            showProgressFor(state)
            when (state) {
                is NetworkData.Failure -> showErrorFragment(state.error)
                is NetworkData.Value -> {
                    handleClidResponse(state.value)
                }
                else -> Unit
            }
        }
    }

    private fun setupCloseButton() = binding.apply {
        // A new client sees the close label, anyone else the decline label. bindPage later
        // replaces this click listener with one that also logs analytics.
        closeButtonText.text = getString(
            if (forNewClient) R.string.helloScreenCloseButton
            else R.string.helloScreenDeclineButton
        )
        closeButton.setOnClickListener { finish() }
    }

    /**
     * Must run after adapter is assigned, because bindPage(0) and the pager both read it.
     */
    private fun setupPager() = binding.apply {
        pager.adapter = adapter
        pager.addOnPageChangeListener(this@HelloScreenActivity)
        pagerIndicator.attachTo(pager)
        bindPage(0)
        nextButton.setOnClickListener { advanceOrFinish() }
        // This puts the scroll duration factor back to 1.0 after 500 ms.
        pager.postDelayed({ onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE) }, 500)
    }

    private fun advanceOrFinish() {
        // Moves to the next page, or finishes on the last. For example, with 3 screens, index 2
        // becomes 3, which is not below 3, so the activity finishes.
        var index = binding.pager.currentItem
        index += 1
        if (index < adapter.count) {
            // Slows this button-driven scroll; onPageScrollStateChanged resets the factor to 1.0
            // once the pager is idle.
            binding.pager.setScrollDurationFactor(3.0)
            binding.pager.setCurrentItem(index, true)
        } else {
            finish()
        }
    }

    /**
     * Fills the shared title, description and CLID button for one screen. It runs again whenever a
     * swipe crosses the halfway point.
     */
    private fun bindPage(position: Int) = binding.run {
        val screen = adapter.getScreens()[position]
        titleText.setFormattedText(screen.title.value)
        descriptionText.setFormattedText(screen.description.value)

        clidButton.text = screen.clidProcessLabel
        // A label without a process type leaves the button visible but disabled; no label hides
        // it.
        clidButton.isEnabled = screen.clidProcessType != null

        clidButton.goneIf(screen.clidProcessLabel == null)
        clidButton.setOnClickListener {
            viewModel.loadClidProcess(screen.clidProcessType)
            analytics.trackAction(
                if (forNewClient) E.a(5253)
                else E.a(5254),
                TBAnalyticsService.stringParam(
                    E.a(5255),
                    screen.clidProcessType ?: E.a(5256)
                )
            )
        }
        binding.closeButton.setOnClickListener {
            // Logs the 1-based page on which the user closed the screen.
            analytics.trackAction(
                if (forNewClient) E.a(5534)
                else E.a(5535),
                TBAnalyticsService.intParam(
                    E.a(5536),
                    position + 1
                )
            )
            finish()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // For example, position 1 with offset 0.25 passes 1.25, and applyScrollAnimation sees the
        // same pair.
        updateItemAlpha(position + positionOffset)
        applyScrollAnimation(position, positionOffset)

        // During a swipe, position is the left-hand page, so analytics fires once per newly
        // reached page, reported 1-based.
        if (position != currentPosition) {
            currentPosition = position
            analytics.trackEvent(
                if (forNewClient) E.a(58093)
                else E.a(58094),
                TBAnalyticsService.intParam(
                    E.a(58095),
                    position + 1
                )
            )
        }
    }

    private fun updateItemAlpha(offset: Float) {
        // Cross-fades the two neighbouring item views. At 1.25 the view at 1 gets alpha 0.75 and
        // the view at 2 gets 0.25. At a whole number both indices match and that view gets alpha
        // 1.
        val lower = floor(offset).toInt()
        val upper = ceil(offset).toInt()

        val mlv = adapter.getItemViews()[lower]
        mlv.alpha = 1f - (offset - lower)

        val mlv2 = adapter.getItemViews()[upper]
        mlv2.alpha = 1f - (upper - offset)
    }

    private fun applyScrollAnimation(position: Int, positionOffset: Float) {
        // Content switches once the swipe passes halfway, e.g. 1.6 rounds to 2. At that point
        // scrollOffset is near 0, so the swap happens while the texts are almost invisible.
        val rounded = round(position + positionOffset).toInt()
        if (lastPosition != rounded) {
            lastPosition = rounded
            bindPage(lastPosition)
        }

        // 1 when settled on a page, 0 halfway through a swipe
        val scrollOffset = 2 * abs(0.5f - positionOffset)
        val paddingDp = 40

        // At offset 0.25, scrollOffset is 0.5: the title moves down 20 dp and its alpha is 0.25,
        // while description and button drop to 0.5^5 ≈ 0.03. The higher powers make those two fade
        // faster than the title.
        binding.titleText.translationY = (paddingDp * (1 - scrollOffset) * density)
        binding.titleText.alpha = scrollOffset.toDouble().pow(2).toFloat()
        binding.descriptionText.alpha = scrollOffset.toDouble().pow(5).toFloat()
        binding.clidButton.alpha = scrollOffset.toDouble().pow(5).toFloat()
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Undoes the slow factor set by advanceOrFinish or setupPager, so later finger swipes
            // run at normal speed.
            binding.pager.setScrollDurationFactor(1.0)
        }
    }

    override fun onPageSelected(position: Int) {
        // The last page shows the finish label, and any earlier page shows the more label.
        binding.nextButton.setText(
            if (position >= adapter.count - 1) {
                R.string.helloScreenFinishButton
            } else {
                R.string.helloScreenMoreButton
            }
        )
    }

    inner class HelloScreenAdapter(
        private val screens: List<WelcomeScreen>
    ) : PagerAdapter() {

        /**
         * Filled once with a view for every screen, so updateItemAlpha can reach neighbours the
         * pager has not asked for yet.
         */
        private val itemViews: MutableList<HelloScreenItemView> = ArrayList()

        fun getScreens() = screens

        private fun createItemView(screen: WelcomeScreen, container: ViewGroup) =
            (layoutInflater.inflate(R.layout.view_on_boarding_item, container, false) as HelloScreenItemView).apply {
                setData(screen)
                // Tapping the item body acts like the next button.
                setOnClickListener { advanceOrFinish() }
            }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only detaches the view; it stays in itemViews and is added again on the next
            // instantiateItem.
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return screens.size
        }

        fun getItemViews(): List<HelloScreenItemView> {
            return itemViews
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The first call creates the views for all screens, using the container only as layout
            // parent during inflation.
            if (itemViews.isEmpty()) {
                itemViews.addAll(screens.map { createItemView(it, container) })
            }
            container.addView(itemViews[position])

            return itemViews[position]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Pages are keyed by the view itself, because instantiateItem returns that view.
            return view == obj
        }
    }

    companion object {

        fun putProcessExtras(intent: Intent, processType: String?) {
            intent.apply {
                // Flags a process launch and stores the process type, which may be null.
                putExtra(E.a(32837), true)
                putExtra(E.a(32838), processType)
            }
        }

        fun putScreenExtras(
            intent: Intent,
            forNewClient: Boolean,
            screens: WelcomeScreens?
        ) {
            intent.apply {
                putExtra(E.a(32840), forNewClient)
                // The screens may be null; the activity then relies on the view model to load
                // them.
                putExtra(E.a(32841), screens)
            }
        }

        /**
         * Same as putScreenExtras.
         */
        fun prepareIntent(intent: Intent, forNewClient: Boolean, screens: WelcomeScreens?) =
            putScreenExtras(intent, forNewClient, screens)

        /**
         * The PID that the user logged in with, for the hello screens shown after a PID login.
         */
        fun putPid(intent: Intent, pid: String?) {
            // Stored under the plain "pid" key.
            intent.putExtra(PID, pid)
        }

        private const val PID = "pid"

        fun startForProcess(
            activity: Activity,
            processType: String?
        ) {
            // Every start helper attaches the default transition animation to its intent.
            val transitionAnimation = defaultAnimation
            Intent(activity, HelloScreenActivity::class.java).apply {
                putProcessExtras(this, processType)
                putAnimationExtra(transitionAnimation)
                activity.startActivity(this)
            }
        }

        /**
         * The welcome screens of a tag (a form's ShowWelcomeScreens outside the entrance): the
         * tag goes where the screen reads the view model's tag, and the screens load from it.
         */
        fun start(activity: Activity, tag: String?) {
            val transitionAnimation = defaultAnimation
            Intent(activity, HelloScreenActivity::class.java).apply {
                // The tag uses the key that launchProcessType reads, and the new-client flag uses
                // the key that forNewClient reads, set to true.
                putExtra(E.a(58069), tag)
                putExtra(E.a(24620), true)
                putAnimationExtra(transitionAnimation)
                activity.startActivity(this)
            }
        }

        fun start(
            activity: Activity,
            forNewClient: Boolean,
            screens: WelcomeScreens? = null
        ) {
            // Uses putScreenExtras, so with no screens given only the new-client flag is set.
            val transitionAnimation = defaultAnimation
            Intent(activity, HelloScreenActivity::class.java).apply {
                putScreenExtras(this, forNewClient, screens)
                putAnimationExtra(transitionAnimation)
                activity.startActivity(this)
            }
        }
    }
}
