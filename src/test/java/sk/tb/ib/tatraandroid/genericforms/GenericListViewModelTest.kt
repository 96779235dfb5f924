package sk.tb.ib.tatraandroid.genericforms

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.types.forms.lists.ConstantListSource
import sk.tb.mobapp.types.forms.lists.GenericListCell
import sk.tb.mobapp.types.forms.lists.GenericListCellSideContent
import sk.tb.mobapp.types.forms.lists.GenericListCellValue
import sk.tb.mobapp.types.forms.lists.HeaderListCell
import sk.tb.mobapp.types.forms.lists.ListCell
import sk.tb.mobapp.types.forms.screens.ListScreen
import sk.tb.mobapp.types.forms.values.StringValue

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GenericListViewModelTest {

    private fun header(label: String) = HeaderListCell().apply { this.label = label }

    private fun cell(label: String) = GenericListCell().apply {
        leading = GenericListCellSideContent().setLabel(GenericListCellValue().setValue(StringValue(label)))
        content = emptyList()
    }

    /**
     * A list screen's cells are grouped into sections at each header and searched by their text:
     * a matching cell keeps its section's header, a section without a match is left out.
     */
    @Test
    fun aListIsGroupedIntoSectionsAndSearched() {
        val accounts = header("Accounts")
        val current = cell("Current account")
        val travel = cell("Travel account")
        val savings = header("Savings")
        val holiday = cell("Holiday goal")
        val screen = ListScreen().apply {
            source = ConstantListSource().apply { items = listOf(accounts, current, travel, savings, holiday) }
        }
        val viewModel = GenericListViewModel(RestApiWrapper(), EventBus.builder().build(), screen)
        var shown: NetworkData<List<ListCell>>? = null
        viewModel.filteredSections.observeForever { shown = it }

        fun shownCells(query: String): List<ListCell>? {
            viewModel.setSearchQuery(query)
            idleUntil { shown is NetworkData.Value }
            return (shown as? NetworkData.Value)?.value
        }

        assertEquals(listOf(accounts, current, travel, savings, holiday), shownCells(""))
        assertEquals(listOf(savings, holiday), shownCells("holiday"))
        assertEquals(listOf(accounts, travel), shownCells("travel"))
    }
}
