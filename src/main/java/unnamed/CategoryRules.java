/*
 * Which GameProfile keys each settings category holds (keysByCategory); a category with keys
 * (isSpecial) is reset through the settings profile, per game or globally.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CategoryRules {
    /**
     * The static block below fills this once, and as an EnumMap it walks categories in declaration
     * order. Each list comes from Arrays.asList, so it has a fixed size: add or remove throws,
     * while set replaces an entry. Controls gets no entry.
     */
    public static final Map<Category, List<String>> keysByCategory = new EnumMap<>(Category.class);

    static {
        keysByCategory.put(Category.Performance, Arrays.asList("iopThread", "mtvu", "speedPercent", "frameLimiter", "fpsLimit", "frameRateMode"));
        keysByCategory.put(Category.Graphics, Arrays.asList("loadTextureReplacements", "loadTextureReplacementsAsync", "precacheTextureReplacements", "dumpReplaceableTextures", "renderer", "gpuDriver", "upscaleMultiplier", "aspectRatio", "displayFilter", "textureFilter", "hdOverhaul"));
        keysByCategory.put(Category.Audio, Arrays.asList("volume", "muted", "timeStretch"));
        keysByCategory.put(Category.Achievements, Arrays.asList("achievementsEnabled", "hardcore", "notificationsDuration", "leaderboardsDuration", "notificationPosition", "overlayPosition", "notificationScale"));
        keysByCategory.put(Category.Network, Arrays.asList("networkEnabled", "networkMode", "networkHost", "networkPlayer", "networkName"));
        keysByCategory.put(Category.MemoryCards, Arrays.asList("memoryCard1Enabled", "memoryCard1Name", "memoryCard2Enabled", "memoryCard2Name"));
    }

    private CategoryRules() {
    }

    /**
     * True for the six categories given keys above and false for Controls, the one left out. A new
     * Category constant without a put here is false too.
     */
    public static boolean isSpecial(Category category) {
        return keysByCategory.containsKey(category);
    }
}
