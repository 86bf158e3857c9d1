/*
 * Stand-in for AndroidX emoji2's MetadataRepo: the loaded emoji font metadata. The stand-in has
 * no font to load, so it keeps nothing of what it is made with.
 */
package androidx.emoji2.text;

import android.graphics.Typeface;

public final class MetadataRepo {

    /** The typeface with the font's metadata. */
    public MetadataRepo(Typeface typeface, Object metadataList) {
    }
}
