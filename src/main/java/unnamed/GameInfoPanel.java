/*
 * Renders a game's details panel as one column: a header, label/value rows (title, serial, CRC,
 * region, container, platform, play time, last played, path), settings export/import buttons when
 * a serial exists, then a custom-name row and a cover row. Constructor inputs are read on each
 * render pass. Click handlers are cached in the composer's remembered slots and rebuilt only when
 * a captured input changes. Any missing value is shown as an em dash. Every beginNode is closed by
 * end(true) and every beginGroup by end(false), innermost first.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class GameInfoPanel implements Function2 {
    public final GameEntry item;
    public final Modifier modifier;
    public final String serial;
    public final ActivityResultLauncher onExport;
    public final ActivityResultLauncher onImport;
    public final Context context;
    public final boolean hasCover;
    public final MutableState onRename;
    public final ActivityResultLauncher onCoverChange;
    public final MutableState crc;

    /**
     * Parameter order differs from field order: the fourth argument becomes crc, str becomes
     * serial and z becomes hasCover.
     */
    public GameInfoPanel(GameEntry item, Modifier modifier, String str, MutableState valueState, ActivityResultLauncher function1, ActivityResultLauncher function12, MutableState names, ActivityResultLauncher function13, boolean z, Context context) {
        this.item = item;
        this.modifier = modifier;
        this.serial = str;
        this.crc = valueState;
        this.onExport = function1;
        this.onImport = function12;
        this.onRename = names;
        this.onCoverChange = function13;
        this.hasCover = z;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        Alignment.Vertical style = Alignment.Companion.getCenterVertically();
        // When shouldRun returns false, nothing below runs and skipGroup keeps the previous output
        // instead.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            LayoutPolicy managedColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier modifierComposed = ComposedModifierKt.materializeModifier(composer, modifier);
            LayoutNodes.Constructor.getClass();
            Function0 composeUiNodeFactory = LayoutNodes.Constructor;
            // Creates a new node while inserting and otherwise reuses the existing one; the update
            // calls that follow then set policy, locals, key hash and modifier on whichever node
            // is current.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            Function2 managedColumnMeasurePolicyUpdater = LayoutNodes.SetMeasurePolicy;
            LayoutNodes.set(composer, managedColumnPolicy, managedColumnMeasurePolicyUpdater);
            Function2 scopeUpdater = LayoutNodes.SetResolvedCompositionLocals;
            LayoutNodes.set(composer, compositionLocalScope, scopeUpdater);
            Integer valueOf = compositeKeyHashCode;
            LayoutNodes.setKeyHash(composer, valueOf);
            Function2 materializerUpdater = LayoutNodes.SetCompositeKeyHash;
            LayoutNodes.update(composer, valueOf, materializerUpdater);
            Function2 modifierUpdater = LayoutNodes.SetModifier;
            LayoutNodes.set(composer, modifierComposed, modifierUpdater);

            String title = this.item.title;
            // Every localized lookup in this method is preceded by ensureLoaded.
            Translations.ensureLoaded();
            SectionHeader.draw(title, Translations.get("scope.game"), null, composer, 0, 4);
            SpacerKt.Spacer(SizeKt.height(modifier, 10.0F), composer, 0);

            Translations.ensureLoaded();
            String summary = Translations.get("info.title");
            String title2 = this.item.title;
            Modifier mod1 = this.modifier;
            InfoRow.draw(summary, title2, mod1, composer, 0);

            Translations.ensureLoaded();
            String label2 = Translations.get("info.serial");
            String serial2 = this.serial;
            // Only null becomes a dash; an empty serial is shown as an empty value.
            InfoRow.draw(label2, serial2 != null ? serial2 : "\u2014", mod1, composer, 0);

            Translations.ensureLoaded();
            String label3 = Translations.get("info.crc");
            // crc is read on every pass, so the row follows the value the state currently holds.
            String value = (String) this.crc.getValue();
            InfoRow.draw(label3, value == null ? "\u2014" : value, mod1, composer, 0);

            Translations.ensureLoaded();
            String label4 = Translations.get("info.region");
            String region = this.item.serial;
            String regionName;
            if (region != null) {
                // Locale.ROOT keeps the upper-casing independent of the device locale; with
                // hyphens removed, "slus-01234" becomes "SLUS01234" and maps to NTSC-U.
                String upper = region.toUpperCase(Locale.ROOT);
                upper.getClass();
                // The region follows from the prefix of the product code
                String code = StringsKt.replace(upper, "-", "", false);
                if (StringsKt.startsWith(code, "SLUS", false) || StringsKt.startsWith(code, "SCUS", false)
                        || StringsKt.startsWith(code, "PUPX", false)) {
                    regionName = "NTSC-U (USA)";
                } else if (StringsKt.startsWith(code, "SLES", false) || StringsKt.startsWith(code, "SCES", false)
                        || StringsKt.startsWith(code, "SLED", false)) {
                    regionName = "PAL (Europe)";
                } else if (StringsKt.startsWith(code, "SLPS", false) || StringsKt.startsWith(code, "SLPM", false)
                        || StringsKt.startsWith(code, "SCPS", false) || StringsKt.startsWith(code, "PSXC", false)) {
                    regionName = "NTSC-J (Japan)";
                } else if (StringsKt.startsWith(code, "SLKA", false) || StringsKt.startsWith(code, "SCKA", false)) {
                    regionName = "NTSC-K (Korea)";
                } else {
                    regionName = "\u2014";
                }
            } else {
                regionName = "\u2014";
            }
            InfoRow.draw(label4, regionName, mod1, composer, 0);

            Translations.ensureLoaded();
            String label5 = Translations.get("info.container");
            String container = this.item.format;
            // A whitespace-only container is treated as missing, so it also shows a dash.
            if (StringsKt.isBlank(container)) {
                container = null;
            }
            InfoRow.draw(label5, container == null ? "\u2014" : container, mod1, composer, 0);

            Translations.ensureLoaded();
            // The raw enum constant name is displayed; it is not localized.
            InfoRow.draw(Translations.get("info.platform"), this.item.platform.name(), mod1, composer, 0);

            Translations.ensureLoaded();
            String label = Translations.get("info.playTime");
            PlaytimeTracker tracker = PlaytimeTracker.INSTANCE;
            long playSeconds;
            // Seconds are read from preferences under "playtime.secs." plus the serial; a null or
            // empty serial gives 0 without any preferences read.
            if (serial2 != null) {
                String secondsKey;
                if (serial2.length() > 0) {
                    secondsKey = serial2;
                } else {
                    secondsKey = null;
                }
                if (secondsKey != null) {
                    EmulatorApplication.Companion.getClass();
                    playSeconds = AppHelper.preferences().getLong("playtime.secs.".concat(secondsKey), 0L);
                } else {
                    playSeconds = 0L;
                }
            } else {
                playSeconds = 0L;
            }
            String playTime;
            if (playSeconds <= 0L) {
                playTime = "";
            } else {
                // Example: 3725 s gives hours 1 and minutes 125/60 = 2, so "1h 2m"; 125 s gives
                // "2m" with the seconds dropped; 45 s gives "45s".
                long hours = playSeconds / 3600L;
                long minutes = playSeconds % 3600L / 60L;
                if (hours > 0L) {
                    playTime = hours + "h " + minutes + "m";
                } else if (minutes > 0L) {
                    playTime = minutes + "m";
                } else {
                    playTime = playSeconds + "s";
                }
            }
            // Zero or negative totals leave playTime empty, which shows a dash.
            InfoRow.draw(label, playTime.length() == 0 ? "\u2014" : playTime, mod1, composer, 0);

            Translations.ensureLoaded();
            String lastPlayedLabel = Translations.get("info.lastPlayed");
            long lastPlayed;
            if (serial2 != null) {
                String lastKey;
                if (serial2.length() > 0) {
                    lastKey = serial2;
                } else {
                    lastKey = null;
                }
                if (lastKey != null) {
                    EmulatorApplication.Companion.getClass();
                    // The stored value, under "playtime.last." plus the serial, is used as epoch
                    // milliseconds for Date.
                    lastPlayed = AppHelper.preferences().getLong("playtime.last.".concat(lastKey), 0L);
                } else {
                    lastPlayed = 0L;
                }
            } else {
                lastPlayed = 0L;
            }
            String lastPlayedText;
            if (lastPlayed <= 0L) {
                lastPlayedText = "";
            } else {
                // A new formatter is built on each pass using the current default locale, so the
                // month name follows the device language.
                lastPlayedText = new SimpleDateFormat("MMM d, yyyy HH:mm", Locale.getDefault()).format(new Date(lastPlayed));
                lastPlayedText.getClass();
            }
            InfoRow.draw(lastPlayedLabel, lastPlayedText.length() == 0 ? "\u2014" : lastPlayedText, mod1, composer, 0);

            Translations.ensureLoaded();
            String pathLabel = Translations.get("info.path");
            String pathText = this.item.path.toString();
            pathText.getClass();
            InfoRow.draw(pathLabel, pathText, mod1, composer, 0);

            Object empty1 = Composer.Companion.getEmpty();
            // The settings row exists only for a non-null serial; the else branch opens an empty
            // group under a different key, and both branches share the end(false) below.
            if (serial2 != null) {
                composer.startReplaceGroup(-760464633);
                SpacerKt.Spacer(SizeKt.height(modifier, 14.0F), composer, 0);
                // Row children are spaced 8 apart and aligned with the centered value captured in
                // style.
                LayoutPolicy settingsRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0F), style, composer, 6);
                int compositeKeyHashCode3 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap compositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierComposed1 = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNodeFactory);
                } else {
                    composer.useNode();
                }
                LayoutNodes.set(composer, settingsRowPolicy, managedColumnMeasurePolicyUpdater);
                LayoutNodes.set(composer, compositionLocalScope2, scopeUpdater);
                LayoutNodes.setKeyHash(composer, compositeKeyHashCode3);
                LayoutNodes.set(composer, modifierComposed1, modifierUpdater);

                ActivityResultLauncher exportCallback = this.onExport;
                // The non-short-circuit | makes both change checks run on every pass; the export
                // action captures the callback and the serial.
                boolean exportChanged = composer.changedInstance(exportCallback) | composer.changed(serial2);
                Object exportAction = composer.rememberedValue();
                if (exportChanged || exportAction == empty1) {
                    exportAction = new SwitchedTask(26, exportCallback, serial2);
                    composer.updateRememberedValue(exportAction);
                }
                Function0 onExportClick = (Function0) exportAction;
                ActivityResultLauncher importCallback = this.onImport;
                // The import action captures only the callback, so a serial change does not
                // rebuild it.
                boolean importChanged = composer.changedInstance(importCallback);
                Object importAction = composer.rememberedValue();
                if (importChanged || importAction == empty1) {
                    importAction = new MimeTypeLauncher(importCallback, 9);
                    composer.updateRememberedValue(importAction);
                }
                Function0 onImportClick = (Function0) importAction;
                ButtonKt.Button(onExportClick, FocusTags.tag(modifier, "info.exportSettings", null, onExportClick, null, null, null, 122), false, null, null, null,
                        null, null, InfoContents.exportContent, composer, 805306368, 508);
                ButtonKt.Button(onImportClick, FocusTags.tag(modifier, "info.importSettings", null, onImportClick, null, null, null, 122), false, null, null, null,
                        null, null, InfoContents.importContent, composer, 805306368, 508);
                // Closes the row node; the next end(false) closes the group opened in either
                // branch.
                composer.endNode();
            } else {
                composer.startReplaceGroup(-767522434);
            }
            composer.endReplaceGroup();

            SpacerKt.Spacer(SizeKt.height(modifier, 14.0F), composer, 0);
            Translations.ensureLoaded();
            String customNameLabel = Translations.get("info.customName.label");
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            // Label style and color come from the typography and palette locals read through the
            // composer.
            TextStyle customNameStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            long labelColor = InfoRow.labelColor;
            TextKt.Text(customNameLabel, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, customNameStyle, composer, 0, 0, 131066);
            SpacerKt.Spacer(SizeKt.height(modifier, 6.0F), composer, 0);
            // The store is loaded before nameFor is asked for this item's key.
            CustomNames.store.load();
            // A null customName means no custom name is set; it chooses the button label and
            // whether the clear button appears.
            String customName = CustomNames.nameFor(this.item.identifier());
            LayoutPolicy nameRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0F), style, composer, 6);
            int nameRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier nameRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, nameRowPolicy, managedColumnMeasurePolicyUpdater);
            LayoutNodes.set(composer, nameRowLocals, scopeUpdater);
            LayoutNodes.setKeyHash(composer, nameRowKeyHash);
            LayoutNodes.set(composer, nameRowModifier, modifierUpdater);
            // The rename action captures the current custom name and the item, so it is rebuilt
            // whenever either changes.
            boolean renameChanged = composer.changed(customName) | composer.changedInstance(this.item);
            Object renameAction = composer.rememberedValue();
            if (renameChanged || renameAction == empty1) {
                renameAction = new TripleTask(14, this.onRename, customName, this.item);
                composer.updateRememberedValue(renameAction);
            }
            Function0 onRenameClick = (Function0) renameAction;
            String renameLabelKey = customName != null ? "info.customName.change" : "info.customName.set";
            Translations.ensureLoaded();
            // The button shows the current custom name through LabelContent, with its
            // accessibility label taken from renameLabelKey.
            ButtonKt.Button(onRenameClick, FocusTags.tag(modifier, "info.customName", null, onRenameClick, null, null, Translations.get(renameLabelKey), 58), false, null, null, null, null, null,
                    InfoContents.rememberLambda(-510462226, new ButtonLabel(customName != null ? customName : Translations.get("info.customName.set")), composer), composer, 805306368, 508);
            // The clear button appears only when a custom name exists; ItemTask captures just the
            // item.
            if (customName != null) {
                composer.startReplaceGroup(-1350308036);
                boolean clearChanged = composer.changedInstance(this.item);
                Object clearAction = composer.rememberedValue();
                if (clearChanged || clearAction == empty1) {
                    clearAction = new ItemTask(19, this.item);
                    composer.updateRememberedValue(clearAction);
                }
                Function0 onClearClick = (Function0) clearAction;
                ButtonKt.Button(onClearClick, FocusTags.tag(modifier, "info.customName.clear", null, onClearClick, null, null, null, 122), false, null,
                        null, null, null, null, InfoContents.clearNameContent, composer, 805306368, 508);
            } else {
                composer.startReplaceGroup(-1359785790);
            }
            composer.endReplaceGroup();
            // Closes the name row node after its inner group.
            composer.endNode();

            SpacerKt.Spacer(SizeKt.height(modifier, 14.0F), composer, 0);
            Translations.ensureLoaded();
            String coverLabel = Translations.get("info.cover.label");
            TextStyle coverLabelStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            TextKt.Text(coverLabel, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, coverLabelStyle, composer, 0, 0, 131066);
            SpacerKt.Spacer(SizeKt.height(modifier, 6.0F), composer, 0);
            LayoutPolicy coverRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0F), style, composer, 6);
            int coverRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap coverRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier coverRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, coverRowPolicy, managedColumnMeasurePolicyUpdater);
            LayoutNodes.set(composer, coverRowLocals, scopeUpdater);
            LayoutNodes.setKeyHash(composer, coverRowKeyHash);
            LayoutNodes.set(composer, coverRowModifier, modifierUpdater);
            ActivityResultLauncher coverCallback = this.onCoverChange;
            boolean coverChanged = composer.changedInstance(coverCallback);
            Object coverAction = composer.rememberedValue();
            if (coverChanged || coverAction == empty1) {
                // The cover action wraps the cover callback with mode 8, while the import action
                // uses mode 9.
                coverAction = new MimeTypeLauncher(coverCallback, 8);
                composer.updateRememberedValue(coverAction);
            }
            Function0 onCoverClick = (Function0) coverAction;
            Translations.ensureLoaded();
            String coverButtonLabel = Translations.get("info.cover.label");
            // hasCover decides both the flag passed to the button content and whether the
            // remove-cover button is emitted.
            boolean hasCover = this.hasCover;
            ButtonKt.Button(onCoverClick, FocusTags.tag(modifier, "info.cover", null, onCoverClick, null, null, coverButtonLabel, 58), false, null, null,
                    null, null, null, InfoContents.rememberLambda(-871890089, new ButtonLabel(Translations.get(hasCover ? "info.cover.change" : "info.cover.set")), composer), composer, 805306368, 508);
            if (hasCover) {
                composer.startReplaceGroup(1485393488);
                Context context = this.context;
                // The remove action captures the context and the item, so it is rebuilt if either
                // instance changes.
                boolean removeChanged = composer.changedInstance(context) | composer.changedInstance(this.item);
                Object removeAction = composer.rememberedValue();
                if (removeChanged || removeAction == empty1) {
                    removeAction = new SwitchedTask(24, context, this.item);
                    composer.updateRememberedValue(removeAction);
                }
                Function0 onRemoveClick = (Function0) removeAction;
                ButtonKt.Button(onRemoveClick, FocusTags.tag(modifier, "info.removeCover", null, onRemoveClick, null, null, null, 122), false, null, null,
                        null, null, null, InfoContents.removeCoverContent, composer, 805306368, 508);
            } else {
                composer.startReplaceGroup(1474852217);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Closes the outer column opened at the start of the render.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
