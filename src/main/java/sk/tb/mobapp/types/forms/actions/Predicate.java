package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A condition on the controls of a form.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(CheckLinkFieldChecked.class),
    @JsonSubTypes.Type(CheckboxFieldChecked.class),
    @JsonSubTypes.Type(EdiInstalled.class),
    @JsonSubTypes.Type(HeaderCollapsed.class),
    @JsonSubTypes.Type(PickerFieldValueEquals.class),
    @JsonSubTypes.Type(SegmentedControlSelectedItemEquals.class),
    @JsonSubTypes.Type(UploadFieldLoaded.class)
})
@Getter
@Setter
@EqualsAndHashCode
public abstract class Predicate implements Serializable {

    private String target;

    public abstract <R, P> R accept(PredicateVisitor<R, P> visitor, P argument);
}
