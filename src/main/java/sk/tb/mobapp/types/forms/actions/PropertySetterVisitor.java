package sk.tb.mobapp.types.forms.actions;

import sk.tb.mobapp.types.forms.controls.BiValueFieldLeftValueSetter;
import sk.tb.mobapp.types.forms.controls.BiValueFieldRightValueSetter;
import sk.tb.mobapp.types.forms.controls.CheckLinkFieldCheckedSetter;
import sk.tb.mobapp.types.forms.controls.CheckboxFieldCheckedSetter;
import sk.tb.mobapp.types.forms.controls.ControlHiddenSetter;
import sk.tb.mobapp.types.forms.controls.DateFieldValueSetter;
import sk.tb.mobapp.types.forms.controls.DdsUpsellChartValueSetter;
import sk.tb.mobapp.types.forms.controls.HeaderCollapsedSetter;
import sk.tb.mobapp.types.forms.controls.ListCellControlListCellSetter;
import sk.tb.mobapp.types.forms.controls.MovementWidgetDataSetter;
import sk.tb.mobapp.types.forms.controls.MultiPickerFieldValueSetter;
import sk.tb.mobapp.types.forms.controls.PasswordFieldValueSetter;
import sk.tb.mobapp.types.forms.controls.PickerFieldValueSetter;
import sk.tb.mobapp.types.forms.controls.QrCodeDataSetter;
import sk.tb.mobapp.types.forms.controls.SearchFieldValueSetter;
import sk.tb.mobapp.types.forms.controls.SliderFieldMaxSetter;
import sk.tb.mobapp.types.forms.controls.SliderFieldMinSetter;
import sk.tb.mobapp.types.forms.controls.SliderFieldValueSetter;
import sk.tb.mobapp.types.forms.controls.TextAreaValueSetter;
import sk.tb.mobapp.types.forms.controls.TextFieldValueSetter;
import sk.tb.mobapp.types.forms.controls.TextValueSetter;
import sk.tb.mobapp.types.forms.controls.UploadFieldLoadedSetter;
import sk.tb.mobapp.types.forms.controls.ValueFieldValueSetter;

/**
 * Visits the kinds of property setters. A kind that a visitor does not handle answers null.
 */
public interface PropertySetterVisitor<R, P> {

    default R visit(SegmentedControlSelectedItemSetter setter, P argument) {
        return null;
    }

    default R visit(VisibilitySetter setter, P argument) {
        return null;
    }

    default R visit(BiValueFieldLeftValueSetter setter, P argument) {
        return null;
    }

    default R visit(BiValueFieldRightValueSetter setter, P argument) {
        return null;
    }

    default R visit(CheckboxFieldCheckedSetter setter, P argument) {
        return null;
    }

    default R visit(CheckLinkFieldCheckedSetter setter, P argument) {
        return null;
    }

    default R visit(DateFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(TextAreaValueSetter setter, P argument) {
        return null;
    }

    default R visit(TextFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(PasswordFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(ValueFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(SliderFieldMinSetter setter, P argument) {
        return null;
    }

    default R visit(SliderFieldMaxSetter setter, P argument) {
        return null;
    }

    default R visit(SliderFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(PickerFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(MultiPickerFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(QrCodeDataSetter setter, P argument) {
        return null;
    }

    default R visit(TextValueSetter setter, P argument) {
        return null;
    }

    default R visit(ListCellControlListCellSetter setter, P argument) {
        return null;
    }

    default R visit(MovementWidgetDataSetter setter, P argument) {
        return null;
    }

    default R visit(DdsUpsellChartValueSetter setter, P argument) {
        return null;
    }

    default R visit(SearchFieldValueSetter setter, P argument) {
        return null;
    }

    default R visit(UploadFieldLoadedSetter setter, P argument) {
        return null;
    }

    default R visit(ControlHiddenSetter setter, P argument) {
        return null;
    }

    default R visit(HeaderCollapsedSetter setter, P argument) {
        return null;
    }
}
