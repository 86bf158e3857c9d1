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
import java.util.LinkedHashMap;
import java.util.Locale;

public final class GameInfoPanel implements m71 {
    public final GameItem item;
    public final c40 modifier;
    public final String serial;
    public final Callback onExport;
    public final Callback onImport;
    public final Context context;
    public final boolean hasCover;
    public final LazyHolder onRename;
    public final Callback onCoverChange;
    public final ValueState crc;

    /**
     * Parameter order differs from field order: the fourth argument becomes crc, str becomes
     * serial and z becomes hasCover.
     */
    public GameInfoPanel(GameItem item, c40 modifier, String str, LazyHolder valueState, Callback function1, Callback function12, LazyHolder names, Callback function13, boolean z, Context context) {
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
    public final Object render(Object obj, Object obj2) {
        j91 composer = (j91) obj;
        int i = (Integer) obj2;
        RowAlignment style = GameProfileRepository.centered;
        // When shouldRun returns false, nothing below runs and skipGroup keeps the previous output
        // instead.
        if (composer.shouldRun(i & 1, (i & 3) != 2)) {
            ColumnPolicy managedColumnPolicy = ColumnPolicies.create(Controls.topArrangement, GameProfileRepository.leading, composer, 0);
            int compositeKeyHashCode = Long.hashCode(composer.keyHash);
            LocalValues compositionLocalScope = composer.locals();
            BaseModifier modifier = BaseModifier.INSTANCE;
            ComponentHost modifierComposed = CoroutineLauncher.materialize(composer, modifier);
            NodeContract.Companion.getClass();
            NodeFactory composeUiNodeFactory = NodeOps.factory;
            // Creates a new node while inserting and otherwise reuses the existing one; the update
            // calls that follow then set policy, locals, key hash and modifier on whichever node
            // is current.
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeSetter managedColumnMeasurePolicyUpdater = NodeOps.setPolicy;
            Nodes.update(managedColumnMeasurePolicyUpdater, composer, managedColumnPolicy);
            NodeSetter scopeUpdater = NodeOps.setLocals;
            Nodes.update(scopeUpdater, composer, compositionLocalScope);
            Integer valueOf = compositeKeyHashCode;
            NodeSetter compositeKeyHashCodeUpdater = NodeOps.setKeyHash;
            Nodes.update(compositeKeyHashCodeUpdater, composer, valueOf);
            KeyHashApplier materializerUpdater = NodeOps.applyKeyHash;
            Nodes.apply(composer, materializerUpdater);
            NodeSetter modifierUpdater = NodeOps.setModifier;
            Nodes.update(modifierUpdater, composer, modifierComposed);

            String title = this.item.title;
            LinkedHashMap map = StringTable.entries;
            // Every localized lookup in this method is preceded by ensureLoaded.
            GameListItem.ensureLoaded();
            EmptyIterables.sectionHeader(title, GameListItem.get("scope.game"), null, composer, 0, 4);
            UndubUtils.addSpacer(composer, Sizing.height(modifier, 10.0F));

            GameListItem.ensureLoaded();
            String summary = GameListItem.get("info.title");
            String title2 = this.item.title;
            c40 mod1 = this.modifier;
            ResultUtils.infoRow(summary, title2, mod1, composer, 0);

            GameListItem.ensureLoaded();
            String label2 = GameListItem.get("info.serial");
            String serial2 = this.serial;
            // Only null becomes a dash; an empty serial is shown as an empty value.
            ResultUtils.infoRow(label2, serial2 != null ? serial2 : "\u2014", mod1, composer, 0);

            GameListItem.ensureLoaded();
            String label3 = GameListItem.get("info.crc");
            // crc is read on every pass, so the row follows the value the state currently holds.
            String value = (String) this.crc.getValue();
            ResultUtils.infoRow(label3, value == null ? "\u2014" : value, mod1, composer, 0);

            GameListItem.ensureLoaded();
            String label4 = GameListItem.get("info.region");
            String region = this.item.productCode;
            String regionName;
            if (region != null) {
                // Locale.ROOT keeps the upper-casing independent of the device locale; with
                // hyphens removed, "slus-01234" becomes "SLUS01234" and maps to NTSC-U.
                String upper = region.toUpperCase(Locale.ROOT);
                upper.getClass();
                // The region follows from the prefix of the product code
                String code = _FallbackStyles.replace(upper, "-", "");
                if (_FallbackStyles.startsWith(code, "SLUS", false) || _FallbackStyles.startsWith(code, "SCUS", false)
                        || _FallbackStyles.startsWith(code, "PUPX", false)) {
                    regionName = "NTSC-U (USA)";
                } else if (_FallbackStyles.startsWith(code, "SLES", false) || _FallbackStyles.startsWith(code, "SCES", false)
                        || _FallbackStyles.startsWith(code, "SLED", false)) {
                    regionName = "PAL (Europe)";
                } else if (_FallbackStyles.startsWith(code, "SLPS", false) || _FallbackStyles.startsWith(code, "SLPM", false)
                        || _FallbackStyles.startsWith(code, "SCPS", false) || _FallbackStyles.startsWith(code, "PSXC", false)) {
                    regionName = "NTSC-J (Japan)";
                } else if (_FallbackStyles.startsWith(code, "SLKA", false) || _FallbackStyles.startsWith(code, "SCKA", false)) {
                    regionName = "NTSC-K (Korea)";
                } else {
                    regionName = "\u2014";
                }
            } else {
                regionName = "\u2014";
            }
            ResultUtils.infoRow(label4, regionName, mod1, composer, 0);

            GameListItem.ensureLoaded();
            String label5 = GameListItem.get("info.container");
            String container = this.item.container;
            // A whitespace-only container is treated as missing, so it also shows a dash.
            if (TextUtils.isBlank(container)) {
                container = null;
            }
            ResultUtils.infoRow(label5, container == null ? "\u2014" : container, mod1, composer, 0);

            GameListItem.ensureLoaded();
            // The raw enum constant name is displayed; it is not localized.
            ResultUtils.infoRow(GameListItem.get("info.platform"), this.item.platform.name(), mod1, composer, 0);

            GameListItem.ensureLoaded();
            String label = GameListItem.get("info.playTime");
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
                    playSeconds = MutableIntInterval.preferences().getLong("playtime.secs.".concat(secondsKey), 0L);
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
            ResultUtils.infoRow(label, playTime.length() == 0 ? "\u2014" : playTime, mod1, composer, 0);

            GameListItem.ensureLoaded();
            String lastPlayedLabel = GameListItem.get("info.lastPlayed");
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
                    lastPlayed = MutableIntInterval.preferences().getLong("playtime.last.".concat(lastKey), 0L);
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
            ResultUtils.infoRow(lastPlayedLabel, lastPlayedText.length() == 0 ? "\u2014" : lastPlayedText, mod1, composer, 0);

            GameListItem.ensureLoaded();
            String pathLabel = GameListItem.get("info.path");
            String pathText = this.item.path.toString();
            pathText.getClass();
            ResultUtils.infoRow(pathLabel, pathText, mod1, composer, 0);

            EmptyToken empty1 = ComposerEmptyState.EMPTY;
            // The settings row exists only for a non-null serial; the else branch opens an empty
            // group under a different key, and both branches share the end(false) below.
            if (serial2 != null) {
                composer.beginGroup(-760464633);
                UndubUtils.addSpacer(composer, Sizing.height(modifier, 14.0F));
                // Row children are spaced 8 apart and aligned with the centered value captured in
                // style.
                RowPolicy settingsRowPolicy = RowPolicies.create(new Spacing(8.0F, new Logger(3)), style, composer, 6);
                int compositeKeyHashCode3 = Long.hashCode(composer.keyHash);
                LocalValues compositionLocalScope2 = composer.locals();
                ComponentHost modifierComposed1 = CoroutineLauncher.materialize(composer, modifier);
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(composeUiNodeFactory);
                } else {
                    composer.reuseNode();
                }
                Nodes.update(managedColumnMeasurePolicyUpdater, composer, settingsRowPolicy);
                Nodes.update(scopeUpdater, composer, compositionLocalScope2);
                FileNameSuffixes.setKeyHash(compositeKeyHashCode3, composer, compositeKeyHashCodeUpdater, composer, materializerUpdater);
                Nodes.update(modifierUpdater, composer, modifierComposed1);

                Callback exportCallback = this.onExport;
                // The non-short-circuit | makes both change checks run on every pass; the export
                // action captures the callback and the serial.
                boolean exportChanged = composer.changedInstance(exportCallback) | composer.changedValue(serial2);
                Object exportAction = composer.remembered();
                if (exportChanged || exportAction == empty1) {
                    exportAction = new SwitchedTask(26, exportCallback, serial2);
                    composer.updateRemembered(exportAction);
                }
                Action onExportClick = (Action) exportAction;
                Callback importCallback = this.onImport;
                // The import action captures only the callback, so a serial change does not
                // rebuild it.
                boolean importChanged = composer.changedInstance(importCallback);
                Object importAction = composer.remembered();
                if (importChanged || importAction == empty1) {
                    importAction = new MimeTypeLauncher(importCallback, 9);
                    composer.updateRemembered(importAction);
                }
                Action onImportClick = (Action) importAction;
                Controls.button(onExportClick, FocusTags.tag(modifier, "info.exportSettings", null, onExportClick, null, null, null, 122), false, null, null, null,
                        null, InfoContents.exportContent, composer, 805306368, 508);
                Controls.button(onImportClick, FocusTags.tag(modifier, "info.importSettings", null, onImportClick, null, null, null, 122), false, null, null, null,
                        null, InfoContents.importContent, composer, 805306368, 508);
                // Closes the row node; the next end(false) closes the group opened in either
                // branch.
                composer.end(true);
            } else {
                composer.beginGroup(-767522434);
            }
            composer.end(false);

            UndubUtils.addSpacer(composer, Sizing.height(modifier, 14.0F));
            GameListItem.ensureLoaded();
            String customNameLabel = GameListItem.get("info.customName.label");
            LocalKey typographyLocal = TypographyLocal.KEY;
            // Label style and color come from the typography and palette locals read through the
            // composer.
            TextLook customNameStyle = ((TypeScale) composer.read(typographyLocal)).labelStyle;
            LocalKey colorsLocal = ColorsLocal.KEY;
            Labels.text(customNameLabel, null, ((Palette) composer.read(colorsLocal)).labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, customNameStyle, composer, 0, 0, 131066);
            UndubUtils.addSpacer(composer, Sizing.height(modifier, 6.0F));
            // The store is loaded before nameFor is asked for this item's key.
            CustomNames.store.load();
            // A null customName means no custom name is set; it chooses the button label and
            // whether the clear button appears.
            String customName = CustomNames.nameFor(this.item.key());
            RowPolicy nameRowPolicy = RowPolicies.create(new Spacing(8.0F, new Logger(3)), style, composer, 6);
            int nameRowKeyHash = Long.hashCode(composer.keyHash);
            LocalValues nameRowLocals = composer.locals();
            ComponentHost nameRowModifier = CoroutineLauncher.materialize(composer, modifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.reuseNode();
            }
            Nodes.update(managedColumnMeasurePolicyUpdater, composer, nameRowPolicy);
            Nodes.update(scopeUpdater, composer, nameRowLocals);
            FileNameSuffixes.setKeyHash(nameRowKeyHash, composer, compositeKeyHashCodeUpdater, composer, materializerUpdater);
            Nodes.update(modifierUpdater, composer, nameRowModifier);
            // The rename action captures the current custom name and the item, so it is rebuilt
            // whenever either changes.
            boolean renameChanged = composer.changedValue(customName) | composer.changedInstance(this.item);
            Object renameAction = composer.remembered();
            if (renameChanged || renameAction == empty1) {
                renameAction = new TripleTask(14, this.onRename, customName, this.item);
                composer.updateRemembered(renameAction);
            }
            Action onRenameClick = (Action) renameAction;
            String renameLabelKey = customName != null ? "info.customName.change" : "info.customName.set";
            GameListItem.ensureLoaded();
            // The button shows the current custom name through LabelContent, with its
            // accessibility label taken from renameLabelKey.
            Controls.button(onRenameClick, FocusTags.tag(modifier, "info.customName", null, onRenameClick, null, null, GameListItem.get(renameLabelKey), 58), false, null, null, null, null,
                    InfoContents.rememberLambda(-510462226, new LabelContent(customName, 2), composer), composer, 805306368, 508);
            // The clear button appears only when a custom name exists; ItemTask captures just the
            // item.
            if (customName != null) {
                composer.beginGroup(-1350308036);
                boolean clearChanged = composer.changedInstance(this.item);
                Object clearAction = composer.remembered();
                if (clearChanged || clearAction == empty1) {
                    clearAction = new ItemTask(19, this.item);
                    composer.updateRemembered(clearAction);
                }
                Action onClearClick = (Action) clearAction;
                Controls.button(onClearClick, FocusTags.tag(modifier, "info.customName.clear", null, onClearClick, null, null, null, 122), false, null,
                        null, null, null, InfoContents.clearNameContent, composer, 805306368, 508);
            } else {
                composer.beginGroup(-1359785790);
            }
            composer.end(false);
            // Closes the name row node after its inner group.
            composer.end(true);

            UndubUtils.addSpacer(composer, Sizing.height(modifier, 14.0F));
            GameListItem.ensureLoaded();
            String coverLabel = GameListItem.get("info.cover.label");
            TextLook coverLabelStyle = ((TypeScale) composer.read(typographyLocal)).labelStyle;
            Labels.text(coverLabel, null, ((Palette) composer.read(colorsLocal)).labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, coverLabelStyle, composer, 0, 0, 131066);
            UndubUtils.addSpacer(composer, Sizing.height(modifier, 6.0F));
            RowPolicy coverRowPolicy = RowPolicies.create(new Spacing(8.0F, new Logger(3)), style, composer, 6);
            int coverRowKeyHash = Long.hashCode(composer.keyHash);
            LocalValues coverRowLocals = composer.locals();
            ComponentHost coverRowModifier = CoroutineLauncher.materialize(composer, modifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.reuseNode();
            }
            Nodes.update(managedColumnMeasurePolicyUpdater, composer, coverRowPolicy);
            Nodes.update(scopeUpdater, composer, coverRowLocals);
            FileNameSuffixes.setKeyHash(coverRowKeyHash, composer, compositeKeyHashCodeUpdater, composer, materializerUpdater);
            Nodes.update(modifierUpdater, composer, coverRowModifier);
            Callback coverCallback = this.onCoverChange;
            boolean coverChanged = composer.changedInstance(coverCallback);
            Object coverAction = composer.remembered();
            if (coverChanged || coverAction == empty1) {
                // The cover action wraps the cover callback with mode 8, while the import action
                // uses mode 9.
                coverAction = new MimeTypeLauncher(coverCallback, 8);
                composer.updateRemembered(coverAction);
            }
            Action onCoverClick = (Action) coverAction;
            GameListItem.ensureLoaded();
            String coverButtonLabel = GameListItem.get("info.cover.label");
            // hasCover decides both the flag passed to the button content and whether the
            // remove-cover button is emitted.
            boolean hasCover = this.hasCover;
            Controls.button(onCoverClick, FocusTags.tag(modifier, "info.cover", null, onCoverClick, null, null, coverButtonLabel, 58), false, null, null,
                    null, null, InfoContents.rememberLambda(-871890089, new FlagContent(3, hasCover), composer), composer, 805306368, 508);
            if (hasCover) {
                composer.beginGroup(1485393488);
                Context context = this.context;
                // The remove action captures the context and the item, so it is rebuilt if either
                // instance changes.
                boolean removeChanged = composer.changedInstance(context) | composer.changedInstance(this.item);
                Object removeAction = composer.remembered();
                if (removeChanged || removeAction == empty1) {
                    removeAction = new SwitchedTask(24, context, this.item);
                    composer.updateRemembered(removeAction);
                }
                Action onRemoveClick = (Action) removeAction;
                Controls.button(onRemoveClick, FocusTags.tag(modifier, "info.removeCover", null, onRemoveClick, null, null, null, 122), false, null, null,
                        null, null, InfoContents.removeCoverContent, composer, 805306368, 508);
            } else {
                composer.beginGroup(1474852217);
            }
            composer.end(false);
            composer.end(true);
            // Closes the outer column opened at the start of the render.
            composer.end(true);
        } else {
            composer.skipGroup();
        }
        return ue4.VALUE;
    }
}
