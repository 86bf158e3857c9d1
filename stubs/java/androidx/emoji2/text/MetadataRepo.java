/*
 * Stand-in for AndroidX emoji2's MetadataRepo: the loaded emoji font metadata. The stand-in has
 * no font to load, so it only carries the typeface it was made with.
 */
package androidx.emoji2.text;

import android.graphics.Typeface;

public final class MetadataRepo {
    private final Typeface typeface;

    public MetadataRepo(Typeface typeface) {
        this.typeface = typeface;
    }

    /** The typeface with the font's metadata (the stand-in keeps only the typeface). */
    public MetadataRepo(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
