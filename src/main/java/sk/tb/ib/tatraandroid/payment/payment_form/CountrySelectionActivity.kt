package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.SearchView
import sk.tb.ib.tatraandroid.tbds.composables.SimpleLazyColumn
import sk.tb.mobapp.payment2.types.Payment2Country
import strings.E

/**
 * Lets the user pick a country and returns it as a Serializable extra.
 */
class CountrySelectionActivity : BaseActivity() {

    companion object {

        fun createLauncher(
            activity: AppCompatActivity,
            onResult: (country: Payment2Country?) -> Unit
        ): ActivityResultStarter = ActivityResultStarter(
            activity,
            CountrySelectionActivity::class.java,
            activity
                .registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { activityResult ->
                    if (activityResult.resultCode == AppCompatActivity.RESULT_OK) {
                        // Only runs on RESULT_OK, so backing out never calls onResult. A result
                        // with no data still calls onResult with null.
                        val country = activityResult.data?.let {
                            responseData ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // On API 33+ the typed getter yields null for a value of another
                                // type. Older releases use the deprecated getter with a safe cast,
                                // so both paths give null instead of throwing.
                                responseData.getSerializableExtra(
                                    E.a(64385),
                                    Payment2Country::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                responseData.getSerializableExtra(
                                    E.a(64385)
                                ) as? Payment2Country
                            }
                        }
                        onResult(country)
                    }
                }
        )
    }


    override val isSecure = true

    private val viewModelDelegate = ViewModelDelegate(PaymentSelectCountryViewModel::class) {
        PaymentSelectCountryViewModel(
            it.appDataStore
        )
    }
    private val viewModel: PaymentSelectCountryViewModel by viewModelDelegate

    /**
     * Lazy so the intent is read on first use. A missing extra falls back to a fixed constant
     * name. valueOf throws if the string matches no constant.
     */
    private val startedFrom by lazy {
        val type = intent.getStringExtra(E.a(38846))
        CountrySelectionStartedFrom.valueOf(type ?: E.a(38847))
    }

    @Composable
    private fun Content() {
        Column {
            AppBar(title = stringResource(id = R.string.country_selection), back = {finish()})

            val state = viewModel.searchQuery.observeAsState()


            NetworkDataLoader(
                refreshable = true,
                data = viewModel.filteredCountryList.observeAsValue(),
                onRefresh = { viewModel.reload() }
            ) {
                SearchView(
                    value = state.value ?: E.a(22324),
                    onValueChange = { viewModel.setSearchQuery(it) },
                )

                // countryName is the item key, so two countries sharing a name would clash.
                SimpleLazyColumn(
                    data = it,
                    key = { item -> item.countryName },
                    onClick = { element: Payment2Country? ->
                        setResult(
                            AppCompatActivity.RESULT_OK,
                            Intent().apply {
                                putExtra(
                                    E.a(20106),
                                    element
                                )
                            }
                        )
                        finish()
                    }
                )
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Tracks the screen only on first creation, not when it is recreated from saved state.
        if (savedInstanceState == null) {
            // Covers every constant, so a new value needs a branch here.
            when (startedFrom) {
                CountrySelectionStartedFrom.PAYMENT_ADDRESS,
                CountrySelectionStartedFrom.PAYMENT_SWIFT -> {
                    analytics.trackEvent(E.a(7136))
                }
                CountrySelectionStartedFrom.BENEFICIARY_ADDRESS,
                CountrySelectionStartedFrom.BENEFICIARY_SWIFT -> {
                    analytics.trackEventWithParams(
                        E.a(7135),
                        TBAnalyticsService.baseParams()
                    )
                }
            }
        }

        showContent {
            Content()
        }
    }


    /**
     * Nothing to refresh on resume.
     */
    override fun afterResume() = Unit
}
