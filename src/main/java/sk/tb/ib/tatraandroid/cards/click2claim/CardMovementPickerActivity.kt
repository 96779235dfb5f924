/*
 * Shows a searchable list of card movements with checkboxes, described by an OpenMovementsPicker
 * passed in the launching intent, and submits the chosen ones. The activity reads the picker from
 * its intent extras whenever it needs it, and builds a CardMovementPickerViewModel from the
 * picker's source and submit endpoints. initView sends search text to the view model's filter. It
 * copies loaded items into the movements LiveData and rebuilds the rows when the shown movements
 * change. When a submit succeeds, it runs the returned action and closes. Tapping a row toggles
 * its selection through the view model, up to the picker's maximum count.
 */
package sk.tb.ib.tatraandroid.cards.click2claim

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.bindErrorState
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.ib.tatraandroid.databinding.ActivityCardMovementPickerBinding
import sk.tb.ib.tatraandroid.databinding.GenericCardMovementItemBinding
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.utils.setInsets
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.forms.actions.MovementsPickerItem
import sk.tb.mobapp.types.forms.actions.OpenMovementsPicker
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

class CardMovementPickerActivity : BaseActivity() {
    override val isSecure: Boolean get() = true

    /**
     * The factory reads the picker from the intent, so the intent must carry it before the view
     * model is first used.
     */
    private val viewModelDelegate = ViewModelDelegate(CardMovementPickerViewModel::class) {
        CardMovementPickerViewModel(
            restApi = it.services().apiWrapper,
            sourceEndpoint = picker().sourceEndpoint,
            submitEndpoint = picker().submitEndpoint,
        )
    }
    private val viewModel: CardMovementPickerViewModel by viewModelDelegate
    private lateinit var binding: ActivityCardMovementPickerBinding

    private fun initView() {
        setupToolbar(picker().dialogTitle)
        binding.confirmButton.text = picker().buttonTitle
        binding.searchView.setListener { viewModel.getFilter().value = it }
        binding.confirmButton.setOnClickListener { viewModel.submitMovements() }

        // Each change of the shown list rebuilds every row from scratch through updateMovements.
        viewModel.getShownMovements().observeChanges(this) { updateMovements(it) }

        viewModel.getLoading().observeChanges(this) {
            // The content is visible only while the loading state holds a value; the loading part
            // shows any other state and calls loadMovements again on retry.
            binding.rootLayout.visibleIf(it.isValue)
            binding.loadingPart.bindErrorState(it!!) { viewModel.loadMovements() }

            if (it is NetworkData.Value) {
                // The loaded items go into the movements LiveData; the rows are built from the
                // shown movements observed above.
                viewModel.getMovements().value = it.value.items
            }
        }

        viewModel.getSubmitResult().observeChanges(this) {
            // Progress follows every submit state; after a failure the screen stays open so the
            // user can submit again.
            showProgressFor(it)

            if (it is NetworkData.Value) {
                // The follow-up action is optional; the picker closes after any successful submit,
                // whether or not an action came back.
                it.value.action?.let { action -> performAction(action) }
                finish()
            } else if (it is NetworkData.Failure) {
                showErrorFragment(it.error)
            }
        }
    }

    private fun updateMovements(movements: List<MovementsPickerItem>) {
        // With an empty list, only the empty placeholder is visible.
        binding.itemList.visibleIf(movements.isNotEmpty())
        binding.emptyPart.root.visibleIf(movements.isEmpty())
        binding.itemList.setItems(movements.map { movement -> movementItem(movement) })
    }

    /**
     * Builds one row whose checkbox mirrors the item's selected state; a disabled item gets a grey
     * tint and a disabled checkbox.
     */
    private fun movementItem(movement: MovementsPickerItem): ListItemVB =
        listItem(GenericCardMovementItemBinding::inflate) {
            titleView.text = movement.title
            amountView.setAmount(movement.amount)
            checkBox.isChecked = movement.isSelected
            checkBox.isEnabled = !movement.isDisabled
            checkBox.buttonTintList = ColorStateList.valueOf(color(if (movement.isDisabled) R.color.color_dark_grey_32 else R.color.color_blue))

            // The container is cleared first, so it holds exactly one TextView per detail string.
            containerLayout.removeAllViews()
            movement.detail.forEach { text ->
                val textView = TextView(containerLayout.context)
                textView.text = text
                textView.setTextAppearance(R.style.TextAppearance_Body4_Medium)
                textView.setTextColor(textView.context.color(R.color.color_dark_grey_32))
                // Each detail line gets a 4dp top inset to separate it from the line above.
                textView.setInsets(top = 4.dpToPx(textView.context))
                containerLayout.addView(textView)
            }

            if (movement.isDisabled) {
                // A disabled row gets no click listener, so tapping it does nothing.
                root.setOnClickListener(null)
            } else {
                root.setOnClickListener {
                    // The check uses isSelected from the item this row was built from.
                    if (!movement.isSelected) {
                        // The cap counts the current selection and falls back to 1000 when
                        // maxSelectableItems is null. For example, with a maximum of 3, a tap with
                        // 2 selected selects the row, and a tap with 3 selected shows the dialog.
                        // Deselecting is never capped.
                        if (viewModel.getSelectedIds().size < (picker().maxSelectableItems ?: 1000))
                            viewModel.setItemSelected(id = movement.id, true)
                        else
                            showMessageDialog(
                                666,
                                string(2131953583),
                                picker().tooManyItemsSelectedMessage,
                                string(R.string.general_title_understand)
                            )
                    } else {
                        viewModel.setItemSelected(id = movement.id, false)
                    }
                }
            }
        }

    private fun picker(): OpenMovementsPicker {
        // The cast throws if the extra is missing or has another type.
        return (intent?.extras?.getSerializable(E.a(50585))) as OpenMovementsPicker
    }

    companion object {
        /**
         * Puts the picker into the intent as a serializable extra and adds the default animation
         * extra before launching.
         */
        fun start(activity: Activity, picker: OpenMovementsPicker) {
            val ani = defaultAnimation
            val intent = Intent(activity, CardMovementPickerActivity::class.java)
            intent.putExtra(E.a(39581), picker)
            intent.putAnimationExtra(ani)
            activity.startActivity(intent)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // initView uses binding, which getBinding assigns, so getBinding must have run before
        // this.
        initView()
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityCardMovementPickerBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterResume() {
    }
}
