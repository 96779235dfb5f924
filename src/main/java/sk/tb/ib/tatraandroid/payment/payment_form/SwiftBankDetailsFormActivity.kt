/*
 * Lets the user give the bank details for a SWIFT payment, either by picking a country and then a
 * bank from list screens or by typing BIC, name, address and country, and hands the result back to
 * the calling screen. Picker results land in the ViewModel's LiveData fields, and the subscribers
 * copy each value into the text-field model that the Compose UI draws. The manualFlag field
 * decides which of the two sections is expanded, and the confirm button asks the ViewModel to
 * build BankDetailsFormData from the chosen mode. Callers start the screen and read its result
 * through the companion's createLauncher.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.withState
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.composables.Textfield
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.mobapp.common.extensions.string
import strings.E

class SwiftBankDetailsFormActivity : BaseActivity() {
    override val isSecure get() = true

    /**
     * The factory lambda reads bankData, so any details passed in by the caller seed the ViewModel
     * when it is first created.
     */
    private val viewModelDelegate = ViewModelDelegate(PaymentBankDetailsFormViewModel::class) {
        PaymentBankDetailsFormViewModel(bankData)
    }
    private val viewModel by viewModelDelegate

    /**
     * Null when the caller passed no details or the extra is not a BankDetailsFormData; on API 33+
     * the typed overload is used, and older versions fall back to a safe cast.
     */
    private val bankData: BankDetailsFormData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(E.a(53901), BankDetailsFormData::class.java)
        } else {
            intent.getSerializableExtra(E.a(53901)) as? BankDetailsFormData
        }
    }
    /**
     * valueOf throws IllegalArgumentException if the extra (or the fallback) does not name a
     * SwiftBankStartedFrom constant, so callers must pass an exact constant name.
     */
    private val startedFrom: SwiftBankStartedFrom by lazy {
        SwiftBankStartedFrom.valueOf(
            intent.getStringExtra(E.a(31557)) ?: E.a(31558)
        )
    }

    /**
     * Writes a mode value for the country picker that is chosen per startedFrom constant, unlike
     * the bank picker, which receives startedFrom.name directly.
     */
    private fun putStartedFromExtra(intent: Intent) {
        val value = when (startedFrom) {
            SwiftBankStartedFrom.BENEF_EDIT -> E.a(44446)
            SwiftBankStartedFrom.PAYMENT -> E.a(44445)
        }
        intent.putExtra(E.a(44447), value)
    }

    /**
     * Analytics fire only on a fresh start, so recreating the activity (for example on rotation,
     * with a saved state) does not count the screen twice.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            when (startedFrom) {
                SwiftBankStartedFrom.BENEF_EDIT -> {
                    analytics.trackEventWithParams(
                        E.a(44449),
                        TBAnalyticsService.defaultParams()
                    )
                }
                SwiftBankStartedFrom.PAYMENT -> {
                    analytics.trackEvent(E.a(44448))
                }
            }
        }
        // Subscribers are attached before the content is shown, so the text fields already hold
        // the current LiveData values on the first frame.
        initSubscribers()
        showContent { Content() }
    }

    override fun afterResume() {
    }

    /**
     * Launchers are built as field initializers, so they exist before the activity reaches
     * STARTED, as activity result registration requires.
     */
    private val pickerBankLauncher = SwiftSelectBankActivity.createLauncher(this) {
        viewModel.bank.value = it
    }

    /**
     * The bank is cleared before the country is stored, so when the country observer runs the bank
     * field has already switched to its placeholder text.
     */
    private val pickerCountryLauncher = CountrySelectionActivity.createLauncher(this) {
        // a different country invalidates the selected bank
        if (it != viewModel.country.value) {
            viewModel.bank.value = null
        }
        viewModel.country.value = it
    }

    /**
     * The manual country is kept apart from the picker country, so choosing it never clears the
     * picked bank.
     */
    private val manualCountryLauncher = CountrySelectionActivity.createLauncher(this) {
        viewModel.manualCountry.value = it
    }

    /**
     * Each observer mirrors one LiveData into a uiModel field, and a null value puts back that
     * field's default text.
     */
    private fun initSubscribers() {
        viewModel.country.observeValue(this) {
            viewModel.uiModel.name.setText(it?.countryName ?: E.a(20282))
        }
        viewModel.bank.observeValue(this) {
            viewModel.uiModel.iban.setText(it?.bankLabel ?: E.a(20279))
        }
        viewModel.manualCountry.observeValue(this) {
            viewModel.uiModel.country.setText(it?.countryName ?: E.a(20289))
        }
        // Only a non-null value opens the dialog; the value is itself a string resource id that
        // gets resolved and inserted into the message.
        viewModel.errorMessage.observeValue(this) {
            if (it != null) {
                showDialog(
                    666,
                    string(2131953498),
                    string(2131953505, string(it)),
                    string(2131953534)
                )
            }
        }
    }

    companion object {
        /**
         * Must be called while the caller is being initialized, because registerForActivityResult
         * may not be called once the caller is STARTED.
         */
        fun createLauncher(activity: AppCompatActivity, onResult: (BankDetailsFormData?) -> Unit) =
            ActivityResultStarter(
                activity,
                SwiftBankDetailsFormActivity::class.java,
                activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // A cancelled or failed result never invokes onResult; an OK result without
                    // data invokes it with null.
                    if (it.resultCode == Activity.RESULT_OK) {
                        val data = it.data
                        onResult.invoke(
                            if (data != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    data.getSerializableExtra(
                                        E.a(29993),
                                        BankDetailsFormData::class.java
                                    )
                                } else {
                                    data.getSerializableExtra(E.a(29993)) as? BankDetailsFormData
                                }
                            } else null
                        )
                    }
                },
            )
    }

    @Composable
    fun Content() {
        Column {
            ToolBar(stringResource(2131955176), onBack = { finish() })

            // A manualFlag that is still null counts as false, so the picker section starts
            // expanded.
            val manual = viewModel.manualFlag.observeAsValue()
            val manualValue = manual ?: false

            // Both sections are always composed and only the selected one shows its fields, so
            // switching modes keeps whatever was typed or picked in the other.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                PickerSection(picker = !manualValue)
                ManualSection(manual = manualValue)
            }

            TatraButton(
                text = stringResource(2131953485),
                onClick = {
                    viewModel.buildFormData(manualValue)?.let {
                        val intent = Intent()
                        intent.putExtra(E.a(15823), it)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                },
            )
        }
    }

    @Composable
    fun ManualSection(manual: Boolean) {
        // Clicking anywhere on the header row selects manual mode; the RadioButton has a null
        // onClick, so it only shows the state and the row takes the click.
        Column(Modifier.fillMaxWidth().padding(top = 8.dp).withState()) {
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.manualFlag.value = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = manual,
                    onClick = null,
                    modifier = Modifier.padding(16.dp),
                    colors = RadioButtonDefaults.colors(selectedColor = strongBluePalette.resolveColor())
                )
                Text(
                    text = stringResource(2131955167),
                    style = headlineMediumBold,
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            AnimatedVisibility(manual) {
                Column {
                    Divider(modifier = Modifier.padding(bottom = 8.dp), startIndent = 16.dp)
                    with(viewModel.uiModel) {
                        Textfield(bic, label = stringResource(2131955168), enabled = true, editable = true)
                        Textfield(bankName, label = stringResource(2131955172), enabled = true, editable = true)
                        Textfield(address, label = stringResource(2131955169), enabled = true, editable = true)
                        // The country field opens the country picker instead of taking typed text,
                        // and its result goes into manualCountry.
                        Textfield(
                            country,
                            label = stringResource(2131955170),
                            forceFocusable = true,
                            enabled = true,
                            onClick = { manualCountryLauncher.launch { putStartedFromExtra(it) } },
                            thirdIcon = { StrongBlueArrow() }
                        )
                    }
                    Divider(modifier = Modifier.padding(top = 8.dp), startIndent = 16.dp)
                    Row(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        Image(painterResource(2131230943), E.a(38434))
                        Text(
                            stringToAnnotatedString(stringResource(2131955171)),
                            style = bodyMediumMuted,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun PickerSection(picker: Boolean) {
        // The picker country is read here to decide whether the bank field can be used.
        val country = viewModel.country.observeAsValue()
        Column(Modifier.fillMaxWidth().padding(top = 8.dp).withState()) {
            // Clicking this row sets manualFlag to false, which collapses the manual section and
            // expands this one.
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.manualFlag.value = false },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = picker,
                    onClick = null,
                    modifier = Modifier.padding(16.dp),
                    colors = RadioButtonDefaults.colors(selectedColor = strongBluePalette.resolveColor())
                )
                Text(
                    text = stringResource(2131955173),
                    style = headlineMediumBold,
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            AnimatedVisibility(picker) {
                Column {
                    Divider(modifier = Modifier.padding(bottom = 8.dp), startIndent = 16.dp)
                    with(viewModel.uiModel) {
                        // The country result is handled by pickerCountryLauncher, which may also
                        // clear the bank.
                        Textfield(
                            name,
                            label = stringResource(2131955175),
                            forceFocusable = true,
                            enabled = true,
                            onClick = { pickerCountryLauncher.launch { putStartedFromExtra(it) } },
                            thirdIcon = { StrongBlueArrow() },
                        )
                        // A local copy lets the null checks below rely on one snapshot of the
                        // observed value.
                        val countryState = country
                        // the bank can be picked only once a country with a code is selected
                        Textfield(
                            iban,
                            modifier = Modifier.padding(bottom = 8.dp),
                            focusable = countryState != null,
                            label = stringResource(2131955174),
                            clearable = false,
                            enabled = true,
                            forceFocusable = true,
                            onClick = countryState?.countryCode?.let { countryCode ->
                                {
                                    // The onClick lambda exists only when the country has a
                                    // non-null code; otherwise onClick is null and tapping the
                                    // bank field launches nothing.
                                    pickerBankLauncher.launch { intent ->
                                        intent.putExtra(E.a(3752), countryCode)
                                        // Unlike the country pickers, the bank picker gets the
                                        // enum constant's name, for example "PAYMENT", not the
                                        // mapped value from putStartedFromExtra.
                                        intent.putExtra(E.a(3753), startedFrom.name)
                                    }
                                }
                            },
                            thirdIcon = { StrongBlueArrow() },
                        )
                    }
                }
            }
        }
    }
}
