/*
 * Applies a property setter to one form control that is fixed at construction. Each visit overload
 * handles one setter type of the PropertySetterVisitor interface and forwards its data to that
 * control. Most overloads hand either the whole setter or one of its fields to the control's
 * setValue, which leaves the control to interpret it. A few call type-specific methods instead and
 * do nothing when the control is of another type. Every overload returns null, because the Void?
 * type parameters carry no data.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl
import sk.tb.ib.tatraandroid.genericforms.controls.DdsUpsellChartControl
import sk.tb.ib.tatraandroid.genericforms.controls.SearchFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.TextControl
import sk.tb.ib.tatraandroid.genericforms.controls.TextLinkControl
import sk.tb.mobapp.types.forms.actions.PropertySetterVisitor
import sk.tb.mobapp.types.forms.actions.SegmentedControlSelectedItemSetter
import sk.tb.mobapp.types.forms.controls.BiValueFieldLeftValueSetter
import sk.tb.mobapp.types.forms.controls.BiValueFieldRightValueSetter
import sk.tb.mobapp.types.forms.controls.CheckLinkFieldCheckedSetter
import sk.tb.mobapp.types.forms.controls.CheckboxFieldCheckedSetter
import sk.tb.mobapp.types.forms.controls.ControlHiddenSetter
import sk.tb.mobapp.types.forms.controls.DateFieldValueSetter
import sk.tb.mobapp.types.forms.controls.DdsUpsellChartValueSetter
import sk.tb.mobapp.types.forms.controls.HeaderCollapsedSetter
import sk.tb.mobapp.types.forms.controls.ListCellControlListCellSetter
import sk.tb.mobapp.types.forms.controls.MovementWidgetDataSetter
import sk.tb.mobapp.types.forms.controls.MultiPickerFieldValueSetter
import sk.tb.mobapp.types.forms.controls.PasswordFieldValueSetter
import sk.tb.mobapp.types.forms.controls.PickerFieldValueSetter
import sk.tb.mobapp.types.forms.controls.QrCodeDataSetter
import sk.tb.mobapp.types.forms.controls.SearchFieldValueSetter
import sk.tb.mobapp.types.forms.controls.SliderFieldMaxSetter
import sk.tb.mobapp.types.forms.controls.SliderFieldMinSetter
import sk.tb.mobapp.types.forms.controls.SliderFieldValueSetter
import sk.tb.mobapp.types.forms.controls.TextAreaValueSetter
import sk.tb.mobapp.types.forms.controls.TextFieldValueSetter
import sk.tb.mobapp.types.forms.controls.TextValueSetter
import sk.tb.mobapp.types.forms.controls.UploadFieldLoadedSetter
import sk.tb.mobapp.types.forms.controls.ValueFieldValueSetter
import sk.tb.mobapp.types.forms.values.StringValue

/**
 * One visitor instance can serve any number of setters, all aimed at the same control.
 */
class ControlSetterVisitor(private val control: BaseControl<*, *>) : PropertySetterVisitor<Void?, Void?> {
	/**
	 * Segmented, bi-value, slider, QR code, list cell and movement widget setters are passed
	 * whole, so the control reads the fields it needs from the setter itself.
	 */
	override fun visit(setter: SegmentedControlSelectedItemSetter, data: Void?): Void? {
		control.setValue(setter)

		return null
	}

	override fun visit(setter: BiValueFieldLeftValueSetter, v: Void?): Void? {
		control.setValue(setter)

		return null
	}

	override fun visit(setter: BiValueFieldRightValueSetter, v: Void?): Void? {
		control.setValue(setter)

		return null
	}

	/**
	 * Checkbox and check-link setters pass only their boolean, so the control receives a Boolean
	 * rather than the setter.
	 */
	override fun visit(setter: CheckboxFieldCheckedSetter, data: Void?): Void? {
		control.setValue(setter.isValue)

		return null
	}

	override fun visit(setter: CheckLinkFieldCheckedSetter, data: Void?): Void? {
		control.setValue(setter.isValue)

		return null
	}

	override fun visit(setter: DateFieldValueSetter, data: Void?): Void? {
		control.setValue(setter.value)

		return null
	}

	override fun visit(setter: TextAreaValueSetter, data: Void?): Void? {
		control.setValue(setter.value)

		return null
	}

	override fun visit(setter: TextFieldValueSetter, data: Void?): Void? {
		control.setValue(setter.value)

		return null
	}

	override fun visit(setter: PasswordFieldValueSetter, data: Void?): Void? {
		control.setValue(setter.value)

		return null
	}

	/**
	 * Prefers the typed value; when typedValue is null, the plain string is wrapped in a
	 * StringValue, so the control gets a value object either way. For example, a setter with no
	 * typedValue and the text 12.50 reaches the control as a StringValue holding 12.50.
	 */
	override fun visit(setter: ValueFieldValueSetter, data: Void?): Void? {
		control.setValue(setter.typedValue ?: StringValue(setter.value))

		return null
	}

	override fun visit(setter: SliderFieldMinSetter, data: Void?): Void? {
		control.setValue(setter)

		return null
	}

	override fun visit(setter: SliderFieldMaxSetter, data: Void?): Void? {
		control.setValue(setter)

		return null
	}

	override fun visit(setter: SliderFieldValueSetter, data: Void?): Void? {
		control.setValue(setter)

		return null
	}

	override fun visit(setter: PickerFieldValueSetter, data: Void?): Void? {
		control.setValue(setter.value)

		return null
	}

	override fun visit(setter: MultiPickerFieldValueSetter, data: Void?): Void? {
		control.setValue(setter.value)

		return null
	}

	override fun visit(setter: QrCodeDataSetter, data: Void?): Void? {
		control.setValue(setter)

		return null
	}

	/**
	 * Only TextControl, which takes the value as plain text, and TextLinkControl, which takes it
	 * as formatted text, react; any other control type is left unchanged.
	 */
	override fun visit(setter: TextValueSetter, v: Void?): Void? {
		when (control) {
			is TextControl -> { control.setText(setter.value) }
			is TextLinkControl -> { control.setFormattedText(setter.value) }
		}

		return null
	}

	override fun visit(setter: ListCellControlListCellSetter, v: Void?): Void? {
		control.setValue(setter)

		return null
	}

	override fun visit(setter: MovementWidgetDataSetter, v: Void?): Void? {
		control.setValue(setter)

		return null
	}

	/**
	 * The as? cast makes this a no-op for any control that is not a DdsUpsellChartControl; the
	 * present and the new setting values are applied in one call.
	 */
	override fun visit(setter: DdsUpsellChartValueSetter, v: Void?): Void? {
		(control as? DdsUpsellChartControl)?.setSettingValues(setter.presentSettingValue, setter.newSettingValue)

		return null
	}

	/**
	 * This is also ignored for controls other than SearchFieldControl; the value and its display
	 * text are passed together in one call.
	 */
	override fun visit(setter: SearchFieldValueSetter, v: Void?): Void? {
		(control as? SearchFieldControl)?.setValueAndText(setter.value, setter.text)

		return null
	}

	override fun visit(setter: UploadFieldLoadedSetter, v: Void?): Void? {
		control.setValue(setter.isLoaded)

		return null
	}

	/**
	 * The hidden flag is inverted into visibility: isHidden true calls setVisible(false), and
	 * false makes the control visible.
	 */
	override fun visit(setter: ControlHiddenSetter, v: Void?): Void? {
		control.setVisible(!setter.isHidden)

		return null
	}

	/**
	 * The collapse state reaches the control through setValue as a Boolean, like the upload loaded
	 * flag above.
	 */
	override fun visit(setter: HeaderCollapsedSetter, v: Void?): Void? {
		control.setValue(setter.isCollapsed)

		return null
	}
}
