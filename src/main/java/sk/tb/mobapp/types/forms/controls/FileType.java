package sk.tb.mobapp.types.forms.controls;

/**
 * Type of an uploaded file.
 */
public enum FileType {
    PDF,
    DOC,
    DOCX,
    XLS,
    XLSX,
    JPEG,
    PNG,
    BMP,
    TIFF,
    ZIP,
    RAR,
    ASICE,
    ASICS,
    P7M,
    P7S,
    SCE,
    SCS
}
