/*
 * Keeps the pad settings as a single PadState in state, replacing it through PadState.copy on
 * every change instead of mutating it. Setters write preferences through PadPrefs, then
 * refreshState rereads rumble, multitap, stick and device data, bumps the revision counter and
 * launches a SaveTask, while resetState stops any key capture first. overrideProfileId decides,
 * per port, whether settings are read and written under the active slot's id or globally.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PadSettingsViewModel extends AndroidViewModel {

  public final MutableState state;

  public PadSettingsViewModel(Application app) {
    super(app);
    app.getClass();

    Map sentinel = MapsKt.emptyMap();
    ButtonLayout bl = ButtonLayout.Buttons;

    List tv = CollectionsKt.emptyList();

    this.state = SnapshotStateKt.mutableStateOf(new PadState(0, bl, null, 0, true, false, false, false, tv, sentinel, tv, null), SnapshotStateKt.structuralEqualityPolicy());
  }

  /**
   * Returns false without touching prefs when no profile is selected; otherwise binds the key,
   * ends capture and bumps the revision, e.g. 4 becomes 5.
   */
  public final boolean applyMapping(int action) {
    PadProfile profile = ((PadState)this.state.getValue()).profile;
    if (profile == null) {
      return false;
    }

    int p0 = ((PadState)this.state.getValue()).port;
    String s = overrideProfileId(((PadState)this.state.getValue()).port);

    PadPrefs.bindKey(profile, action, p0, s);

    PadPrefs.capturing.setValue(false);
    PadPrefs.capturedKey.setValue(null);

    MutableState stateHolder = this.state;
    int pc = ((PadState)stateHolder.getValue()).revision;
    stateHolder.setValue(PadState.copy((PadState)stateHolder.getValue(), 0, null, null, pc + 1, false, false, false, false, null, null, null, null, 2035));
    return true;
  }

  @Override
  public final void onCleared() {
    // Stops any key capture when the model is discarded.
    resetState();
  }

  public final void refreshState() {
    MutableState stateHolder = this.state;

    PadState current = (PadState)stateHolder.getValue();
    int pc = ((PadState)stateHolder.getValue()).revision;
    PadPrefs prefs = PadPrefs.INSTANCE;

    // Rumble defaults to true when the preference is missing.
    boolean rumble = SettingsHelper.getBoolean(EmulatorApplication.Companion, "pad.rumble.enabled", true);
    boolean mt = PadPrefs.isEnabled("pad.multitap.enabled");
    boolean dpadLeft = prefs.currentConfig().dpadAsLeftStick;
    boolean connected = PadDevices.isConnected();
    List devices = PadDevices.devices();
    // Copies the assignments into a new map, so the published state holds its own map rather than
    // the cache's.
    Map profiles = new LinkedHashMap<>(PadDevices.assignments);
    PadState newState = PadState.copy(current, 0, null, null, pc + 1, rumble, mt, dpadLeft, connected, devices, profiles, null, null, 3079);

    stateHolder.setValue(newState);
    SaveTask saveTask = new SaveTask(this, null, 3);
    Object saveScope = ViewModelKt.getViewModelScope(this);
    // Every refresh also starts a save in the view model scope.
    BuildersKt.launch((CoroutineScope) saveScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveTask);
  }


  public final void resetState() {
    PadPrefs.capturing.setValue(false);
    PadPrefs.capturedKey.setValue(null);
    MutableState stateHolder = this.state;
    stateHolder.setValue(PadState.copy((PadState)stateHolder.getValue(), 0, null, null, 0, false, false, false, false, null, null, null, null, 4091));

  }

  public final void setButtonLayout(ButtonLayout layout) {
    // Capture is stopped before the layout changes.
    resetState();
    MutableState stateHolder = this.state;
    PadState s = (PadState)stateHolder.getValue();
    PadState newState = PadState.copy(s, 0, layout, null, 0, false, false, false, false, null, null, null, null, 4093);
    stateHolder.setValue(newState);
  }

  public final void setDpadAsLeftStick(boolean enabled) {
    // The value is written under the active profile's scope only if that profile already stores
    // this key; otherwise p0 stays null and the global key is written.
    String profileId = PadPrefs.activeProfileId();
    String k = "pad.dpadAsLeftStick";
    String p0 = null;
    if (profileId != null) {
      String q = profileId;
      EmulatorApplication.Companion.getClass();

      SharedPreferences preferences = AppHelper.preferences();
      String scope = PadPrefs.scopedKey(q, k);
      if (preferences.contains(scope)) {
        p0 = q;
      }
    }

    SharedPreferences.Editor editor = LayoutHelpers.getSharedPrefsEditor(EmulatorApplication.Companion);

    editor.putBoolean(PadPrefs.keyFor(k, p0), enabled).apply();

    // The cached config is dropped before refreshState reads currentConfig().
    PadPrefs.cachedConfig = null;
    refreshState();
  }

  public final void setMultitapEnabled(boolean enabled) {
    String prefix = PadPrefs.activeProfileId();
    String k = "pad.multitap.enabled";
    String p1 = null;
    // Same scoping rule as the d-pad setting: per profile only when that profile already has the
    // key.
    if (prefix != null) {
      String name = prefix;
      EmulatorApplication.Companion.getClass();
      SharedPreferences configCache = AppHelper.preferences();
      String key = PadPrefs.scopedKey(name, k);
      boolean exists = configCache.contains(key);
      if (exists) {
        p1 = name;
      }
    }

    PadPrefs.setMultitap(p1, enabled);

    refreshState();
  }

  public final void setPort(int port) {
    resetState();
    MutableState stateHolder = this.state;
    PadState s = (PadState)stateHolder.getValue();
    // Only ports 0 and 1 are allowed: 5 clamps to 1 and -2 to 0.
    int clamped = RangesKt.coerceIn(port, 0, 1);
    PadState newState = PadState.copy(s, clamped, null, null, 0, false, false, false, false, null, null, null, null, 4094);
    stateHolder.setValue(newState);
  }


  // Returns the active slot's id when it has per-slot pad settings for the port, else null.
  public static String overrideProfileId(int port) {
    Slot current = (Slot) Singletons.currentSlot(EmulatorApplication.Companion);
    String p1 = null;
    if (current != null) {
      String p0 = current.id();
      if (p0 != null) {
        // A null or empty slot id returns null without reading preferences.
        if (p0.length() != 0) {
          List profiles = PadPrefs.profiles;
          if (profiles != null && !profiles.isEmpty()) {
            // Checks stop at the first key found, in this order: each profile's mapping, left
            // stick mode, right stick mode, then every StickMode key with left true and then
            // false.
            Iterator iter = profiles.iterator();
            while (iter.hasNext()) {
              Object profileObj = iter.next();
              PadProfile profile = (PadProfile)profileObj;
              EmulatorApplication.Companion.getClass();
              SharedPreferences configCache = AppHelper.preferences();

              String key = PadPrefs.scopedKey(p0, PadPrefs.portPrefix(port) + "pad.map." + profile.id);
              boolean exists = configCache.contains(key);
              if (exists) {
                return p0;
              }
            }
          }

          EmulatorApplication.Companion.getClass();
          SharedPreferences configCache2 = AppHelper.preferences();
          String k1 = "pad.lstick.mode";
          String suffix = PadPrefs.portPrefix(port);
          String key = PadPrefs.scopedKey(p0, suffix + k1);
          boolean exists2 = configCache2.contains(key);
          if (exists2) {
            return p0;
          }

          SharedPreferences configCache3 = AppHelper.preferences();
          String k2 = "pad.rstick.mode";
          String suffix2 = PadPrefs.portPrefix(port);
          String key2 = PadPrefs.scopedKey(p0, suffix2 + k2);
          boolean exists3 = configCache3.contains(key2);
          if (exists3) {
            return p0;
          }

          boolean[] flags = {true, false};
          for (boolean left : flags) {
            StickMode[] values = StickMode.values();
            for (StickMode mode : values) {

              EmulatorApplication.Companion.getClass();
              SharedPreferences configCache4 = AppHelper.preferences();
              String k3 = PadPrefs.stickKey(left, mode, port);
              String key3 = PadPrefs.scopedKey(p0, k3);
              boolean exists4 = configCache4.contains(key3);
              if (exists4) {
                return p0;
              }
            }
          }

          p1 = null;
        }
      }
    }
    return p1;
  }
}
