/*
 * A controller skin offered by the skins repository: its id, title, author, number of images,
 * archive size, the address of its ZIP archive (absolute, or relative to the repository) and the
 * path of its thumbnail in the repository. Built from one entry of the repository's index.json.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteSkin {
    public final String id;
    public final String title;
    public final String author;
    public final int imageCount;
    public final long sizeBytes;
    public final String archiveUrl;
    public final String thumbnailUrl;

    public RemoteSkin(String id, String title, String author, int imageCount, long sizeBytes, String archiveUrl, String thumbnailUrl) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.imageCount = imageCount;
        this.sizeBytes = sizeBytes;
        this.archiveUrl = archiveUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Reads one index entry. The id is required; the title falls back to the id, the archive to
     * "<id>.zip", and a missing thumbnail stays null.
     */
    public static RemoteSkin fromJson(JSONObject entry) throws JSONException {
        String id = entry.getString("id");
        String thumbnail = entry.optString("thumbnail", "");
        return new RemoteSkin(
                id,
                entry.optString("title", id),
                entry.optString("author", ""),
                entry.optInt("images", entry.optInt("imageCount", 0)),
                entry.optLong("size", entry.optLong("sizeBytes", 0L)),
                entry.optString("zip", id + ".zip"),
                thumbnail.isEmpty() ? null : thumbnail);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RemoteSkin)) {
            return false;
        }
        RemoteSkin skin = (RemoteSkin) other;
        return id.equals(skin.id) && title.equals(skin.title) && author.equals(skin.author) && imageCount == skin.imageCount
                && sizeBytes == skin.sizeBytes && archiveUrl.equals(skin.archiveUrl) && java.util.Objects.equals(thumbnailUrl, skin.thumbnailUrl);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title, author, imageCount, sizeBytes, archiveUrl, thumbnailUrl);
    }
}
