package sk.tb.mobapp.types.forms.controls;

public interface PickerSourceVisitor<R, P> {

    R visit(ConstantPickerSource source, P argument);

    R visit(ServerPickerSource source, P argument);
}
