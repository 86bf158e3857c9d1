/*
 * Draws the launcher screen for one supported disc and keeps its state: the picked disc, a busy
 * flag, a notice message and the current page name. LauncherScreen reads engine readiness, the
 * BIOS path and preferences, runs a startup effect and wires a media picker whose result handler
 * shares the disc, busy and notice states. The page string routes drawing to the legal notices
 * list, a save-state, touch-layout or settings sub-page, or the home layout with title, status and
 * menu buttons. MenuButton draws each menu entry in the shared colours, and resolveDiscImage turns
 * a picked content URI into a disc or null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class GameLauncherUi {

    /**
     * Shared palette built once through CoroutineLauncher.color. accentColor is reused for the
     * notices background, the middle gradient stop, the launch button colours and, at 0.82 alpha,
     * the menu buttons.
     */
    public static final long accentColor = CoroutineLauncher.color(4278395964L);
    public static final long subtitleColor = CoroutineLauncher.color(4279879143L);
    public static final long errorColor = CoroutineLauncher.color(4294951781L);
    public static final long titleColor = CoroutineLauncher.color(4292998911L);

    // Disc serial -> region label shown under the title.
    public static final Map discIdToRegion = MapUtils.mapOf(new ActionPair("SLES-55354", "Europe · PAL"), new ActionPair("SLUS-21621", "North America · NTSC"), new ActionPair("SLPM-66690", "Japan · NTSC"), new ActionPair("SLPM-74277", "Japan · NTSC"), new ActionPair("SCKA-20109", "Korea · NTSC"), new ActionPair("SCKA-20126", "Korea · NTSC"));

    /**
     * Restart-group composable for the whole launcher. When the composer reports nothing to
     * execute, it skips to the group end. Otherwise it remembers its states and draws exactly one
     * page. Every exit path, including the two early returns, registers a ScreenRestart built from
     * the incoming changed flags so that the screen can be recomposed later.
     */
    public static final void LauncherScreen(Composer composer, int changed) {
        composer.startRestartGroup(290505282);
        RestartScope restartScope;
        ScreenRestart restart;
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(LocalContextKey.localContext);
            // Each remember block reads the next stored slot and fills it only when the composer
            // hands back the empty marker, so the scope, the four states and the callbacks survive
            // recomposition. Slots are matched by call order, so adding, removing or reordering a
            // remember block shifts which value each one receives.
            Object scopeSlot = composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.empty;
            if (scopeSlot == empty) {
                scopeSlot = SaveStateUi.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            LaunchScope scope = (LaunchScope) scopeSlot;
            Boolean readyValue = (Boolean) LayoutHelpers.engineReady(EmulatorApplication.Companion);
            boolean ready = readyValue;
            String biosPath = (String) EmulatorApplication.bios.getValue();
            // The BIOS counts as available only when the path is set and names an existing regular
            // file. A directory or a missing file both leave launching disabled.
            boolean biosAvailable = biosPath != null && new File(biosPath).isFile();
            SharedPreferences prefs = AppHelper.preferences();
            Object discSlot = composer.rememberedValue();
            if (discSlot == empty) {
                // Initial values: disc starts null, busy starts false, notice starts null, and
                // page starts as "HOME". pageState always holds one of the string names compared
                // further down.
                discSlot = StateFactory.createState(null);
                composer.updateRememberedValue(discSlot);
            }
            LazyHolder discState = (LazyHolder) discSlot;
            Object busySlot = composer.rememberedValue();
            if (busySlot == empty) {
                busySlot = StateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(busySlot);
            }
            LazyHolder busyState = (LazyHolder) busySlot;
            Object noticeSlot = composer.rememberedValue();
            if (noticeSlot == empty) {
                noticeSlot = StateFactory.createState(null);
                composer.updateRememberedValue(noticeSlot);
            }
            LazyHolder noticeState = (LazyHolder) noticeSlot;
            Object pageSlot = composer.rememberedValue();
            if (pageSlot == empty) {
                pageSlot = StateFactory.createState("HOME");
                composer.updateRememberedValue(pageSlot);
            }
            LazyHolder pageState = (LazyHolder) pageSlot;
            // The non-short-circuit | makes all three comparisons run every time rather than
            // stopping at the first true one. The startup effect is rebuilt when readiness,
            // preferences or context change.
            boolean startupInvalid = composer.changed(ready) | composer.changedInstance(prefs) | composer.changedInstance(context);
            Object startupSlot = composer.rememberedValue();
            if (startupInvalid || startupSlot == empty) {
                startupSlot = new LauncherStartupEffect(ready, prefs, busyState, context, discState, noticeState, null);
                composer.updateRememberedValue(startupSlot);
            }
            // readyValue is passed as the effect key, so a flip in engine readiness, e.g. false to
            // true after startup, gives the effect a new key.
            SaveStateUi.launchedEffect((ComposableLambda) startupSlot, composer, readyValue);
            PickerConfig pickerConfig = new PickerConfig(0, false);
            boolean pickerInvalid = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changedInstance(prefs);
            Object pickSlot = composer.rememberedValue();
            if (pickerInvalid || pickSlot == empty) {
                // The picker handler receives the same busy, notice and disc states as this
                // screen, so whatever it writes to them is what the status text and button states
                // below read. It is rebuilt when the scope, context or preferences instance
                // changes.
                pickSlot = new PickResultHandler(scope, busyState, noticeState, prefs, context, discState);
                composer.updateRememberedValue(pickSlot);
            }
            MediaPicker launcher = MaterialWidgets.rememberPicker(pickerConfig, (Transformer) pickSlot, composer);
            ContextHolder disc = (ContextHolder) discState.getValue();
            // Launching needs four things: a disc, the BIOS file, a ready engine and no work in
            // progress. For example, ready=true, busy=false and a disc set but no BIOS file leaves
            // the button disabled and shows the firmware error below.
            boolean launchEnabled = disc != null && biosAvailable && ready && !(Boolean) busyState.getValue();
            String discId = disc != null ? disc.game.serial : null;
            // Menu entries also need the emulator run state to be STOPPED but do not need the
            // BIOS. A non-stopped emulator disables SAVE / LOAD STATES, SETTINGS and MOD MANAGER,
            // while IMPORT ISO only needs ready and not busy.
            boolean menuEnabled = ready && !(Boolean) busyState.getValue() && discId != null && EmulatorApplication.eState.getValue() == EmulatorRunState.STOPPED;
            // The legal notices page is checked first and needs no disc and no ready engine, so it
            // is shown even while the menu is disabled.
            if (ComposableFactory.areEqual((String) pageState.getValue(), "LEGAL_NOTICES")) {
                composer.startReplaceGroup(86755703);
                Object backSlot = composer.rememberedValue();
                if (backSlot == empty) {
                    backSlot = new PageAction(pageState, 2);
                    composer.updateRememberedValue(backSlot);
                }
                // Back handling and the notice list each get a remembered action bound to
                // pageState. The list fills the screen on the accent background with 20 padding on
                // every side.
                ComposableFactory.backHandler(false, (Action) backSlot, composer, 48, 1);
                Modifier noticesModifier = ComposableFactory.background(SizeModifiers.fillMaxSize, accentColor, CommonUtils.rectangleShape);
                Padding noticesPadding = new Padding(20.0f, 20.0f, 20.0f, 20.0f);
                Object noticesSlot = composer.rememberedValue();
                if (noticesSlot == empty) {
                    noticesSlot = new PageCallback(pageState, 25);
                    composer.updateRememberedValue(noticesSlot);
                }
                ListLayouts.lazyColumn(805306758, 506, null, null, null, null, (Transformer) noticesSlot, composer, null, noticesModifier, noticesPadding, false);
                composer.end(false);
                // This path returns early, so it closes the restart group itself and registers its
                // own ScreenRestart.
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new ScreenRestart(changed, 13);
                    restartScope.block = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(79896736);
            composer.end(false);
            // Sub-pages are drawn only while menuEnabled holds. If the page is "STATES", "LAYOUT"
            // or a settings name but busy becomes true or the emulator leaves STOPPED, the home
            // layout is drawn instead. pageState keeps its value meanwhile, so the sub-page comes
            // back once the condition clears.
            if (menuEnabled && discId != null && !ComposableFactory.areEqual((String) pageState.getValue(), "HOME")) {
                composer.startReplaceGroup(87713262);
                if (ComposableFactory.areEqual((String) pageState.getValue(), "STATES")) {
                    composer.startReplaceGroup(87726406);
                    if (disc != null) {
                        composer.startReplaceGroup(87792405);
                        GameEntry game = disc.game;
                        String gameSerial = game.serial;
                        String detail = disc.detail;
                        String romUri = game.uri.toString();
                        // The state-entry action captures disc, so it is rebuilt whenever the disc
                        // instance changes. The close action only captures pageState and is
                        // created once.
                        boolean discChanged = composer.changedInstance(disc);
                        Object stateSlot = composer.rememberedValue();
                        if (discChanged || stateSlot == empty) {
                            stateSlot = new StateEntryAction(17, disc);
                            composer.updateRememberedValue(stateSlot);
                        }
                        ComposableLambda stateAction = (ComposableLambda) stateSlot;
                        Object closeSlot = composer.rememberedValue();
                        if (closeSlot == empty) {
                            closeSlot = new PageAction(pageState, 3);
                            composer.updateRememberedValue(closeSlot);
                        }
                        AppResources.SaveStateProfiles(gameSerial, detail, romUri, stateAction, (Action) closeSlot, composer, 24576);
                    } else {
                        composer.startReplaceGroup(79896736);
                    }
                    composer.end(false);
                    composer.end(false);
                } else if (ComposableFactory.areEqual((String) pageState.getValue(), "LAYOUT")) {
                    composer.startReplaceGroup(88312244);
                    Object layoutBackSlot = composer.rememberedValue();
                    if (layoutBackSlot == empty) {
                        layoutBackSlot = new PageAction(pageState, 4);
                        composer.updateRememberedValue(layoutBackSlot);
                    }
                    TouchControlsUi.PersonaTouchSettings((Action) layoutBackSlot, composer, 6);
                    composer.end(false);
                } else {
                    // Any other page name is passed to the settings page unchanged, along with the
                    // disc serial and its detail text, which is empty when the disc has none. All
                    // three remembered callbacks act on pageState.
                    composer.startReplaceGroup(88441049);
                    String discDetail;
                    if (disc != null) {
                        discDetail = disc.detail;
                    } else {
                        discDetail = null;
                    }
                    String detailText = discDetail == null ? "" : discDetail;
                    String page = (String) pageState.getValue();
                    Object backSlot = composer.rememberedValue();
                    if (backSlot == empty) {
                        backSlot = new PageAction(pageState, 5);
                        composer.updateRememberedValue(backSlot);
                    }
                    Action backAction = (Action) backSlot;
                    Object homeSlot = composer.rememberedValue();
                    if (homeSlot == empty) {
                        homeSlot = new PageAction(pageState, 6);
                        composer.updateRememberedValue(homeSlot);
                    }
                    Action homeAction = (Action) homeSlot;
                    Object navigateSlot = composer.rememberedValue();
                    if (navigateSlot == empty) {
                        navigateSlot = new PageCallback(pageState, 26);
                        composer.updateRememberedValue(navigateSlot);
                    }
                    SettingsPages.drawSettingsPage(discId, detailText, page, backAction, homeAction, false, (Transformer) navigateSlot, composer, 1600512, 32);
                    composer.end(false);
                }
                composer.end(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new ScreenRestart(changed, 14);
                    restartScope.block = restart;
                    return;
                }
                return;
            }
            // Home layout: a full-size box painted with a three-stop gradient (first colour,
            // accent, last colour). It holds a backdrop decoration and a row with the title column
            // and the menu column.
            composer.startReplaceGroup(79896736);
            composer.end(false);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            ColorValue[] gradientColors = new ColorValue[3];
            long topColor = CoroutineLauncher.color(4278588449L);
            gradientColors[0] = new ColorValue(topColor);
            long accent;
            gradientColors[1] = new ColorValue(accent = accentColor);
            long bottomColor = CoroutineLauncher.color(4278863991L);
            gradientColors[2] = new ColorValue(bottomColor);
            List gradient = CommonUtils.listOf(gradientColors);
            Modifier backgroundModifier = ComposableFactory.backgroundBrush(fillMaxSize, new GradientBrush(gradient, null, 0L, 9187343241974906880L));
            BoxPolicy boxPolicy = BoxSupport.boxPolicy(Alignments.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = CoroutineLauncher.materializeModifier(composer, backgroundModifier);
            NodeFactory factory = UiNodeOps.constructor;
            // Every layout node follows the same sequence. It starts a reusable node, creates it
            // when the composer is inserting or reuses the existing one otherwise, then sets the
            // measure policy, composition locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = UiNodeOps.setLocals;
            Updater.set(setLocals, composer, compositionLocalMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            Updater.set(setKeyHash, composer, keyHash);
            KeyHashApplier applyKeyHash = UiNodeOps.applyKeyHash;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updater.set(setModifier, composer, materializedModifier);
            Object backdropSlot = composer.rememberedValue();
            if (backdropSlot == empty) {
                backdropSlot = new BackdropBlock(1);
                composer.updateRememberedValue(backdropSlot);
            }
            // The backdrop decoration is emitted first inside the box, ahead of the content row.
            BackgroundEffects.decorate(54, (Transformer) backdropSlot, composer, fillMaxSize);
            WeakHashMap viewMap = InsetsHolder.viewMap;
            // The row is first inset by the safe-area insets and then padded with 28 and 16. Its
            // two children are spaced 24 apart.
            Modifier rowModifier = SaveStateUi.padding(InsetsModifiers.insetsPadding(fillMaxSize, InsetsAccess.current(composer).safeArea), 28.0f, 16.0f);
            RowPolicy rowPolicy = RowSupport.rowPolicy(new SpacedArrangement(24.0f, new SpacingAlignment(3)), Alignments.rowAlignment, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap compositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier materializedModifier2 = CoroutineLauncher.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, compositionLocalMap2);
            FileNameSuffixes.updateKeyHash(hashCode2, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, materializedModifier2);
            // A title column weight of 1.2 against the menu column's 1.0 splits the row's free
            // width 1.2:1.0, roughly 55% to 45%. Each column scrolls vertically with its own
            // remembered scroll state.
            Modifier titleColumnModifier = KotlinLambdas.verticalScroll(RowScopeSupport.weight(1.2f), KotlinLambdas.rememberScrollState(0, composer, 1), true);
            ColumnPolicy titleColumnPolicy = ColumnSupport.columnPolicy(new SpacedArrangement(10.0f, new SpacingAlignment(3)), Alignments.titleAlignment, composer, 6);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap compositionLocalMap3 = composer.currentCompositionLocalMap();
            Modifier materializedModifier3 = CoroutineLauncher.materializeModifier(composer, titleColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titleColumnPolicy);
            Updater.set(setLocals, composer, compositionLocalMap3);
            FileNameSuffixes.updateKeyHash(hashCode3, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, materializedModifier3);
            LocalKey typographyKey = TypographyLocals.localTypography;
            TextStyleSpec titleStyle = ((TypographyData) composer.consume(typographyKey)).titleStyle;
            FontWeightValue bold = FontWeightValue.bold;
            long titleTextColor = titleColor;
            LazyHolder notice = noticeState;
            // Title and subtitle are fixed strings drawn bold, using the title and subtitle styles
            // read from the theme's typography local.
            ProgressDriver.text("Persona 3", null, titleTextColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1573254, 0, 131002);
            TextStyleSpec subtitleStyle = ((TypographyData) composer.consume(typographyKey)).subtitleStyle;
            long subtitleTextColor = subtitleColor;
            ProgressDriver.text("FES", null, subtitleTextColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 1573254, 0, 131002);
            // Status text follows a fixed priority: engine not ready first, then busy, then the
            // disc summary or a prompt. For example, a disc with region "Europe · PAL" and serial
            // SLES-55354 shows "Europe · PAL" on one line and "SLES-55354 · " plus its detail on
            // the next.
            String status;
            if (!ready) {
                status = "Starting the PS2 engine…";
            } else if ((Boolean) busyState.getValue()) {
                status = "Checking the game image…";
            } else {
                status = disc != null ? disc.region + "\n" + disc.game.serial + " · " + disc.detail
                        : "Select your Persona 3 FES disc image.";
            }
            ProgressDriver.text(status, null, titleTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyData) composer.consume(typographyKey)).bodyStyle, composer, 384, 0, 131066);
            // The firmware error appears only once the engine is ready, so a missing BIOS is not
            // reported while the startup status is shown.
            if (ready && !biosAvailable) {
                composer.startReplaceGroup(-2107809604);
                ProgressDriver.text("Internal game firmware is unavailable.", null, errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
            } else {
                composer.startReplaceGroup(-2118830848);
            }
            composer.end(false);
            String noticeText = (String) notice.getValue();
            // The two branches open replace groups with different keys, so the composer keeps the
            // with-notice and without-notice structures apart.
            if (noticeText == null) {
                composer.startReplaceGroup(-2107683404);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2107683403);
                TextStyleSpec labelStyle = ((TypographyData) composer.consume(typographyKey)).labelStyle;
                ProgressDriver.text(noticeText, null, errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 131066);
                composer.end(false);
            }
            ButtonColorSet launchColors = ButtonDefaultsSupport.buttonColors(subtitleTextColor, accent, 0L, 0L, composer, 12);
            RoundedShape launchShape = Shapes.rounded(4.0f);
            // The launch action captures disc, context and the notice state. It is rebuilt
            // whenever disc or context changes, so a click uses the current disc.
            boolean launchInvalid = composer.changedInstance(disc) | composer.changedInstance(context);
            Object launchSlot = composer.rememberedValue();
            if (launchInvalid || launchSlot == empty) {
                launchSlot = new LaunchGameAction(disc, context, notice, 23);
                composer.updateRememberedValue(launchSlot);
            }
            MaterialWidgets.filledButton((Action) launchSlot, null, launchEnabled, launchShape, launchColors, null, null, null, EmptyIterables.launchButtonContent, composer, 805306368, 482);
            // Closes the title column node. The menu column that follows is its sibling inside the
            // row.
            composer.end(true);
            Modifier menuColumnModifier = KotlinLambdas.verticalScroll(RowScopeSupport.weight(1.0f), KotlinLambdas.rememberScrollState(0, composer, 1), true);
            ColumnPolicy menuColumnPolicy = ColumnSupport.columnPolicy(new SpacedArrangement(5.0f, new SpacingAlignment(3)), Alignments.menuAlignment, composer, 54);
            int hashCode4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap compositionLocalMap4 = composer.currentCompositionLocalMap();
            Modifier materializedModifier4 = CoroutineLauncher.materializeModifier(composer, menuColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, menuColumnPolicy);
            Updater.set(setLocals, composer, compositionLocalMap4);
            FileNameSuffixes.updateKeyHash(hashCode4, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, materializedModifier4);
            Object statesSlot = composer.rememberedValue();
            if (statesSlot == empty) {
                statesSlot = new PageAction(pageState, 8);
                composer.updateRememberedValue(statesSlot);
            }
            // The three page buttons differ only in label and remembered page action, and all of
            // them are enabled by menuEnabled.
            MenuButton(390, 0, (Action) statesSlot, composer, "SAVE / LOAD STATES", menuEnabled);
            Object settingsSlot = composer.rememberedValue();
            if (settingsSlot == empty) {
                settingsSlot = new PageAction(pageState, 9);
                composer.updateRememberedValue(settingsSlot);
            }
            MenuButton(390, 0, (Action) settingsSlot, composer, "SETTINGS", menuEnabled);
            Object modsSlot = composer.rememberedValue();
            if (modsSlot == empty) {
                modsSlot = new PageAction(pageState, 10);
                composer.updateRememberedValue(modsSlot);
            }
            MenuButton(390, 0, (Action) modsSlot, composer, "MOD MANAGER", menuEnabled);
            boolean importEnabled = ready && !(Boolean) busyState.getValue();
            boolean launcherChanged = composer.changedInstance(launcher);
            Object importSlot = composer.rememberedValue();
            if (launcherChanged || importSlot == empty) {
                // The import action wraps the picker launcher and is rebuilt when the picker
                // instance changes.
                importSlot = new LaunchPickerAction(launcher, 17);
                composer.updateRememberedValue(importSlot);
            }
            MenuButton(6, 0, (Action) importSlot, composer, "IMPORT ISO", importEnabled);
            Object exitSlot = composer.rememberedValue();
            if (exitSlot == empty) {
                exitSlot = new ExitAction(16);
                composer.updateRememberedValue(exitSlot);
            }
            // defaults 2 sets the bit that makes MenuButton ignore the passed enabled value and
            // use true. The false here therefore still yields a clickable EXIT button.
            MenuButton(390, 2, (Action) exitSlot, composer, "EXIT", false);
            Object noticesSlot = composer.rememberedValue();
            if (noticesSlot == empty) {
                noticesSlot = new PageAction(pageState, 11);
                composer.updateRememberedValue(noticesSlot);
            }
            MaterialWidgets.textButton((Action) noticesSlot, null, false, null, null, null, EmptyIterables.noticesButtonContent, composer, 805306374, 510);
            // Three nodes are still open here (menu column, row and box), and all three are closed
            // together.
            LayoutHelpers.endNodes(composer, true, true, true);
        } else {
            // Nothing relevant changed, so the content emitted previously is kept as it is.
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new ScreenRestart(changed, 12);
        restartScope.block = restart;
    }

    /**
     * Draws one full-width outlined button with the accent colour at 0.82 alpha, titleColor
     * content and a 4-unit rounded shape. changed and defaults are flag words. Bit 2 of defaults
     * makes enabled default to true. The dirty word merges the caller's flags with changed checks
     * on enabled and onClick to decide whether the body can be skipped.
     */
    public static final void MenuButton(int changed, int defaults, Action onClick, Composer composer, String label, boolean enabled) {
        composer.startRestartGroup(-130071387);
        int enabledDefault = defaults & 2;
        int dirty;
        if (enabledDefault != 0) {
            dirty = changed | 0x30;
        } else {
            dirty = (composer.changed(enabled) ? 32 : 16) | changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            enabled = enabledDefault != 0 ? true : enabled;
            Modifier modifier = SizeModifiers.fillMaxWidth(ModifierRoot.instance, 1.0f);
            Padding padding = ButtonDefaultsSupport.contentPadding;
            ButtonColorSet colors = ButtonDefaultsSupport.secondaryColors(ColorValue.withAlpha(0.82f, accentColor), titleColor, composer, 12);
            MaterialWidgets.outlinedButton(onClick, modifier, enabled, Shapes.rounded(4.0f), colors, null, null, KotlinLambdas.composableLambda(820374899, new ButtonLabel(label, 3), composer), composer,
                    dirty >> 6 & 0xe | 0x30000030 | dirty << 3 & 0x380, 480);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures label, enabled as it stands after the defaulting above,
            // onClick and the original flag words, so a recomposition repeats the same call.
            restartScope.block = new MenuButtonRestart(label, enabled, onClick, changed, defaults, 0);
        }
    }

    /**
     * Reads the picked content URI and returns the disc when it is a non-empty ".iso" whose serial
     * is a known region; any failure yields null.
     */
    public static final ContextHolder resolveDiscImage(Context context, Uri uri) {
        Object obj;
        // Only content URIs are accepted. Any other scheme returns null before any I/O happens.
        if (!ComposableFactory.areEqual(uri.getScheme(), "content")) {
            return null;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            // Only the display-name column is queried. A null cursor, an empty cursor or a null
            // name all end in null.
            Cursor cursor = resolver.query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor == null) {
                obj = null;
            } else {
                String displayName;
                try {
                    displayName = cursor.moveToFirst() ? cursor.getString(0) : null;
                } catch (Throwable th) {
                    // The cursor is closed on failure while the original exception is kept. The
                    // outer catch then turns that exception into a null result.
                    KotlinLambdas.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
                // The name must end in ".iso", checked with the flag set to true. A name such as
                // "game.bin" returns null without the file ever being opened.
                if (displayName == null || !StringMatching.endsWith(displayName, ".iso", true)) {
                    obj = null;
                } else {
                    ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
                    if (parcelFileDescriptor == null) {
                        obj = null;
                    } else {
                        boolean isNonEmpty;
                        try {
                            // getStatSize reports -1 when the size is unknown, and this check
                            // counts that as non-empty. Only a size of exactly 0 is rejected.
                            isNonEmpty = parcelFileDescriptor.getStatSize() != 0L;
                        } catch (Throwable th) {
                            KotlinLambdas.closeFinally(parcelFileDescriptor, th);
                            throw th;
                        }
                        parcelFileDescriptor.close();
                        obj = null;
                        if (isNonEmpty) {
                            // The disc is read only after the stream checks pass. Its serial must
                            // be a key of discIdToRegion; for example, SLUS-21621 maps to "North
                            // America · NTSC". Any serial outside those six keys, or a missing
                            // detail, yields null.
                            DiscInfo discInfo = DiscReader.readInfo(DiscReader.open(uri));
                            if (discInfo != null) {
                                String serial = discInfo.serial;
                                if (serial != null) {
                                    String region = (String) GameLauncherUi.discIdToRegion.get(serial);
                                    if (region != null) {
                                        String detail = discInfo.detail;
                                        if (detail != null) {
                                            // Every accepted disc gets the fixed title "Persona 3
                                            // FES", the "ISO" label and the PS2 platform,
                                            // whichever listed serial matched.
                                            obj = new ContextHolder(new GameEntry(uri, "Persona 3 FES", serial, 0, "ISO", Platform.PS2, "", ""), region,
                                                    detail);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th3) {
            // Every throwable from the query, the file descriptor or the disc reader is wrapped
            // here, and the return below maps that wrapper to null. Callers therefore only ever
            // get a disc or null.
            obj = new ResultFailure(th3);
        }
        return (ContextHolder) (!(obj instanceof ResultFailure) ? obj : null);
    }
}
