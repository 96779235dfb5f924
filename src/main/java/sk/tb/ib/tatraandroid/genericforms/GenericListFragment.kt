/*
 * Shows a list screen built from screen data passed in through the fragment arguments. newInstance
 * stores that data, and screenData and screen read it back lazily, so arguments must be set before
 * any member that touches screen runs. The view model is built with the list screen; its
 * filteredSections feed the Compose tree, which picks an error, loading, empty or list state.
 * Search, swipe-to-refresh, the campaign banner, the help and action menu items, and item clicks
 * are each turned on by flags or fields of the screen.
 */
package sk.tb.ib.tatraandroid.genericforms

import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.FirebaseApi
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.onError
import sk.tb.ib.tatraandroid.common.runAsync
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.showSnack
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.fragment.BaseComposeFragment
import sk.tb.ib.tatraandroid.genericforms.controls.GenericCampaignCarousel
import sk.tb.ib.tatraandroid.livedata.observeLoading
import sk.tb.ib.tatraandroid.livedata.observeLiveData
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.ErrorState
import sk.tb.ib.tatraandroid.tbds.common.LoadingState
import sk.tb.ib.tatraandroid.tbds.composables.SearchView
import sk.tb.ib.tatraandroid.tbds.composables.TatraSwipeRefresh
import sk.tb.mobapp.common.extensions.goToBack
import sk.tb.mobapp.common.extensions.loadBitmapOrNull
import sk.tb.mobapp.types.forms.lists.ListCell
import sk.tb.mobapp.types.forms.screens.ListScreen

class GenericListFragment : BaseComposeFragment() {
    /**
     * Resolved on first access. API 33+ uses the typed getSerializable and older versions cast the
     * untyped result. Missing arguments make requireArguments throw, and a missing or mistyped
     * value makes data!! throw.
     */
    private val screenData by lazy {
        val args = requireArguments()
        val key = "q\$uÞÇدî"
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(key, GenericScreenData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(key) as? GenericScreenData
        }
        data!!
    }

    /**
     * The cast throws if the screen data carries another screen type. Because almost every member
     * reads screen, that failure surfaces at first use.
     */
    private val screen: ListScreen by lazy {
        screenData.screen as ListScreen
    }


    /**
     * The factory passes screen to the view model, so creating the view model also resolves the
     * arguments.
     */
    private val viewModelDelegate =
        ViewModelDelegate(GenericListViewModel::class) { s ->
            GenericListViewModel(s.api.apiWrapper, s.eventBus, screen)
        }

    private val viewModel by viewModelDelegate


    @Composable
    private fun genericCampaignView(modifier: Modifier = Modifier) {
        // Draws nothing without a banner, though callers still reserve a slot for it.
        val banner = screen.banner
        if (banner != null) {
            GenericCampaignCarousel(
                modifier.fillMaxWidth(),
                baseActivity,
                banner,
                screen.analyticsId
            )
        }
    }

    /**
     * A null onItemClick makes every cell display-only.
     */
    @Composable
    private fun listView(items: List<ListCell>, onItemClick: ((String?) -> Unit)?) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {
            // The banner slot is always the first lazy item, even when it draws nothing.
            item {
                genericCampaignView(
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            // The first and last flags come from comparing each cell with the list's first and
            // last entries, so drawListCell can style the edges.
            items(items.size) { idx ->
                val item = items[idx]
                // Cells without a key are not clickable.
                drawListCell(
                    item,
                    item == items.firstOrNull(),
                    item == items.lastOrNull(),
                    if (item.key == null) null else onItemClick
                )
            }
        }

    }

    @Composable
    fun universalList(items: List<ListCell>) {
        // Null ids are dropped, so only keyed cells reach selectItem.
        val onItemClick: (String?) -> Unit = { id ->
            if (id != null) {
                viewModel.selectItem(id)
            }
        }
        // With no items, the banner sits above an empty message that fills the rest and scrolls
        // vertically.
        if (items.isEmpty()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                genericCampaignView(
                    modifier = Modifier.padding(top = 8.dp)
                )
                EmptyState(
                    modifier = Modifier.fillMaxSize().verticalScroll(
                        rememberScrollState()
                    ),
                    message = screen.emptyMessage,
                )
            }
        } else {
            // Items are clickable only when the screen has a server source.
            listView(
                items,
                if (screen.hasServerSource())
                    onItemClick
                else {
                    null
                }
            )
        }
    }

    /**
     * Always reports back as handled and leaves navigation to the activity's goToBack.
     */
    override fun onBackPressed(animate: Boolean): Boolean {
        requireActivity().goToBack()
        return true
    }


    override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.createOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_generic_view, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Help is visible only for a non-null, non-empty help topic.
        val helpItem = menu.findItem(R.id.menu_button_help)
        helpItem.setVisible(screen.helpTopic.isNotNullOrEmpty())

        val actionItem = menu.findItem(R.id.menu_button_action)
        // Visibility is set only when a form action exists. Otherwise the item keeps whatever the
        // menu resource declares.
        if (screen.formAction != null) {
            actionItem.setVisible(true)
            actionItem.setTitle(screen.formAction.label)
            if (screen.formAction.icon != null) {
                val iconUrl = screen.formAction.icon
                // The icon bitmap loads through runAsync and is applied in the callback. If
                // loadBitmapOrNull returns null, the drawable is still built from that null
                // bitmap.
                runAsync(this@GenericListFragment, {
                    val resources = resources
                    val bitmap = requireContext().loadBitmapOrNull(iconUrl)
                    BitmapDrawable(resources, bitmap)
                }) { icon ->
                    actionItem.setIcon(icon)
                }
            }
        }
    }

    override fun getScreenTitle(): String {
        return screen.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Track the screen only on first creation, not after a restore.
        if (savedInstanceState == null) {
            analyticsService.trackScreen(screen.analyticsId)
        }
        // Without this, the options menu callbacks above are not called for this fragment.
        setHasOptionsMenu(true)
        initSubscribers()

        val snack = screenData.snack
        if (snack != null) {
            showSnack(this@GenericListFragment, snack)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the screen's navigation context back to the activity when the fragment is
        // destroyed.
        baseActivity.releaseNavigationContext(screen.navigationContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.menu_button_help -> {
                // Opens the help topic through WebActivity; this item is visible only when the
                // topic is non-empty.
                WebActivity.startLink(requireActivity(), screen.helpTopic)
                true
            }
            R.id.menu_button_action -> {
                // Reads formAction without a null check and passes its action to performAction.
                val action = screen.formAction.action
                performAction(action)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun initSubscribers() {
        // Only failures reach this observer's dialog; values are rendered by GenericListContent. A
        // failure therefore shows both the dialog and ErrorState.
        viewModel.filteredSections.observeLiveData(this) { value ->
            value.onError {
                showErrorDialog(baseActivity, it.error)
            }
        }
        // Ties the activity's loading indicator to selectedAction, which selectItem drives.
        baseActivity.observeLoading(viewModel.selectedAction)
    }

    @Composable
    override fun ComposeContent() {
        GenericListContent()
    }

    @Composable
    fun GenericListContent() {
        // A null state before the first emission falls to the loading branch.
        val state by viewModel.filteredSections.observeAsState()
        // The refreshing flag is fixed at false, and pulling is enabled only for server list
        // screens.
        TatraSwipeRefresh(
            false,
            enabled = screen.isServerListScreen,
            onRefresh = {
            viewModel.refreshData()
        }) {
            Column(modifier = Modifier) {
                if (screen.isSearchBarVisible) {
                    // Before the query LiveData emits, the fixed fallback string is shown.
                    val searchString by viewModel.searchQuery
                        .observeAsState()
                    SearchView(
                        modifier = Modifier,
                        searchString ?: "y˼ë",
                        onValueChange = {
                            viewModel.setSearchQuery(it)
                        }
                    )
                }
                state.run {

                    when (this) {
                        is NetworkData.Failure -> {
                            this.throwable?.let {
                                FirebaseApi.logException(it)
                            }
                            ErrorState(
                                error = this.throwable,
                                onRetry = { viewModel.loadData() },
                            )
                        }

                        is NetworkData.Value<*> -> {
                            // The element type is not checked, so a wrong element type fails only
                            // when a cell is read.
                            @Suppress("UNCHECKED_CAST")
                            universalList(this.value as List<ListCell>)
                        }

                        else -> {
                            LoadingState(Modifier.fillMaxSize())
                        }
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Places data in a fresh argument bundle under a fixed key; screenData reads it back on
         * first access.
         */
        fun newInstance(
            data: GenericScreenData,
        ): GenericListFragment {
            val fragment = GenericListFragment()

            val args = Bundle()
            args.putSerializable("`Kë™«v—", data)
            fragment.arguments = args

            return fragment
        }
    }

}
