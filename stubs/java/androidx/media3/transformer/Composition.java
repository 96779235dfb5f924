// Stand-in for media3-transformer Composition: what an export was made of.
package androidx.media3.transformer;

public final class Composition {

    public final EditedMediaItem item;

    Composition(EditedMediaItem item) {
        this.item = item;
    }
}
