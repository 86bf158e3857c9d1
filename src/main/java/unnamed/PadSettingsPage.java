/*
 * The PAD SETTINGS page of the settings screen (its button is on the CONTROLS page): a host that
 * joins the first-commit pad settings, which no screen opened, to the settings pages. It keeps one
 * PadSettingsViewModel while it shows (refreshState reads the settings and starts its SaveTask;
 * onCleared discards it when the page goes) and draws the view model's settings as the settings
 * pages draw theirs: the port chooser, the multitap and d-pad-as-left-stick switches, rumble, the
 * connected devices (a tap clears a device's port, SwitchedTask case 18), and per control its key
 * (a tap starts the key capture; the next key pressed, PadPrefs.capturedKey, is bound through
 * applyMapping), its reset (SwitchedTask case 15) and its PadToggle switches (trigger pressure,
 * turbo, latch) for the port; then the presets: the port's mapping saved under a typed name
 * (SwitchedTask case 17) and each saved preset applied to the port (SwitchedTask case 16).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PadSettingsPage {
    private static final String[] TOGGLES = {"pad.triggerPressure", "pad.turbo", "pad.latch"};

    private PadSettingsPage() {
    }

    /** The page's name, which is also its title and the label of its button. */
    public static String title() {
        return Translations.get("pad.settings.open");
    }

    private static String onOff(String key, boolean on) {
        return Translations.get(key) + ": " + Translations.get(on ? "common.on" : "common.off");
    }

    private static Function0<Unit> action(Runnable body) {
        return () -> {
            body.run();
            return Unit.INSTANCE;
        };
    }

    public static void Content(Composer parent, int changed) {
        Composer composer = parent.startRestartGroup(-1348026101);
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            PadSettingsViewModel created = new PadSettingsViewModel((Application) context.getApplicationContext());
            created.refreshState();
            slot = created;
            composer.updateRememberedValue(slot);
        }
        PadSettingsViewModel model = (PadSettingsViewModel) slot;
        Object presetSlot = composer.rememberedValue();
        if (presetSlot == Composer.Companion.getEmpty()) {
            presetSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(presetSlot);
        }
        MutableState presetName = (MutableState) presetSlot;
        // Leaving the page discards its model, which stops a key capture (onCleared).
        EffectsKt.DisposableEffect(model, scope -> (DisposableEffectResult) model::onCleared, composer, 0);
        PadState state = (PadState) model.state.getValue();
        Object captured = PadPrefs.capturedKey.getValue();
        if (captured != null) {
            EffectsKt.SideEffect(action(() -> model.applyMapping((Integer) captured)), composer, 0);
        }
        List ports = CollectionsKt.listOf(new Pair("1", 0), new Pair("2", 1));
        PersonaSettingsUiKt.drawOptionChooser(Translations.get("pad.port"), ports, state.port, true, port -> {
            model.setPort((Integer) port);
            return Unit.INSTANCE;
        }, composer, 0);
        PersonaSettingsUiKt.drawActionButton(onOff("pad.multitap", state.multitap), true, false, action(() -> model.setMultitapEnabled(!state.multitap)), composer, 0, 4);
        PersonaSettingsUiKt.drawActionButton(onOff("pad.dpadAsLeftStick", state.dpadAsLeftStick), true, false, action(() -> model.setDpadAsLeftStick(!state.dpadAsLeftStick)), composer, 0, 4);
        PersonaSettingsUiKt.drawBodyText(0, composer, onOff("pad.rumble", state.rumble));
        if (state.devices.isEmpty()) {
            PersonaSettingsUiKt.drawBodyText(0, composer, Translations.get("pad.devices.none"));
        }
        for (Object device : state.devices) {
            Object port = state.assignments.get(device);
            PersonaSettingsUiKt.drawActionButton(port == null ? (String) device : device + ": " + Translations.get("pad.port") + " " + ((Integer) port + 1), port != null, false, new SwitchedTask(18, model, new PadDeviceRow((String) device)), composer, 0, 4);
        }
        SharedPreferences preferences = AppHelper.preferences();
        boolean capturing = (Boolean) PadPrefs.capturing.getValue();
        for (Object item : PadPrefs.profiles) {
            PadProfile control = (PadProfile) item;
            String key = capturing && control == state.profile ? Translations.get("pad.capture") : String.valueOf(PadPrefs.keyCodeOf(control, state.port, PadSettingsViewModel.overrideProfileId(state.port)));
            PersonaSettingsUiKt.drawActionButton(control.label + ": " + key, true, capturing && control == state.profile, action(() -> {
                model.state.setValue(PadState.copy((PadState) model.state.getValue(), 0, null, control, 0, false, false, false, false, null, null, null, null, 4091));
                PadPrefs.capturing.setValue(true);
            }), composer, 0, 0);
            PersonaSettingsUiKt.drawActionButton(control.label + " " + Translations.get("pad.reset"), true, false, new SwitchedTask(15, model, control), composer, 0, 4);
            for (int variant = 0; variant < TOGGLES.length; variant++) {
                MutableState on = SnapshotStateKt.mutableStateOf(preferences.getBoolean(PadPrefs.portPrefix(state.port) + TOGGLES[variant] + "." + control.id, false), SnapshotStateKt.structuralEqualityPolicy());
                PersonaSettingsUiKt.drawActionButton(control.label + " " + onOff(TOGGLES[variant], (Boolean) on.getValue()), true, false, new PadToggle(on, control, SnapshotIntStateKt.mutableIntStateOf(state.port), variant), composer, 0, 4);
            }
        }
        PersonaSettingsUiKt.drawBodyText(6, composer, Translations.get("pad.preset.name"));
        BasicTextFieldKt.BasicTextField((String) presetName.getValue(), text -> {
            presetName.setValue(text);
            return Unit.INSTANCE;
        }, Modifier.Companion, true, false, null, null, null, true, 1, 1, null, null, null, null, null, composer, 0, 0, 0);
        PersonaSettingsUiKt.drawActionButton(Translations.get("pad.preset.save"), true, false, new SwitchedTask(17, model, presetName), composer, 0, 4);
        for (Object name : PadPrefs.presetNames()) {
            PersonaSettingsUiKt.drawActionButton(Translations.get("pad.preset.apply") + " " + name, true, false, new SwitchedTask(16, model, name), composer, 0, 4);
        }
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope((c, i) -> {
                Content(c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
