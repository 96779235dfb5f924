package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.PropertySetter;
import sk.tb.mobapp.types.forms.actions.PropertySetterVisitor;

@JsonTypeName("UploadFieldLoadedSetter")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class UploadFieldLoadedSetter extends PropertySetter {

    private boolean loaded;

    public UploadFieldLoadedSetter() {
    }

    /** A setter of the loaded flag of the upload field whose id is target. */
    public UploadFieldLoadedSetter(String target) {
        setTarget(target);
    }

    @Override
    public <R, P> R accept(PropertySetterVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }
}
