/*
 * The emulator settings of the app or of one game, as an immutable value: a map from setting key
 * to value over the built-in defaults. The typed sections (cpuSettings, settings, graphics, audio,
 * achievements, network, memoryCards, patchState) are read from that map when the profile is
 * built; with/withAll give changed copies. toJson/fromJson convert the whole map (every key, its
 * default included), differencesFrom gives the keys that differ from another profile (what a
 * game's stored configuration holds), and apply hands the values to the core's settings.
 *
 * Keys: iopThread, mtvu, speedPercent, frameLimiter, fpsLimit, frameRateMode,
 * loadTextureReplacements, loadTextureReplacementsAsync, precacheTextureReplacements,
 * dumpReplaceableTextures, renderer, gpuDriver, upscaleMultiplier, aspectRatio, displayFilter,
 * textureFilter, hdOverhaul, volume, muted, timeStretch, achievementsEnabled, hardcore,
 * notificationsDuration, leaderboardsDuration, notificationPosition, overlayPosition,
 * notificationScale, networkEnabled, networkMode, networkHost, networkPlayer, networkName,
 * memoryCard1Enabled, memoryCard1Name, memoryCard2Enabled, memoryCard2Name, patchesModified.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.iefriends.pcsx2.NativeApp;

public final class GameProfile {

    /** The built-in default of every key, in a fixed order. */
    public static final Map<String, Object> DEFAULTS;

    /** Where each key goes in the core's settings: section, key and type. */
    private static final Map<String, String[]> NATIVE_KEYS;

    static {
        LinkedHashMap<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("iopThread", Boolean.FALSE);
        defaults.put("mtvu", Boolean.TRUE);
        defaults.put("speedPercent", 100);
        defaults.put("frameLimiter", Boolean.TRUE);
        defaults.put("fpsLimit", 60);
        defaults.put("frameRateMode", 0);
        defaults.put("loadTextureReplacements", Boolean.FALSE);
        defaults.put("loadTextureReplacementsAsync", Boolean.TRUE);
        defaults.put("precacheTextureReplacements", Boolean.FALSE);
        defaults.put("dumpReplaceableTextures", Boolean.FALSE);
        defaults.put("renderer", "vulkan");
        defaults.put("gpuDriver", "");
        defaults.put("upscaleMultiplier", 2.0f);
        defaults.put("aspectRatio", 1);
        defaults.put("displayFilter", 1);
        defaults.put("textureFilter", 2);
        defaults.put("hdOverhaul", Boolean.FALSE);
        defaults.put("volume", 100);
        defaults.put("muted", Boolean.FALSE);
        defaults.put("timeStretch", Boolean.TRUE);
        defaults.put("achievementsEnabled", Boolean.FALSE);
        defaults.put("hardcore", Boolean.FALSE);
        defaults.put("notificationsDuration", 5);
        defaults.put("leaderboardsDuration", 10);
        defaults.put("notificationPosition", 8);
        defaults.put("overlayPosition", 2);
        defaults.put("notificationScale", 100);
        defaults.put("networkEnabled", Boolean.FALSE);
        defaults.put("networkMode", "Sockets");
        defaults.put("networkHost", Boolean.FALSE);
        defaults.put("networkPlayer", 1);
        defaults.put("networkName", "Player");
        defaults.put("memoryCard1Enabled", Boolean.TRUE);
        defaults.put("memoryCard1Name", "Mcd001.ps2");
        defaults.put("memoryCard2Enabled", Boolean.FALSE);
        defaults.put("memoryCard2Name", "Mcd002.ps2");
        defaults.put("patchesModified", Boolean.FALSE);
        DEFAULTS = Collections.unmodifiableMap(defaults);

        LinkedHashMap<String, String[]> nativeKeys = new LinkedHashMap<>();
        nativeKeys.put("iopThread", new String[]{"EmuCore/CPU", "ExtraIOPThread", "bool"});
        nativeKeys.put("mtvu", new String[]{"EmuCore/Speedhacks", "vuThread", "bool"});
        nativeKeys.put("speedPercent", new String[]{"Framerate", "NominalScalar", "float"});
        nativeKeys.put("frameLimiter", new String[]{"EmuCore/GS", "FrameLimitEnable", "bool"});
        nativeKeys.put("fpsLimit", new String[]{"EmuCore/GS", "FramerateNTSC", "float"});
        nativeKeys.put("loadTextureReplacements", new String[]{"EmuCore/GS", "LoadTextureReplacements", "bool"});
        nativeKeys.put("loadTextureReplacementsAsync", new String[]{"EmuCore/GS", "LoadTextureReplacementsAsync", "bool"});
        nativeKeys.put("precacheTextureReplacements", new String[]{"EmuCore/GS", "PrecacheTextureReplacements", "bool"});
        nativeKeys.put("dumpReplaceableTextures", new String[]{"EmuCore/GS", "DumpReplaceableTextures", "bool"});
        nativeKeys.put("renderer", new String[]{"EmuCore/GS", "Renderer", "string"});
        nativeKeys.put("upscaleMultiplier", new String[]{"EmuCore/GS", "upscale_multiplier", "float"});
        nativeKeys.put("aspectRatio", new String[]{"EmuCore/GS", "AspectRatio", "int"});
        nativeKeys.put("displayFilter", new String[]{"EmuCore/GS", "linear_present_mode", "int"});
        nativeKeys.put("textureFilter", new String[]{"EmuCore/GS", "filter", "int"});
        nativeKeys.put("volume", new String[]{"SPU2/Output", "OutputVolume", "int"});
        nativeKeys.put("muted", new String[]{"SPU2/Output", "OutputMuted", "bool"});
        nativeKeys.put("timeStretch", new String[]{"SPU2/Output", "SyncMode", "bool"});
        nativeKeys.put("achievementsEnabled", new String[]{"Achievements", "Enabled", "bool"});
        nativeKeys.put("hardcore", new String[]{"Achievements", "ChallengeMode", "bool"});
        nativeKeys.put("networkEnabled", new String[]{"DEV9/Eth", "EthEnable", "bool"});
        nativeKeys.put("memoryCard1Enabled", new String[]{"MemoryCards", "Slot1_Enable", "bool"});
        nativeKeys.put("memoryCard1Name", new String[]{"MemoryCards", "Slot1_Filename", "string"});
        nativeKeys.put("memoryCard2Enabled", new String[]{"MemoryCards", "Slot2_Enable", "bool"});
        nativeKeys.put("memoryCard2Name", new String[]{"MemoryCards", "Slot2_Filename", "string"});
        NATIVE_KEYS = Collections.unmodifiableMap(nativeKeys);
    }

    /** Every key with its value (defaults filled in). */
    public final Map<String, Object> values;

    public final CpuSettings cpuSettings;
    public final EmulationSettings settings;
    public final GraphicsSettings graphics;
    public final AudioSettings audio;
    public final AchievementSettings achievements;
    public final NetworkSettings network;
    public final MemoryCardSettings memoryCards;
    public final PatchState patchState;

    /** The built-in defaults. */
    public GameProfile() {
        this(DEFAULTS);
    }

    /** The defaults with the given values over them; unknown keys are dropped. */
    public GameProfile(Map<String, ?> overrides) {
        LinkedHashMap<String, Object> merged = new LinkedHashMap<>(DEFAULTS);
        for (Map.Entry<String, ?> entry : overrides.entrySet()) {
            Object fallback = DEFAULTS.get(entry.getKey());
            if (fallback != null) {
                merged.put(entry.getKey(), coerce(entry.getValue(), fallback));
            }
        }
        this.values = Collections.unmodifiableMap(merged);
        this.cpuSettings = new CpuSettings(bool("iopThread"), bool("mtvu"));
        this.settings = new EmulationSettings(integer("speedPercent"), bool("frameLimiter"), integer("fpsLimit"), integer("frameRateMode"),
                bool("iopThread"), bool("loadTextureReplacements"));
        this.graphics = new GraphicsSettings(text("renderer"), text("gpuDriver"), number("upscaleMultiplier"), integer("aspectRatio"),
                integer("displayFilter"), integer("textureFilter"), bool("hdOverhaul"));
        this.audio = new AudioSettings(integer("volume"), bool("muted"), bool("timeStretch"));
        this.achievements = new AchievementSettings(bool("achievementsEnabled"), bool("hardcore"), integer("notificationsDuration"),
                integer("leaderboardsDuration"), integer("notificationPosition"), integer("overlayPosition"), integer("notificationScale"));
        this.network = new NetworkSettings(bool("networkEnabled"), text("networkMode"), bool("networkHost"), integer("networkPlayer"), text("networkName"));
        this.memoryCards = new MemoryCardSettings(bool("memoryCard1Enabled"), text("memoryCard1Name"), bool("memoryCard2Enabled"), text("memoryCard2Name"));
        this.patchState = new PatchState(bool("patchesModified"));
    }

    /** A value converted to the type of the key's default (JSON gives Integer for 2.0 and so on). */
    private static Object coerce(Object value, Object fallback) {
        if (value == null || value == JSONObject.NULL) {
            return fallback;
        }
        if (fallback instanceof Boolean) {
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        if (fallback instanceof Integer) {
            return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(String.valueOf(value));
        }
        if (fallback instanceof Float) {
            return value instanceof Number ? Float.valueOf(((Number) value).floatValue()) : Float.valueOf(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    private boolean bool(String key) {
        return (Boolean) values.get(key);
    }

    private int integer(String key) {
        return (Integer) values.get(key);
    }

    private float number(String key) {
        return (Float) values.get(key);
    }

    private String text(String key) {
        return (String) values.get(key);
    }

    /** A copy with one key changed. */
    public GameProfile with(String key, Object value) {
        LinkedHashMap<String, Object> changed = new LinkedHashMap<>(values);
        changed.put(key, value);
        return new GameProfile(changed);
    }

    /** A copy with the given keys changed. */
    public GameProfile withAll(Map<String, ?> changes) {
        LinkedHashMap<String, Object> changed = new LinkedHashMap<>(values);
        changed.putAll(changes);
        return new GameProfile(changed);
    }

    /** A copy that takes the given keys' values from another profile. */
    public GameProfile withValuesOf(GameProfile other, String... keys) {
        LinkedHashMap<String, Object> changed = new LinkedHashMap<>(values);
        for (String key : keys) {
            changed.put(key, other.values.get(key));
        }
        return new GameProfile(changed);
    }

    /** This profile as it is to be used: every value of its key's type (it already is). */
    public GameProfile build() {
        return this;
    }

    public CpuSettings cpu() {
        return cpuSettings;
    }

    public EmulationSettings speed() {
        return settings;
    }

    public GraphicsSettings graphics() {
        return graphics;
    }

    public GraphicsSettings rendering() {
        return graphics;
    }

    public AudioSettings audio() {
        return audio;
    }

    /** Every key with its value. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                json.put(entry.getKey(), value instanceof Float ? Double.valueOf(((Float) value).doubleValue()) : value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** A profile from JSON of keys and values; keys it lacks take their defaults. */
    public static GameProfile fromJson(JSONObject json) {
        LinkedHashMap<String, Object> read = new LinkedHashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                read.put(key, json.opt(key));
            }
        }
        return new GameProfile(read);
    }

    /** The keys whose values differ from base, with this profile's values. */
    public JSONObject differencesFrom(GameProfile base) {
        JSONObject json = new JSONObject();
        JSONObject all = toJson();
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (!Objects.equals(entry.getValue(), base.values.get(entry.getKey()))) {
                    json.put(entry.getKey(), all.get(entry.getKey()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Hands every value that the core knows to its settings and commits them. */
    public void apply() {
        for (Map.Entry<String, String[]> entry : NATIVE_KEYS.entrySet()) {
            String[] target = entry.getValue();
            Object value = values.get(entry.getKey());
            String text;
            if (entry.getKey().equals("speedPercent")) {
                text = String.valueOf(((Integer) value) / 100.0f);
            } else {
                text = String.valueOf(value);
            }
            NativeApp.setSetting(target[0], target[1], target[2], text);
        }
        NativeApp.commitSettings();
    }

    /**
     * Writes a game's settings: with storeGameId, the game's stored configuration becomes what
     * profile changes from defaults (none removes it); with liveGameId, the profile is also
     * handed to the running core.
     */
    public static void applyTo(GameProfile profile, GameProfile defaults, String storeGameId, String liveGameId, int flags) {
        if (storeGameId != null) {
            JSONObject differences = profile.differencesFrom(defaults);
            if (differences.length() == 0) {
                GameProfileRepository.delete(storeGameId);
            } else {
                GameProfileRepository.save(storeGameId, differences);
            }
        }
        if (liveGameId != null) {
            profile.apply();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GameProfile && values.equals(((GameProfile) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "GameProfile" + values;
    }

    /** CPU settings: the dedicated IOP thread and the VU thread. */
    public static final class CpuSettings {
        public final boolean dedicatedIop;
        public final boolean threaded;

        public CpuSettings(boolean dedicatedIop, boolean threaded) {
            this.dedicatedIop = dedicatedIop;
            this.threaded = threaded;
        }

        public boolean isThreaded() {
            return threaded;
        }
    }

    /** Speed and emulation settings. */
    public static final class EmulationSettings {
        public final int speedPercent;
        public final boolean frameLimiter;
        public final int fpsLimit;
        public final int frameRateMode;
        public final boolean iopThread;
        public final boolean loadTextureReplacements;

        public EmulationSettings(int speedPercent, boolean frameLimiter, int fpsLimit, int frameRateMode, boolean iopThread, boolean loadTextureReplacements) {
            this.speedPercent = speedPercent;
            this.frameLimiter = frameLimiter;
            this.fpsLimit = fpsLimit;
            this.frameRateMode = frameRateMode;
            this.iopThread = iopThread;
            this.loadTextureReplacements = loadTextureReplacements;
        }

        public int getSpeedPercent() {
            return speedPercent;
        }

        public boolean isFrameLimiterEnabled() {
            return frameLimiter;
        }

        public int getFpsLimit() {
            return fpsLimit;
        }
    }

    /** Renderer, driver, resolution, aspect ratio, filtering and the HD texture overhaul. */
    public static final class GraphicsSettings {
        public final String renderer;
        public final String gpuDriver;
        public final float resolutionScale;
        public final int aspectRatio;
        public final int displayFilter;
        public final int textureFilter;
        public final boolean hdOverhaul;

        public GraphicsSettings(String renderer, String gpuDriver, float resolutionScale, int aspectRatio, int displayFilter, int textureFilter, boolean hdOverhaul) {
            this.renderer = renderer;
            this.gpuDriver = gpuDriver;
            this.resolutionScale = resolutionScale;
            this.aspectRatio = aspectRatio;
            this.displayFilter = displayFilter;
            this.textureFilter = textureFilter;
            this.hdOverhaul = hdOverhaul;
        }

        public String getRenderer() {
            return renderer;
        }

        public String getGpuDriver() {
            return gpuDriver;
        }

        public float getResolutionScale() {
            return resolutionScale;
        }

        public int getAspectRatio() {
            return aspectRatio;
        }

        public int getDisplayFilter() {
            return displayFilter;
        }

        public int getTextureFilter() {
            return textureFilter;
        }

        public boolean isHdTextures() {
            return hdOverhaul;
        }
    }

    /** Output volume, mute and time stretching. */
    public static final class AudioSettings {
        public final int volume;
        public final boolean muted;
        public final boolean timeStretch;

        public AudioSettings(int volume, boolean muted, boolean timeStretch) {
            this.volume = volume;
            this.muted = muted;
            this.timeStretch = timeStretch;
        }

        public int getVolume() {
            return volume;
        }

        public boolean isMuted() {
            return muted;
        }

        public boolean isTimeStretch() {
            return timeStretch;
        }
    }

    /** Achievements: whether they are on, hardcore mode and how notifications show. */
    public static final class AchievementSettings {
        public final boolean enabled;
        public final boolean hardcore;
        public final int notificationsDuration;
        public final int leaderboardsDuration;
        public final int notificationPosition;
        public final int overlayPosition;
        public final int notificationScale;

        public AchievementSettings(boolean enabled, boolean hardcore, int notificationsDuration, int leaderboardsDuration, int notificationPosition,
                int overlayPosition, int notificationScale) {
            this.enabled = enabled;
            this.hardcore = hardcore;
            this.notificationsDuration = notificationsDuration;
            this.leaderboardsDuration = leaderboardsDuration;
            this.notificationPosition = notificationPosition;
            this.overlayPosition = overlayPosition;
            this.notificationScale = notificationScale;
        }
    }

    /** The network adapter: on or off, its mode ("Sockets" or "Local Link"), host role, player number and name. */
    public static final class NetworkSettings {
        public final boolean enabled;
        public final String mode;
        public final boolean host;
        public final int playerNumber;
        public final String label;

        public NetworkSettings(boolean enabled, String mode, boolean host, int playerNumber, String label) {
            this.enabled = enabled;
            this.mode = mode;
            this.host = host;
            this.playerNumber = playerNumber;
            this.label = label;
        }
    }

    /** The two memory card slots: whether each is on and its card file's name. */
    public static final class MemoryCardSettings {
        public final boolean slot1Enabled;
        public final String slot1Name;
        public final boolean slot2Enabled;
        public final String slot2Name;

        public MemoryCardSettings(boolean slot1Enabled, String slot1Name, boolean slot2Enabled, String slot2Name) {
            this.slot1Enabled = slot1Enabled;
            this.slot1Name = slot1Name;
            this.slot2Enabled = slot2Enabled;
            this.slot2Name = slot2Name;
        }
    }

    /** Whether the built-in patch set was changed from its defaults. */
    public static final class PatchState {
        public final boolean modified;

        public PatchState(boolean modified) {
            this.modified = modified;
        }
    }
}
