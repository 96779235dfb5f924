// Stand-in for media3-transformer ExportResult: the outcome of an export.
package androidx.media3.transformer;

public final class ExportResult {

    public final long fileSizeBytes;

    ExportResult(long fileSizeBytes) {
        this.fileSizeBytes = fileSizeBytes;
    }
}
