/*
 * Creates a new spending-report category, or edits or deletes an existing one; the mode depends on
 * whether the launching intent carries a category extra. initViews sets up the toolbar and fields
 * and observes the view model's iconSelection, createResult, modifyResult and deleteResult. The
 * icon editor returns through onActivityResult into viewModel.selectIcon, and that observer
 * redraws the preview, rebinds the click handlers and refreshes the save button. Save and delete
 * requests go through the view model, and success posts a SpendingReportChangedEvent on the event
 * bus. Intent extras are read again by getCategoryExtra on each call, and the companion builds the
 * launch intents.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import java.math.BigDecimal
import java.text.ParseException
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.showDntConfirmationDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.showInfoDialog
import sk.tb.ib.tatraandroid.common.showValidationErrors
import sk.tb.ib.tatraandroid.databinding.ActivitySpendingReportCategoryCreateBinding
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.darkenColor
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.loadIconAsync
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.edit.makeOptional
import sk.tb.ib.tatraandroid.view.label_edit.onTextChanged
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingIcon
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import strings.NativeReporter

class SpendingReportCategoryCreateActivity : BaseActivity(), IPositiveButtonDialogListener {

    /**
     * Returned by isSecure, so BaseActivity sees a fixed true for this screen.
     */
    private val secure = true
    override val isSecure: Boolean
        get() = secure

    /**
     * Set as a side effect of getBinding, so reading it before getBinding has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityBinding: ActivitySpendingReportCategoryCreateBinding

    override fun getBinding(): ViewBinding = ActivitySpendingReportCategoryCreateBinding.inflate(layoutInflater).also { activityBinding = it }

    /**
     * The factory lambda gets Singletons and builds the view model around the spending report 2
     * service from api().
     */
    private val viewModel: SpendingReportCategoryCreateViewModel by ViewModelDelegate(SpendingReportCategoryCreateViewModel::class) { singletons: Singletons ->
        SpendingReportCategoryCreateViewModel(singletons.api().getSpendingReport2Service())
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Tracking only when savedInstanceState is null keeps a recreated activity, for example
        // after rotation, from reporting the screen twice.
        if (savedInstanceState == null) {
            analytics.trackScreen(if (isEditMode()) NativeReporter.a(8493) else NativeReporter.a(8494))
        }
        initViews()
    }

    override fun afterResume() = Unit

    /**
     * The icon editor returns the icon as a serializable extra and the color as a long extra,
     * which defaults to 0L when absent. selectIcon then fires the iconSelection observer, which
     * redraws the preview and recomputes the save button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 666: result of the icon editor
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            val icon = data?.getSerializableExtra(NativeReporter.a(8496)) as SpendingIcon
            val color = data?.getLongExtra(NativeReporter.a(8498), 0L) ?: 0L
            viewModel.selectIcon(icon, color)
        }
    }

    private fun initViews() {
        val toolbar = setupToolbar(titleRes = if (getCategoryExtra() != null) R.string.spending_report_category_edit_title else R.string.spending_report_category_create_title) {
            finish()
        }
        // The menu is cleared before toolbar_delete is inflated, so delete is the only action. It
        // appears for deletable categories unless the read-only flag is set, and the listener
        // returns true for every item.
        if (getCategoryExtra()?.deletable == true && !isReadOnlyRequested()) {
            toolbar.run {
                menu.clear()
                inflateMenu(R.menu.toolbar_delete)
                setOnMenuItemClickListener { menuItem: MenuItem ->
                    if (menuItem.itemId == R.id.btnDelete) getCategoryExtra()?.run { confirmDelete(this) }
                    true
                }
            }
        }
        activityBinding.run {
            // nameInput holds the spending limit text (getSpendingLimitInput reads it) and is
            // shown for DEBET categories.
            nameInput.visibleIf(getCategoryType() == SpendingCategoryType.DEBET)
            saveButton.text = string(if (getCategoryExtra() != null) R.string.save else R.string.spending_report_category_create_button)
            getCategoryExtra()?.run {
                if (editable) labelText.makeOptional(false)
            }

            // A null selection shows the hint text; otherwise the icon loads asynchronously with
            // the chosen tint, and the background uses a darkened color. The click listeners are
            // registered again on each change so that they capture the latest selection; without
            // this, saveCategory would send a stale icon and color.
            viewModel.iconSelection.observeChanges(this@SpendingReportCategoryCreateActivity) { information ->
                hintText.visibleIf(information == null)
                colorIcon.visibleIf(information != null)
                information?.run {
                    lifecycleScope.loadIconAsync(context = this@SpendingReportCategoryCreateActivity, path = icon.url, color = color) { drawable ->
                        activityBinding.colorIcon.setImageDrawable(drawable)
                    }
                    activityBinding.colorIcon.backgroundTintList = ColorStateList.valueOf(ColorUtils.toColor(color).darkenColor())
                }
                rootLayout.setOnClickListener {
                    // The editor receives the current icon, color and typed name, and its result
                    // comes back under request 666.
                    openIconEditor(icon = information?.icon, color = information?.color, label = descriptionInput.inputTextValue)
                }
                saveButton.setOnClickListener {
                    saveCategory(information)
                }
                updateSaveButton()
            }
            // Create and modify results are handled the same way. A failure goes to showError for
            // field-level validation, a value opens the success dialog, and any other state only
            // drives the progress indicator.
            viewModel.createResult.observeChanges(this@SpendingReportCategoryCreateActivity) { data ->
                showProgressFor(data)
                when (data) {
                    is NetworkData.Failure -> showError(data.error)
                    is NetworkData.Value -> showSaveSuccess(data.value.category)
                    else -> {}
                }
            }
            viewModel.modifyResult.observeChanges(this@SpendingReportCategoryCreateActivity) { data ->
                showProgressFor(data)
                when (data) {
                    is NetworkData.Failure -> showError(data.error)
                    is NetworkData.Value -> showSaveSuccess(data.value.category)
                    else -> {}
                }
            }
            // Delete failures are shown with showErrorFragment instead of being mapped onto a
            // field.
            viewModel.deleteResult.observeChanges(this@SpendingReportCategoryCreateActivity) { data ->
                showProgressFor(data)
                when (data) {
                    is NetworkData.Failure -> showErrorFragment(data.error)
                    is NetworkData.Value -> notifyCategoryDeleted()
                    else -> {}
                }
            }
            // Both fields recompute the save button's enabled state on every text change.
            descriptionInput.onTextChanged { updateSaveButton() }
            nameInput.onTextChanged { updateSaveButton() }
        }
        // In create mode getCategoryExtra is null, so the name is set to null and formatAmount
        // receives null.
        activityBinding.descriptionInput.inputText = getCategoryExtra()?.name
        activityBinding.nameInput.inputText = FormattingUtils.formatAmount(getCategoryExtra()?.spendingLimit)
        // The stored icon string becomes a SpendingIcon with only url set, and the color is
        // widened to Long. This seeds iconSelection with the saved values, so updateSaveButton
        // finds no change until the user edits something.
        getCategoryExtra()?.run {
            viewModel.selectIcon(SpendingIcon().apply {
                url = icon
            }, color.toLong())
        }
        updateFieldStates()
    }

    private fun updateFieldStates() {
        // A missing category extra counts as editable. A non-editable category disables the inputs
        // and the rootLayout click that opens the icon editor, and hides the icon image and save
        // button.
        val editable = getCategoryExtra()?.editable ?: true
        activityBinding.descriptionInput.isEnabled = editable
        activityBinding.descriptionInput.setFieldRequired(editable)
        activityBinding.nameInput.isEnabled = editable
        activityBinding.rootLayout.isEnabled = editable
        activityBinding.iconImage.visibleIf(editable)
        activityBinding.saveButton.visibleIf(editable)
    }

    private fun openIconEditor(icon: SpendingIcon?, label: String?, color: Long?) {
        SpendingReportCategoryEditIconActivity.startForResult(this, 666, label, icon, color, getCategoryType())
    }

    /**
     * In create mode saving needs a non-empty name, an icon url and a color. In edit mode it also
     * needs the editable flag and at least one difference. The limit is compared with compareTo,
     * so a stored 100.00 against typed "100" gives 0 and does not count as a change, unlike
     * equals, which also checks scale.
     */
    private fun updateSaveButton() {
        val information = viewModel.iconSelection.value
        val icon = information?.icon?.url
        val color = information?.color

        val isEnabled = if (getCategoryExtra() == null) {
            getNameInput().isNotEmpty() && icon != null && color != null
        } else {
            // Editing existing category
            getNameInput().isNotEmpty() &&
                (getCategoryExtra()?.editable ?: false) && (
                    getNameInput() != getCategoryExtra()?.name ||
                        getSpendingLimitInput().compareTo(getCategoryExtra()?.spendingLimit ?: BigDecimal.ZERO) != 0 ||
                        icon != getCategoryExtra()?.icon ||
                        color != getCategoryExtra()?.color
                    )
        }
        activityBinding.saveButton.isEnabled = isEnabled
    }

    /**
     * Clearing the name error first keeps an earlier validation error from staying visible across
     * requests. The icon is sent by its name, while the preview and change detection use its url.
     */
    private fun saveCategory(information: CategoryIconWrapper?) {
        clearNameError()
        analytics.trackEvent(if (isEditMode()) NativeReporter.a(8477) else NativeReporter.a(8478))
        if (getCategoryExtra() != null) {
            getCategoryExtra()?.run {
                viewModel.modifyCategory(
                    categoryId = this.categoryId.toLong(),
                    categoryName = getNameInput(),
                    spendingLimit = getSpendingLimitInput(),
                    icon = information?.icon?.name,
                    color = information?.color
                )
            }
        } else {
            viewModel.createCategory(
                name = getNameInput(),
                spendingLimit = getSpendingLimitInput(),
                icon = information?.icon?.name,
                color = information?.color,
                categoryType = getCategoryType()
            )
        }
    }

    private fun getNameInput(): String {
        return activityBinding.descriptionInput.inputTextValue
    }

    /**
     * Empty or unparseable text gives 0, so clearing the limit field saves a zero limit.
     */
    private fun getSpendingLimitInput(): BigDecimal {
        val value = activityBinding.nameInput.inputTextValue
        return if (TextUtils.isEmpty(value)) {
            BigDecimal(0)
        } else {
            try {
                // The text is rewritten by this regex before parsing, and the result is cast to
                // BigDecimal. getDecimalFormat therefore has to produce BigDecimal values.
                val replace = value.replace(Regex(NativeReporter.a(8473)), NativeReporter.a(8474))
                FormattingUtils.getDecimalFormat().parse(replace) as BigDecimal
            } catch (parseException: ParseException) {
                BigDecimal(0)
            }
        }
    }

    /**
     * Request code 777 is matched in onPositiveButtonClicked, and the dialog body shows the
     * category name.
     */
    private fun confirmDelete(category: SpendingReportCategory) {
        // 777: delete confirmation dialog
        showDntConfirmationDialog(
            requestCode = 777,
            title = string(R.string.spending_report_category_confirm_delete_title),
            body = string(R.string.spending_report_category_confirm_delete_body, category.name),
            positiveButton = string(R.string.delete),
            negativeButton = string(R.string.cancel)
        )
    }

    /**
     * The category is read again from the intent; when it is absent the click does nothing.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode == 777) {
            getCategoryExtra()?.run {
                analytics.trackEvent(NativeReporter.a(8491))
                viewModel.deleteCategory(categoryId.toLong())
            }
        }
    }

    /**
     * The event is posted before the dialog appears. The RESULT_OK intent with the saved category
     * is set, and the screen finishes, from the dialog's successCallback.
     */
    private fun showSaveSuccess(category: SpendingReportCategory) {
        singletons.eventBus().post(
            SpendingReportChangedEvent(
                if (isEditMode()) SpendingReportChangedEvent.Type.CATEGORY_UPDATED
                else SpendingReportChangedEvent.Type.CATEGORY_CREATED
            )
        )
        showInfoDialog(
            context = this,
            title = string(R.string.info),
            message = string(
                if (isEditMode()) R.string.spending_report_category_edit_success
                else R.string.spending_report_category_create_success,
                category.name
            ),
            successCallback = {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(NativeReporter.a(61461), category)
                })
                finish()
            }
        )
    }

    /**
     * Deletion posts CATEGORY_DELETED and finishes without calling setResult.
     */
    private fun notifyCategoryDeleted() {
        singletons.eventBus().post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.CATEGORY_DELETED))
        finish()
    }

    /**
     * Server validation errors for the given key are shown on descriptionInput, the category name
     * field.
     */
    private fun showError(e: Throwable?) {
        showValidationErrors(mapOf(NativeReporter.a(8476) to activityBinding.descriptionInput), e)
    }

    private fun clearNameError() {
        activityBinding.descriptionInput.setError(false)
    }

    private fun isEditMode(): Boolean = getCategoryExtra() != null

    /**
     * API 33 and above use the typed getSerializable. Older versions cast with as?, so an extra of
     * another type gives null and the screen falls back to create mode.
     */
    private fun getCategoryExtra(): SpendingReportCategory? =
        intent?.extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(NativeReporter.a(8469), SpendingReportCategory::class.java)
            } else {
                // noinspection deprecation
                getSerializable(NativeReporter.a(8469)) as? SpendingReportCategory
            }
        }

    /**
     * The type controls nameInput visibility and is passed to the icon editor and to
     * createCategory.
     */
    private fun getCategoryType(): SpendingCategoryType =
        intent?.extras?.getSerializable(NativeReporter.a(8470)) as SpendingCategoryType

    /**
     * The flag defaults to false, and it is read in initViews, where it hides the delete action.
     */
    private fun isReadOnlyRequested(): Boolean =
        intent?.extras?.getBoolean(NativeReporter.a(8472), false)!!

    /**
     * The fragment and activity starters share createIntent. The edit variants take the type from
     * category.getSpendingCategoryType(), and the create variant takes it from the caller.
     */
    companion object {
        private fun startForFragment(
            fragment: Fragment,
            requestCode: Int,
            category: SpendingReportCategory?,
            type: SpendingCategoryType
        ) {
            val intent = createIntent(fragment.context, category, type)
            fragment.startActivityForResult(intent, requestCode)
        }

        private fun startActivityWithCategory(
            activity: Activity,
            requestCode: Int,
            category: SpendingReportCategory?,
            type: SpendingCategoryType
        ) {
            val intent = createIntent(activity, category, type)
            activity.startActivityForResult(intent, requestCode)
        }

        private fun createIntent(
            context: Context?,
            category: SpendingReportCategory?,
            type: SpendingCategoryType
        ): Intent {
            return Intent(context, SpendingReportCategoryCreateActivity::class.java).apply {
                // The flag depends on the class of the launching context; for fragment launches
                // that context is fragment.context.
                if (context is SpendingReportCategoryDetailLiteActivity) {
                    putExtra(NativeReporter.a(64047), true) // opened from the category detail
                }
                // A null category here opens the screen in create mode.
                putExtra(NativeReporter.a(64048), category)
                putExtra(NativeReporter.a(64049), type)
            }
        }

        fun startCreateForResult(fragment: Fragment, requestCode: Int, type: SpendingCategoryType) {
            startForFragment(fragment, requestCode, null, type)
        }

        fun startEditForResult(fragment: Fragment, requestCode: Int, category: SpendingReportCategory) {
            startForFragment(fragment, requestCode, category, category.getSpendingCategoryType())
        }

        fun startEditFromActivity(activity: BaseActivity, requestCode: Int, category: SpendingReportCategory) {
            startActivityWithCategory(activity, requestCode, category, category.getSpendingCategoryType())
        }
    }
}
