package sk.tb.ib.tatraandroid.loans.requests_list

import android.os.Looper
import java.lang.reflect.Proxy
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.ib.tatraandroid.event.InvalidateLoansEvent
import sk.tb.mobapp.loan.service.LoanService
import sk.tb.mobapp.loan.types.LoanDetail
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanIdRequest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoanRequestListViewModelTest {

    @Test
    fun invalidatedLoansReloadTheDetailOfThisLoan() {
        loadExecutor = java.util.concurrent.Executor { it.run() }
        val askedFor = mutableListOf<LoanId>()
        val service = Proxy.newProxyInstance(
            LoanService::class.java.classLoader, arrayOf(LoanService::class.java)
        ) { _, method, args ->
            assertEquals("getLoanDetail", method.name)
            askedFor.add((args[0] as LoanIdRequest).loanId)
            LoanDetail().apply { name = "loan ${askedFor.size}" }
        } as LoanService
        val bus = EventBus.builder().build()
        val viewModel = LoanRequestListViewModel(service, bus, LoanId(7))

        viewModel.loadLoanDetail()
        bus.post(InvalidateLoansEvent())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(LoanId(7), LoanId(7)), askedFor)
        val shown = viewModel.loanDetailLiveData.value as NetworkData.Value
        assertEquals("loan 2", shown.value.name)
    }
}
