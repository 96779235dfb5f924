package sk.tb.mobapp.types.forms.controls;

/**
 * Visits the kinds of form controls. A kind that a visitor does not handle answers null.
 */
public interface ControlVisitor<R, P> {

    default R visit(Field field, P argument) {
        return null;
    }

    default R visit(ActionList control, P argument) {
        return null;
    }

    default R visit(BannerControl control, P argument) {
        return null;
    }

    default R visit(BiValueField control, P argument) {
        return null;
    }

    default R visit(Button control, P argument) {
        return null;
    }

    default R visit(Buttons control, P argument) {
        return null;
    }

    default R visit(Carousel control, P argument) {
        return null;
    }

    default R visit(CheckLinkField control, P argument) {
        return null;
    }

    default R visit(CheckboxField control, P argument) {
        return null;
    }

    default R visit(DateField control, P argument) {
        return null;
    }

    default R visit(DdsUpsellChart control, P argument) {
        return null;
    }

    default R visit(FeatureListItem control, P argument) {
        return null;
    }

    default R visit(Group control, P argument) {
        return null;
    }

    default R visit(Header control, P argument) {
        return null;
    }

    default R visit(Image control, P argument) {
        return null;
    }

    default R visit(ImageLink control, P argument) {
        return null;
    }

    default R visit(InfoText control, P argument) {
        return null;
    }

    default R visit(InfoView control, P argument) {
        return null;
    }

    default R visit(LineChart control, P argument) {
        return null;
    }

    default R visit(ListCellControl control, P argument) {
        return null;
    }

    default R visit(MovementWidget control, P argument) {
        return null;
    }

    default R visit(MultiPickerField control, P argument) {
        return null;
    }

    default R visit(PasswordField control, P argument) {
        return null;
    }

    default R visit(PickerField control, P argument) {
        return null;
    }

    default R visit(PillField control, P argument) {
        return null;
    }

    default R visit(ProcessSelectorWidget control, P argument) {
        return null;
    }

    default R visit(ProgressBar control, P argument) {
        return null;
    }

    default R visit(ProgressIndicator control, P argument) {
        return null;
    }

    default R visit(QrCode control, P argument) {
        return null;
    }

    default R visit(ScannerField control, P argument) {
        return null;
    }

    default R visit(SearchField control, P argument) {
        return null;
    }

    default R visit(SegmentedControl control, P argument) {
        return null;
    }

    default R visit(SliderField control, P argument) {
        return null;
    }

    default R visit(Text control, P argument) {
        return null;
    }

    default R visit(TextArea control, P argument) {
        return null;
    }

    default R visit(TextField control, P argument) {
        return null;
    }

    default R visit(TextLink control, P argument) {
        return null;
    }

    default R visit(UploadField control, P argument) {
        return null;
    }

    default R visit(ValueField control, P argument) {
        return null;
    }

    default R visit(Video control, P argument) {
        return null;
    }
}
