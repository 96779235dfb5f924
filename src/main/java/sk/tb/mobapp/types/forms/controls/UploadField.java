package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

import sk.tb.mobapp.types.forms.actions.Action;

@JsonTypeName("UploadField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class UploadField extends Field {

  @SuppressWarnings("unused")
  public UploadField() {
    super();
  }

  @JsonCreator
  public UploadField(@JsonProperty("id") String id) {
    super(id);
  }

  private boolean loaded;

  private String screenTitle;

  private FormattedText emptyCaption;

  private FormattedText emptyMessage;

  private String addFilesButton;

  private String saveButton;

  private String documentUploadedMessage;

  private String documentNotUploadedMessage;

  private String toUploadRules;

  private int maxFilesInDocument;

  private String target;

  private int minFilesInDocument;

  private long maxFileSize;

  private long maxDocumentSize;

  private int maxChunkSize;

  private UploadImageCompression imageCompression;

  private List<UploadFileType> allowedFileTypes = new ArrayList<>();

  private Action uploadAction;

  @Override
  public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
