/*
 * Navigation feedback of the menus and the menu sound pack. post stores an event in pendingEvent
 * (Compose state whose policy never treats two values as equal, so the UI reacts to every post)
 * and plays its sound (NAV the move sound, PAGE the page sound). enabled says whether menu sounds
 * play (preference ui.menuSfx.enabled); packName is the name of the user's pack (preference
 * ui.menuSfx.packName), or null for the bundled one. load reads every MenuSound of the pack (a
 * user file in the menusfx folder, else the bundled asset) into a SoundPool; unload releases it;
 * play plays one sound while sounds are on, loading the pack first when none is loaded.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;
import java.util.EnumMap;

public final class NavigationEvents {
    public static final MutableState pendingEvent = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
    public static final MutableState packName = SnapshotStateKt.mutableStateOf(stored("ui.menuSfx.packName"), SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState enabled = SnapshotStateKt.mutableStateOf(storedEnabled(), SnapshotStateKt.structuralEqualityPolicy());

    static SoundPool pool;
    private static final EnumMap<MenuSound, Integer> loaded = new EnumMap<>(MenuSound.class);

    private NavigationEvents() {
    }

    private static String stored(String key) {
        try {
            return AppHelper.prefs().getString(key, null);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Boolean storedEnabled() {
        try {
            return AppHelper.prefs().getBoolean("ui.menuSfx.enabled", true);
        } catch (RuntimeException e) {
            return Boolean.TRUE;
        }
    }

    public static synchronized void load(Context context) {
        unload();
        SoundPool next = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        File dir = new File(context.getFilesDir(), "menusfx");
        for (MenuSound sound : MenuSound.entries) {
            try {
                File custom = new File(dir, sound.fileName);
                int id;
                if (packName.getValue() != null && custom.isFile()) {
                    id = next.load(custom.getAbsolutePath(), 1);
                } else {
                    try (AssetFileDescriptor asset = context.getAssets().openFd("menusfx/" + sound.fileName)) {
                        id = next.load(asset, 1);
                    }
                }
                loaded.put(sound, id);
            } catch (Exception e) {
                Log.w("NavigationEvents", "menu sound " + sound.fileName + " unavailable: " + e.getMessage());
            }
        }
        pool = next;
    }

    public static synchronized void unload() {
        if (pool != null) {
            pool.release();
            pool = null;
        }
        loaded.clear();
    }

    public static void post(NavigationEvent event) {
        pendingEvent.setValue(event);
        play(event == NavigationEvent.PAGE ? MenuSound.PAGE : MenuSound.MOVE);
    }

    public static synchronized void play(MenuSound sound) {
        if (!(Boolean) enabled.getValue()) {
            return;
        }
        if (pool == null) {
            load(AppHelper.context());
            Integer first = loaded.get(sound);
            if (first != null) {
                pool.setOnLoadCompleteListener((p, sampleId, status) -> {
                    if (status == 0 && sampleId == first) {
                        p.play(sampleId, 1f, 1f, 1, 0, 1f);
                    }
                });
            }
            return;
        }
        Integer id = loaded.get(sound);
        if (id != null) {
            pool.play(id, 1f, 1f, 1, 0, 1f);
        }
    }
}
