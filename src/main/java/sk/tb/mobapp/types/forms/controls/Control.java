package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonSubTypes;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;

/**
 * A control of a form: a field, a group of controls, buttons or a banner.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(ActionList.class),
    @JsonSubTypes.Type(BannerControl.class),
    @JsonSubTypes.Type(BiValueField.class),
    @JsonSubTypes.Type(Button.class),
    @JsonSubTypes.Type(Buttons.class),
    @JsonSubTypes.Type(Carousel.class),
    @JsonSubTypes.Type(CheckLinkField.class),
    @JsonSubTypes.Type(CheckboxField.class),
    @JsonSubTypes.Type(DateField.class),
    @JsonSubTypes.Type(DdsUpsellChart.class),
    @JsonSubTypes.Type(FeatureListItem.class),
    @JsonSubTypes.Type(Group.class),
    @JsonSubTypes.Type(Header.class),
    @JsonSubTypes.Type(Image.class),
    @JsonSubTypes.Type(ImageLink.class),
    @JsonSubTypes.Type(InfoText.class),
    @JsonSubTypes.Type(InfoView.class),
    @JsonSubTypes.Type(LineChart.class),
    @JsonSubTypes.Type(ListCellControl.class),
    @JsonSubTypes.Type(MovementWidget.class),
    @JsonSubTypes.Type(MultiPickerField.class),
    @JsonSubTypes.Type(PasswordField.class),
    @JsonSubTypes.Type(PickerField.class),
    @JsonSubTypes.Type(PillField.class),
    @JsonSubTypes.Type(ProcessSelectorWidget.class),
    @JsonSubTypes.Type(ProgressBar.class),
    @JsonSubTypes.Type(ProgressIndicator.class),
    @JsonSubTypes.Type(QrCode.class),
    @JsonSubTypes.Type(ScannerField.class),
    @JsonSubTypes.Type(SearchField.class),
    @JsonSubTypes.Type(SegmentedControl.class),
    @JsonSubTypes.Type(SliderField.class),
    @JsonSubTypes.Type(Text.class),
    @JsonSubTypes.Type(TextArea.class),
    @JsonSubTypes.Type(TextField.class),
    @JsonSubTypes.Type(TextLink.class),
    @JsonSubTypes.Type(UploadField.class),
    @JsonSubTypes.Type(ValueField.class),
    @JsonSubTypes.Type(Video.class)
})
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public abstract class Control extends Node {

  protected Control() {
    super();
  }

  protected Control(String id) {
    super(id);
  }

  private boolean hidden;

  private boolean inAnalytics;

  private boolean maskedWhileStreaming;

  @Override
  public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }

  public abstract <R, P> R accept(ControlVisitor<R, P> visitor, P argument);
}
