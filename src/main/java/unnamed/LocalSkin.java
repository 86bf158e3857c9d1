/*
 * A controller skin installed on the device: its folder name (the id), the name shown for it and
 * how many controller images the folder holds.
 */
package unnamed;

public final class LocalSkin {
    public final String id;
    public final String name;
    public final int imageCount;

    public LocalSkin(String id, String name, int imageCount) {
        this.id = id;
        this.name = name;
        this.imageCount = imageCount;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LocalSkin)) {
            return false;
        }
        LocalSkin skin = (LocalSkin) other;
        return id.equals(skin.id) && name.equals(skin.name) && imageCount == skin.imageCount;
    }

    @Override
    public int hashCode() {
        return (id.hashCode() * 31 + name.hashCode()) * 31 + imageCount;
    }

    @Override
    public String toString() {
        return "LocalSkin(id=" + id + ", name=" + name + ", imageCount=" + imageCount + ")";
    }
}
