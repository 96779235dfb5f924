package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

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
 * Sets a property of the control that target names.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(SegmentedControlSelectedItemSetter.class),
    @JsonSubTypes.Type(VisibilitySetter.class),
    @JsonSubTypes.Type(BiValueFieldLeftValueSetter.class),
    @JsonSubTypes.Type(BiValueFieldRightValueSetter.class),
    @JsonSubTypes.Type(CheckboxFieldCheckedSetter.class),
    @JsonSubTypes.Type(CheckLinkFieldCheckedSetter.class),
    @JsonSubTypes.Type(DateFieldValueSetter.class),
    @JsonSubTypes.Type(TextAreaValueSetter.class),
    @JsonSubTypes.Type(TextFieldValueSetter.class),
    @JsonSubTypes.Type(PasswordFieldValueSetter.class),
    @JsonSubTypes.Type(ValueFieldValueSetter.class),
    @JsonSubTypes.Type(SliderFieldMinSetter.class),
    @JsonSubTypes.Type(SliderFieldMaxSetter.class),
    @JsonSubTypes.Type(SliderFieldValueSetter.class),
    @JsonSubTypes.Type(PickerFieldValueSetter.class),
    @JsonSubTypes.Type(MultiPickerFieldValueSetter.class),
    @JsonSubTypes.Type(QrCodeDataSetter.class),
    @JsonSubTypes.Type(TextValueSetter.class),
    @JsonSubTypes.Type(ListCellControlListCellSetter.class),
    @JsonSubTypes.Type(MovementWidgetDataSetter.class),
    @JsonSubTypes.Type(DdsUpsellChartValueSetter.class),
    @JsonSubTypes.Type(SearchFieldValueSetter.class),
    @JsonSubTypes.Type(UploadFieldLoadedSetter.class),
    @JsonSubTypes.Type(ControlHiddenSetter.class),
    @JsonSubTypes.Type(HeaderCollapsedSetter.class)
})
@Getter
@Setter
@EqualsAndHashCode
public abstract class PropertySetter implements Serializable {

    private String target;

    public abstract <R, P> R accept(PropertySetterVisitor<R, P> visitor, P argument);
}
