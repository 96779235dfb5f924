/*
 * Shows a secure search screen with an app bar, a search field limited to 50 characters, and
 * either a placeholder illustration or a lazily built list of results grouped by category. Each
 * edit to the field replaces a saved query value, and a LaunchedEffect keyed on that value calls
 * SearchViewModel.search for every non-empty query. The composable observes the view model's
 * searchResults and hands that state to networkDataItems, which draws the data through
 * searchedItems and offers a retry. A term's cell is clickable, and calls performAction, only when
 * the term has an action. The view model is built from the search service in Singletons, and
 * afterCreate installs the content.
 */
package sk.tb.ib.tatraandroid.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.rememberSaveableState
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.networkDataItems
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.SearchView
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCell
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellContent
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellLeading
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellTrailing
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.mobapp.search.types.SearchResponse
import sk.tb.mobapp.search.types.SearchResponseCategory
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class SearchActivity : BaseActivity() {

    override val isSecure = true

    /**
     * ViewModelDelegate builds the view model lazily. The factory lambda gets Singletons and
     * passes the search service into SearchViewModel, so this screen reaches the service only
     * through the view model.
     */
    private val viewModel by ViewModelDelegate(SearchViewModel::class) { singletons: Singletons ->
        SearchViewModel(singletons.services().getSearchService())
    }

    companion object {
        /**
         * Lets other screens open search with only a Context. The intent carries the default
         * animation as an extra before it is started.
         */
        fun start(context: Context) {
            val animation = defaultAnimation
            Intent(context, SearchActivity::class.java).apply {
                putAnimationExtra(animation)
                context.startActivity(this)
            }
        }
    }

    @Composable
    private fun SearchContent() {

        // Remembered so the same requester stays attached to the search field across
        // recompositions. The first LaunchedEffect below can then focus it.
        val focusRequester =
            remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // The current query. Every SearchView edit overwrites it, which restarts the search effect
        // and decides between the placeholder and the results list. Its initial value comes from
        // E.a(30993).
        val searchText = rememberSaveableState(E.a(30993))
        // Read as Compose state, so each value the view model posts recomposes the list below.
        val searchResultState = viewModel.searchResults.observeAsValue()

        // The Unit key makes this run once, when SearchContent first enters composition.
        LaunchedEffect(Unit) {
            // Request focus to activate searchText
            focusRequester.requestFocus()
        }

        // Keyed on the query, so it runs again after each change. For example, typing "a" then "b"
        // calls search for "a" and then for "ab". An empty query sends no request, and the UI
        // switches to the placeholder instead.
        LaunchedEffect(searchText.value) {
            if (searchText.value.isNotEmpty()) {
                viewModel.search(searchText.value)
            }
        }

        Column {
            AppBar(
                title = stringResource(R.string.favorite_icons_search_title),
                onBackClick = {
                    finish()
                }
            )
            SearchView(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { focus ->
                        if (focus.isFocused) {
                            keyboardController?.hide()
                        }
                    },
                text = searchText.value,
                hint = stringResource(R.string.search_input_hint),
                maxLength = 50,
                onValueChange = { searchText.value = it },
            )
            // With no query, the empty-state illustration is shown. verticalScroll lets it scroll
            // when it does not fit the remaining height.
            if (searchText.value.isEmpty()) {
                EmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    icon = R.drawable.ic_search_illustration,
                    message = stringResource(R.string.search_start_placeholder)
                )
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // networkDataItems chooses what to draw from searchResultState. Only its data
                    // branch reaches searchedItems, and retry repeats the search with the query
                    // currently in the field.
                    networkDataItems(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 60.dp),
                        data = searchResultState,
                        onRetry = { viewModel.search(searchText.value) }
                    ) { data ->
                        searchedItems((data as SearchResponse).categories)
                    }
                }
            }
        }
    }

    /**
     * Emits one lazy item per category, holding the category's header text followed by a cell for
     * each of its terms. A category's terms are therefore composed together inside that single
     * item.
     */
    private fun LazyListScope.searchedItems(categories: List<SearchResponseCategory>) {
        items(categories.size) { categoryIndex ->
            val category = categories[categoryIndex]
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                text = category.name,
                color = TatraTheme.colors.textPrimary,
                style = TatraTheme.typography.body,
            )
            category.terms.forEach { searchResult ->
                val leading = ListCellLeading.LeftIconUrl(url = searchResult.icon)
                val description = stringToAnnotatedString(searchResult.term)
                // When additionalText is null, an AnnotatedString built from E.a(10469) is used,
                // so every cell gets a secondary line.
                val subtitle =
                    searchResult.additionalText?.formattedTextToAnnotatedString() ?: AnnotatedString(E.a(10469))

                val content = ListCellContent.Subtitle2CaptionAnnotatedString(
                    primary = description,
                    secondary = subtitle
                )
                // The right icon appears only for terms that carry an action, which matches
                // onClick being null otherwise.
                val trailingElement = if (searchResult.action != null) {
                    ListCellTrailing.RightIcon()
                } else {
                    ListCellTrailing.None
                }
                // Stored in a local val so the null check below smart-casts it inside the click
                // lambda.
                val action = searchResult.action
                ListCell(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    leading = leading,
                    content = content,
                    trailing = trailingElement,
                    onClick = if (action != null){
                        { performAction(action)}
                    } else { null }
                )
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null savedInstanceState means a first creation, so the event is not logged again when
        // the activity is recreated from saved state.
        if (savedInstanceState == null) {
            analytics.logEvent(E.a(30994))
        }

        showContent {
            SearchContent()
        }
    }

    /**
     * Left empty, because results reach the screen through the observed view model rather than on
     * resume.
     */
    override fun afterResume() {}
}
