/*
 * What the core reports about a firmware image: its version text (from the image's ROMVER entry,
 * e.g. "0200EC20040614"), the region letter's zone ("Japan", "USA", "Europe", ...) and a
 * description that the launcher can show. NativeApp.getBiosInfoFromFd gives one, or null for a
 * file that is no firmware image.
 */
package com.selritix;

public final class BiosInfo {
    public final String description;
    public final String zone;
    public final String version;

    public BiosInfo(String description, String zone, String version) {
        this.description = description;
        this.zone = zone;
        this.version = version;
    }

    @Override
    public String toString() {
        return description;
    }
}
