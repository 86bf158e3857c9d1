/*
 * Immutable holder for a track's title, artist, album and cover; no field is null-checked, so any
 * of them may be null.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public final class TrackDescriptor {
   public final String title;
   public final String artist;
   public final String album;
   public final ImageBitmap cover;

   public TrackDescriptor(String title, String artist, String album, ImageBitmap cover) {
      this.title = title;
      this.artist = artist;
      this.album = album;
      this.cover = cover;
   }
}
