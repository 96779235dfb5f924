package sk.tb.ib.tatraandroid.dashboardconfig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.mobapp.common.extensions.string
import strings.NativeReporter

class EditHomeTabActivity : BaseActivity(), INegativeButtonDialogListener {

    companion object {
        fun start(context: Context) {
            val animation = defaultAnimation()
            val intent = Intent(context, EditHomeTabActivity::class.java)
            intent.putAnimationExtra(animation)
            context.startActivity(intent)
        }
    }

    /**
     * This is never changed, so isSecure always returns true for this screen.
     */
    private val secure = true

    /**
     * A bioKeyId of 0 is passed to the view model as null. Any other value is passed unchanged.
     */
    private val viewModel: EditHomeTabViewModel by ViewModelDelegate(EditHomeTabViewModel::class) { singletons ->
        EditHomeTabViewModel(
            singletons.appDataStore(),
            singletons.restServices().getSettingsService(),
            singletons.securityModule().getBioKeyId().let { if (it == 0) null else it }
        )
    }

    @Composable
    private fun drawHeader() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .stateBackground(dark = Color.Black, light = colorResource(id = R.color.header_background)),
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_dashboard_massage),
                contentDescription = NativeReporter.decode(34922),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    bitmap = ImageBitmap.imageResource(R.drawable.ic_option_edit),
                    contentDescription = stringResource(R.string.cd_option_edit)
                )
                Text(
                    text = string(
                        R.string.setup_custom_tab_info
                    ),
                    modifier = Modifier.padding(start = 8.dp),
                    style = bodyMedium
                )
            }
        }
    }

    @Composable
    private fun drawOptionList(selectedTab: CustomHomeTab, tabList: List<CustomHomeTab>) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            tabList.forEachIndexed { i, tab ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .primaryBackground()
                        .clickable {
                            viewModel.selectedTab.postValue(tab)
                        },
                    verticalArrangement = Arrangement.Top
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null because the whole row's clickable handles the tap.
                        // Tapping the button itself selects the same tab.
                        RadioButton(
                            selected = (selectedTab == tab),
                            onClick = null,
                            modifier = Modifier.padding(16.dp),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = resolveColor(strongBluePalette)
                            )
                        )
                        Text(
                            text = stringResource(id = tab.titleRes),
                            modifier = Modifier.padding(end = 16.dp),
                            style = bodyLarge
                        )
                    }
                    // Dividers go only between items. The last item gets none, and a single-item
                    // list shows no divider.
                    if (i != tabList.lastIndex) {
                        Divider(startIndent = 16.dp)
                    }
                }
            }
        }
    }

    // 777 is the request code of the dialog shown in onBackPressed
    override fun onNegativeButtonClicked(requestCode: Int) {
        // Other request codes are ignored, so any other dialog's negative button leaves the screen
        // open.
        if (requestCode == 777) {
            finish()
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The screen is logged only on first creation, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            analytics.logScreen(NativeReporter.decode(34924))
        }
        // Subscribe before showing content, so a save started from the UI always has an observer
        // for its result.
        initSubscribers()
        showContent {
            content()
        }
    }

    override fun afterResume() {
    }

    fun initSubscribers() {
        // A successful save closes the screen. On an error the screen stays open with an error
        // fragment, so the user can retry.
        subscribe(
            viewModel.savingState,
            onSuccess = {
                finish()
            },
            onError = {
                showErrorFragment(it)
            }
        )
    }

    override val isSecure: Boolean get() = secure

    override fun onBackPressed() {
        // Unsaved changes open a confirmation dialog with request code 777 instead of leaving.
        // Only its negative button closes the screen, through onNegativeButtonClicked.
        if (viewModel.hasChanges()) {
            showDialog(777, string(R.string.action_alert), string(R.string.action_message_1), string(R.string.cancel), string(R.string.action_ok))
        } else {
            super.onBackPressed()
        }
    }

    @Composable
    fun content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            AppBar(
                title = stringResource(id = R.string.edit_home_tab),
                onBackClick = { onBackPressed() }
            )
            // The list and the save button appear only after the custom tabs load.
            // loadCustomHomeTabs is the loader's fetch call.
            NetworkDataLoader(
                showLoading = true,
                data = store.customHomeTabs().observeAsValue(),
                onRetry = {
                    store.loadCustomHomeTabs()
                }
            ) { tabList ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Until the view model holds a selection, WITHDRAWAL is shown as selected, and
                    // it is what Save stores.
                    val selectedTab = viewModel.selectedTab.observeAsValue() ?: CustomHomeTab.WITHDRAWAL
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .weight(1.0f),
                        verticalArrangement = Arrangement.Top
                    ) {
                        drawHeader()
                        @Suppress("UNCHECKED_CAST")
                        drawOptionList(selectedTab, tabList as List<CustomHomeTab>)
                    }
                    primaryButton(
                        text = stringResource(
                            id = R.string.action_save
                        ),
                        onClick = {
                            analytics.logEvent(NativeReporter.decode(2250))
                            viewModel.saveCustomTab(selectedTab)
                        }
                    )
                }
            }
        }
    }
}
