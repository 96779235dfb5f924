/*
 * Wires the date picker row so a tap opens the fragment's date picker for this picker's periods
 * and current selection.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

internal class PickerClickAction(private val fragment: SpendingFragment) : (DatePicker) -> Unit {
    override operator fun invoke(picker: DatePicker) {
        picker.onDateSelected()
    }

    private fun DatePicker.onDateSelected() {
        // The captured picker is the one passed to invoke; a later call replaces this listener
        // with one for the newer picker.
        fragment.binding.datePicker.root.setOnClickListener {
            handlePick(picker = this)
        }
    }

    private fun handlePick(picker : DatePicker){
        fragment.showDatePickerFor(periods = picker.periods, forSlot = picker.selection)
    }
}
