/*
 * Runs an edit screen for one spending-report movement, where the user can move it to another
 * category, put it into the exclusion category, change its own description and optionally save a
 * rule for similar movements. initWithBinding must run first: it stores the binding, fills the
 * movement texts and rule radio labels, and wires the submit button and the switch row. Each later
 * updateCategories or showCategory call records the chosen category, then re-binds the rule
 * radios, recomputes which rule sections are visible and re-enables the button. On submit, the
 * selected category, description and rule go into a SpendingModifyMovementRequest, and the service
 * result is posted into liveData. The binding, selectedCategory, selectedRuleType and forExclusion
 * fields are read and written across all of these calls.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.creditCategoriesItem
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.debetCategoriesItem
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.databinding.ActivityEditSpendingReportMovementBinding
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.bindCategoryIcon
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingAllowedTypeWrapper
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingModifyAllowedType
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportCardMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportCreditCardMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportIbanMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import strings.E

class EditSpendingReportMovementViewModel(
    private val spendingService: SpendingReport2Service,
    store: AppDataStore,
    private val analyticsService: TBAnalyticsService,
    private val movement: SpendingReportMovementDetail,
) : ViewModel() {
    /**
     * Set only by initWithBinding; every method that touches views throws if it runs before that
     * call.
     */
    private lateinit var binding: ActivityEditSpendingReportMovementBinding
    /**
     * Stays null until updateCategories or showCategory runs; submitMovement reads its id with a
     * not-null assertion, so a category must be shown before the button is clicked.
     */
    private var selectedCategory: SpendingReportCategory? = null
    /**
     * Written by the radio click listeners, including the default click in bindRuleRadios, and
     * overwritten in submitMovement when the rule switch is off.
     */
    private var selectedRuleType: SpendingModifyAllowedType? = null
    /**
     * Starts from the movement's current category and can be changed with setForExclusion; it
     * controls description editing, the exclusion-category lookup and the analytics event key.
     */
    private var forExclusion = movement.category.isForExclusion
    /**
     * Only an exact CREDIT type counts as credit here and picks the credit wording for the IBAN,
     * E2E, VS and SS radio texts.
     */
    private val isCredit = movement.category.spendingCategoryType == SpendingCategoryType.CREDIT
    /**
     * Any type other than DEBET, CREDIT included, gets the credit categories store.
     */
    private val storeItem = if (movement.category.spendingCategoryType == SpendingCategoryType.DEBET)
        store.debetCategoriesItem()
    else
        store.creditCategoriesItem()

    /**
     * Receives the network state of the modify call through launchInto; callers observe it via
     * getLiveData.
     */
    private val liveData = MutableLiveData<NetworkData<Unit>>()

    /**
     * Always false in exclusion mode, where the description field is hidden; otherwise a null
     * original description is replaced by a fixed fallback string before it is compared with the
     * current input.
     */
    private fun isOwnDescriptionChanged() =
        !forExclusion
                && (movement.ownDescription ?: E.a(2959)) != binding.labelEdit.inputTextValue

    /**
     * Enables submitting when either the category or the description differs from the movement's
     * saved values.
     */
    private fun canSubmit(): Boolean =
        isCategoryChanged() || isOwnDescriptionChanged()


    /**
     * Called by the description text watcher, so the button follows each edit.
     */
    private fun updateSubmitButton() {
        binding.button.isEnabled = canSubmit()
    }

    /**
     * Builds a fresh list on each call that pairs each rule radio with its optional container view
     * and rule type; the list order decides which allowed radio bindRuleRadios clicks by default.
     * CATEGORY has no radio here.
     */
    private fun getRuleWrappers(): List<RuleRadioButtonWrapper> = listOf(
        RuleRadioButtonWrapper(
            binding.radioButton6,
            null,
            SpendingModifyAllowedType.LABEL
        ),
        RuleRadioButtonWrapper(
            binding.radioButton7,
            binding.view1,
            SpendingModifyAllowedType.MERCHANT
        ),
        RuleRadioButtonWrapper(
            binding.radioButton2,
            binding.view2,
            SpendingModifyAllowedType.IBAN
        ),
        RuleRadioButtonWrapper(
            binding.radioButton5,
            binding.view3,
            SpendingModifyAllowedType.IBAN_VS_SS
        ),
        RuleRadioButtonWrapper(
            binding.radioButton4,
            binding.view4,
            SpendingModifyAllowedType.IBAN_VS
        ),
        RuleRadioButtonWrapper(
            binding.radioButton3,
            binding.view5,
            SpendingModifyAllowedType.IBAN_SS
        ),
        RuleRadioButtonWrapper(
            binding.radioButton1,
            binding.view6,
            SpendingModifyAllowedType.E2E
        )
    )

    /**
     * The manual-label radio is shown only when the movement has a label name, and its caption
     * then carries that label.
     */
    private fun bindRuleRadios() {
        binding.radioButton6.visibleIf(movement.labelName != null)
        movement.labelName?.let { labelName ->
            binding.radioButton6.setText(binding.radioButton6.string(R.string.sr_edit_movement_rule_manual_label))
            binding.radioButton6.setLabel(labelName)
        }
        // Each click unchecks every radio and checks only the clicked one, so the radios behave as
        // one group even though they are separate views.
        getRuleWrappers().forEach { wrapper ->
            wrapper.radioButton.setOnClickListener {
                resetRadioButtons()
                wrapper.radioButton.setChecked(true)
                setSelectedRuleType(wrapper.allowedType)
            }
        }
        // Picks a default rule by clicking the first allowed radio in getRuleWrappers order. For
        // example, allowed types [IBAN, MERCHANT] select MERCHANT, because MERCHANT comes before
        // IBAN in that list.
        getAllowedWrappers().firstOrNull()?.radioButton?.performClick()
    }

    /**
     * Hides the whole category section when the movement does not allow CATEGORY changes.
     * Otherwise it decides whether the rule switch and the rule radios may appear for the current
     * selection.
     */
    private fun updateCategoryVisibility(allowedTypes: List<SpendingAllowedTypeWrapper>) {
        if (!allowedTypes.containsRuleType(SpendingModifyAllowedType.CATEGORY)) {
            binding.linearLayout3.visibility = View.GONE
        } else {
            // rules are hidden when the category is unchanged or has id 0
            val newCategory = selectedCategory
            if (newCategory != null && movement.category != null &&
                (newCategory.categoryId == movement.category.categoryId
                        || newCategory.categoryId == 0L)
            ) {
                binding.linearLayout5.visibility = View.GONE
                binding.linearLayout4.visibility = View.GONE
                resetRadioButtons()
                return
            }

            // The count includes CATEGORY itself, which has no radio. So [CATEGORY, IBAN] shows
            // the switch with only the IBAN radio visible, while [CATEGORY] alone leaves the rule
            // views unchanged.
            if (allowedTypes.getAllowedTypes().size > 1) {
                binding.linearLayout5.visibility = View.VISIBLE
                // The listener is replaced on each call, and only the switch state decides whether
                // the radio list is visible.
                binding.switchControl.setOnCheckedChangeListener { _, isChecked ->
                    binding.linearLayout4.visibleIf(isChecked)
                }

                // Each radio is shown only when the movement's allowed types contain its rule
                // type.
                getRuleWrappers().forEach { wrapper ->
                    wrapper.setVisible(allowedTypes.getAllowedTypes().contains(wrapper.allowedType))
                }
            }
        }
    }

    private fun List<SpendingAllowedTypeWrapper>.containsRuleType(type: SpendingModifyAllowedType) =
        any { it.allowedType == type }

    /**
     * Only clears the checked state; selectedRuleType keeps its last value until the next click or
     * submit.
     */
    private fun resetRadioButtons() {
        getRuleWrappers().forEach {
            it.radioButton.uncheck()
        }
    }

    /**
     * Filters getRuleWrappers rather than mapping the allowed list, so the result keeps the radio
     * order and skips allowed types that have no radio.
     */
    private fun getAllowedWrappers(): List<RuleRadioButtonWrapper> {
        val allowed = movement.allowedRuleTypes.getAllowedTypes()
        return getRuleWrappers().filter {
           it.allowedType in allowed
       }
    }

    /**
     * Tracks the analytics event first, then builds the request from the selected category, the
     * movement and the description, which is set only when it was changed.
     */
    private fun submitMovement() {
        analyticsService.trackEvent(getRequestKind())
        val request = SpendingModifyMovementRequest().apply {
            categoryId = selectedCategory?.categoryId!!
            this.movement = this@EditSpendingReportMovementViewModel.movement
            if (isOwnDescriptionChanged()) {
                ownDescription = binding.labelEdit.inputTextValue
            }
        }

        if (selectedRuleType == null || !binding.switchControl.isChecked) {
            // without a rule picked under the switch, a changed category is saved as a CATEGORY rule
            // and an unchanged one with no rule, whichever radio was clicked by default
            selectedRuleType = if (isCategoryChanged()) SpendingModifyAllowedType.CATEGORY else null
        }

        // A null rule type leaves request.rule unset, so only the category and description are
        // sent.
        selectedRuleType?.let { type ->
            request.rule = SpendingAllowedTypeWrapper().apply {
                allowedType = type
            }
        }

        // The service call runs inside launchInto, and its progress and result are posted into
        // liveData rather than returned here.
        launchInto(liveData) {
            spendingService.modifyMovement(request)
        }
    }

    /**
     * Throws NoSuchElementException when the list holds no category marked for exclusion.
     */
    private fun findExclusionCategory(categories: List<SpendingReportCategory>): SpendingReportCategory =
        categories.first { it.isForExclusion }

    private fun List<SpendingAllowedTypeWrapper>.getAllowedTypes(): List<SpendingModifyAllowedType> =
        map { it.allowedType }

    /**
     * True only when a category is selected and its id differs from the movement's original
     * category id.
     */
    private fun isCategoryChanged(): Boolean =
        selectedCategory != null && selectedCategory?.categoryId != movement.category.categoryId
    fun isForExclusion(): Boolean {
        return forExclusion
    }


    /**
     * In exclusion mode the exclusion category from the list always replaces the selection.
     * Otherwise an earlier selection survives a reload, and the original category is used only
     * when nothing was chosen yet.
     */
    fun updateCategories(list: List<SpendingReportCategory>) {
        if (forExclusion) {
            selectedCategory = findExclusionCategory(list)
        }
        if (selectedCategory == null) {
            selectedCategory = movement.category
        }
        selectedCategory?.let { category ->
            showCategory(category)
        }
    }

    /**
     * Only stores the flag; views that depend on it refresh on the next showCategory, and
     * initWithBinding reads it only once.
     */
    fun setForExclusion(value: Boolean) {
        forExclusion = value
    }


    /**
     * Each call rebinds the rule radios and re-runs the default click, so choosing a category
     * resets the rule choice to the first allowed radio.
     */
    fun showCategory(category: SpendingReportCategory) {
        selectedCategory = category
        binding.textView5.setFormattedText(
            binding.textView5.string(
                R.string.sr_edit_movement_movement_into_category_title,
                category.name
            )
        )
        val scope = viewModelScope
        binding.imageView3.bindCategoryIcon(scope, binding.imageView3.context, category)

        if (forExclusion) {
            binding.textView2.text = category.name
            binding.imageView3.visibility = View.VISIBLE
        } else {
            // In normal mode the first call finds textView2 empty, shows the select-category
            // prompt and hides the icon; later calls see that prompt text and show the chosen
            // category name.
            if (binding.textView2.text.isEmpty()) {
                binding.textView2.setText(R.string.select_category)
                binding.imageView3.visibility = View.GONE
            } else {
                binding.textView2.text = category.name
                binding.imageView3.visibility = View.VISIBLE
            }
        }

        // Filled only once, so textView1 keeps the name and icon of the first category shown,
        // which is normally the movement's original category.
        if (binding.textView1.text.isEmpty()) {
            binding.textView1.text = category.name
            binding.imageView2.bindCategoryIcon(scope, binding.imageView2.context, category)
        }
        bindRuleRadios()

        // Runs after bindRuleRadios, so an unchanged category or id 0 can clear the default radio
        // again.
        updateCategoryVisibility(movement.allowedRuleTypes)
        // Rechecked here because exclusion mode has no text watcher, and this is then the only
        // place that enables the button.
        binding.button.isEnabled = canSubmit()
    }

    fun setSelectedRuleType(type: SpendingModifyAllowedType) {
        selectedRuleType = type
    }
    /**
     * Picks the analytics event key that submitMovement tracks, based on the exclusion flag at
     * submit time.
     */
    fun getRequestKind(): String = if (forExclusion) E.a(2989) else E.a(2990)

    fun getStoreItem(): StoreItem<SpendingCategoriesResponse> {
        return storeItem
    }

    fun getLiveData(): MutableLiveData<NetworkData<Unit>> {
        return liveData
    }

    /**
     * Must be called before any other method that touches views, because it sets the lateinit
     * binding.
     */
    fun initWithBinding(cachedBinding: ActivityEditSpendingReportMovementBinding) {
        binding = cachedBinding
        // The label row is hidden for a null or empty label and for one fixed label value.
        if (movement.labelName.isNullOrEmpty() || movement.labelName == E.a(2992)) {
            binding.linearLayout2.visibility = View.GONE
        } else {
            binding.textView4.text = movement.labelName
        }

        // Prefills the description input so that isOwnDescriptionChanged starts false for an
        // existing description.
        movement.ownDescription?.let {
            binding.labelEdit.inputText = it
        }

        // Smart casts work because movement is a private val; each branch labels only the radios
        // whose data that movement type carries.
        if (movement is SpendingReportCreditCardMovementDetail) {
            binding.textView6.text = movement.rucricName
            binding.radioButton7.setFormattedText(
                binding.radioButton7.string(
                    R.string.sr_edit_movement_rule_merchant,
                    movement.merchantId ?: E.a(2994)
                )
            )
        } else if (movement is SpendingReportCardMovementDetail) {
            binding.textView6.text = movement.narrative
            binding.radioButton7.setFormattedText(
                binding.radioButton7.string(
                    R.string.sr_edit_movement_rule_merchant,
                    movement.merchantId ?: E.a(2994)
                )
            )
            binding.radioButton2.setFormattedText(
                binding.radioButton2.string(
                    if (isCredit) R.string.sr_edit_movement_rule_iban_credit else R.string.sr_edit_movement_rule_iban_debet,
                    FormattingUtils.formatIban(movement.description ?: E.a(2994))
                )
            )
        } else if (movement is SpendingReportIbanMovementDetail) {
            binding.textView6.text = movement.narrative

            // A missing IBAN is replaced by a fallback string before it is formatted.
            val otherIbanFormatted = FormattingUtils.formatIban(movement.otherIban ?: E.a(2994))

            //counterPartyName
            val ibanPartialText = movement.counterPartyName?.let { counterPartyName ->
                counterPartyName + E.a(2997) + otherIbanFormatted + E.a(2998)
            } ?: otherIbanFormatted

            // The IBAN radio caption uses the counterparty name around the IBAN when a name
            // exists, otherwise the IBAN alone.
            binding.radioButton2.setFormattedText(
                binding.radioButton2.string(
                    if (isCredit) R.string.sr_edit_movement_rule_iban_credit else R.string.sr_edit_movement_rule_iban_debet,
                    ibanPartialText
                )
            )
            // A non-empty title replaces the merchant id in the merchant radio caption, which is
            // used by the card branches.
            movement.title?.let { title ->
                if (title.isNotEmpty()) {
                    binding.radioButton7.setFormattedText(
                        binding.radioButton7.string(
                            R.string.sr_edit_movement_rule_merchant,
                            movement.title
                        )
                    )
                }

            }

            //e2eReference
            if (!movement.e2eReference.isNullOrEmpty() && movement.counterPartyName != null) {
                // The E2E, VS and SS captions are set only when an E2E reference exists and the
                // counterparty name is non-null.
                binding.radioButton1.setFormattedText(
                    binding.radioButton1.string(
                        if (isCredit) R.string.sr_edit_movement_rule_e2e_credit else R.string.sr_edit_movement_rule_e2e_debet,
                        ibanPartialText,
                        movement.e2eReference
                    )
                )

                //variableSymbol & specificSymbol

                if (movement.variableSymbol != null && movement.specificSymbol != null) {
                    // This caption uses the raw symbol strings, while the single-symbol captions
                    // below parse them with toLong. So a symbol "0012" shows as 0012 here but as
                    // 12 in those captions.
                    binding.radioButton5.setFormattedText(
                        binding.radioButton5.string(
                            if (isCredit) R.string.sr_edit_movement_rule_vs_ss_credit else R.string.sr_edit_movement_rule_vs_ss_debet,
                            ibanPartialText,
                            movement.variableSymbol,
                            movement.specificSymbol
                        )
                    )
                }

                //variableSymbol
                val variableSymbol = movement.variableSymbol?.toLong()
                if (variableSymbol != null) {
                    binding.radioButton4.setFormattedText(
                        binding.radioButton4.string(
                            if (isCredit) R.string.sr_edit_movement_rule_vs_credit else R.string.sr_edit_movement_rule_vs_debet,
                            ibanPartialText,
                            variableSymbol
                        )
                    )
                }

                //SpecificSymbol

                val specificSymbol = movement.specificSymbol?.toLong()
                if (specificSymbol != null) {
                    binding.radioButton3.setFormattedText(
                        binding.radioButton3.string(
                            if (isCredit) R.string.sr_edit_movement_rule_ss_credit else R.string.sr_edit_movement_rule_ss_debet,
                            ibanPartialText,
                            specificSymbol
                        )

                    )
                }
            }

        }
        // Exclusion mode hides the description section and registers no text watcher, so
        // description edits cannot change the button state.
        if (forExclusion) {
            binding.linearLayout1.visibility = View.GONE
            binding.imageView.visibility = View.GONE
        } else {
            binding.linearLayout1.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
            // Only afterTextChanged reacts, re-evaluating canSubmit after each edit.
            binding.labelEdit.addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    //do nothing
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    //do nothing
                }

                override fun afterTextChanged(s: Editable) {
                    updateSubmitButton()
                }
            })
        }

        // Starts disabled until showCategory or an edit finds a change.
        binding.button.isEnabled = false

        binding.button.setOnClickListener {
            submitMovement()
        }
        // Tapping the whole row flips the switch, which fires the listener installed by
        // updateCategoryVisibility once a category has been shown.
        binding.linearLayout6.setOnClickListener {
            binding.switchControl.isChecked = !binding.switchControl.isChecked
        }
    }


}
