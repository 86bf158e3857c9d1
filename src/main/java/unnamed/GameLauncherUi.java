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

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import composehost.LayoutNodes;
import composehost.LayoutPolicy;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class GameLauncherUi {

    /**
     * Shared palette built once through CoroutineLauncher.color. accentColor is reused for the
     * notices background, the middle gradient stop, the launch button colours and, at 0.82 alpha,
     * the menu buttons.
     */
    public static final long accentColor = ColorKt.Color(4278395964L);
    public static final long subtitleColor = ColorKt.Color(4279879143L);
    public static final long errorColor = ColorKt.Color(4294951781L);
    public static final long titleColor = ColorKt.Color(4292998911L);

    // Disc serial -> region label shown under the title.
    public static final Map discIdToRegion = MapsKt.mapOf(new Pair("SLES-55354", "Europe · PAL"), new Pair("SLUS-21621", "North America · NTSC"), new Pair("SLPM-66690", "Japan · NTSC"), new Pair("SLPM-74277", "Japan · NTSC"), new Pair("SCKA-20109", "Korea · NTSC"), new Pair("SCKA-20126", "Korea · NTSC"));

    /**
     * Restart-group composable for the whole launcher. When the composer reports nothing to
     * execute, it skips to the group end. Otherwise it remembers its states and draws exactly one
     * page. Every exit path, including the two early returns, registers a ScreenRestart built from
     * the incoming changed flags so that the screen can be recomposed later.
     */
    public static final void LauncherScreen(Composer composer, int changed) {
        composer.startRestartGroup(290505282);
        ScopeUpdateScope restartScope;
        ScreenRestart restart;
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each remember block reads the next stored slot and fills it only when the composer
            // hands back the empty marker, so the scope, the four states and the callbacks survive
            // recomposition. Slots are matched by call order, so adding, removing or reordering a
            // remember block shifts which value each one receives.
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            Boolean readyValue = (Boolean) LayoutHelpers.getNativeReadyValue(EmulatorApplication.Companion);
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
                discSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(discSlot);
            }
            MutableState discState = (MutableState) discSlot;
            Object busySlot = composer.rememberedValue();
            if (busySlot == empty) {
                busySlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(busySlot);
            }
            MutableState busyState = (MutableState) busySlot;
            Object noticeSlot = composer.rememberedValue();
            if (noticeSlot == empty) {
                noticeSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(noticeSlot);
            }
            MutableState noticeState = (MutableState) noticeSlot;
            Object pageSlot = composer.rememberedValue();
            if (pageSlot == empty) {
                pageSlot = SnapshotStateKt.mutableStateOf("HOME", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pageSlot);
            }
            MutableState pageState = (MutableState) pageSlot;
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
            EffectsKt.LaunchedEffect(readyValue, (Function2) startupSlot, composer, 0);
            ActivityResultContracts.OpenDocument pickerConfig = new ActivityResultContracts.OpenDocument();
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
            ActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(pickerConfig, (Function1) pickSlot, composer, 0);
            DiscImage disc = (DiscImage) discState.getValue();
            // Launching needs four things: a disc, the BIOS file, a ready engine and no work in
            // progress. For example, ready=true, busy=false and a disc set but no BIOS file leaves
            // the button disabled and shows the firmware error below.
            boolean launchEnabled = disc != null && biosAvailable && ready && !(Boolean) busyState.getValue();
            String discId = disc != null ? disc.game.serial : null;
            // Menu entries also need the emulator run state to be STOPPED but do not need the
            // BIOS. A non-stopped emulator disables SAVE / LOAD STATES, SETTINGS and MOD MANAGER,
            // while IMPORT ISO only needs ready and not busy.
            boolean menuEnabled = ready && !(Boolean) busyState.getValue() && discId != null && EmulatorApplication.eState.getValue() == EmulatorRunState.STOPPED;
            // The pad's menu levels follow the page drawn below (LauncherMenu).
            EffectsKt.SideEffect(new LauncherMenu(context, Intrinsics.areEqual((String) pageState.getValue(), "LEGAL_NOTICES") || menuEnabled && !Intrinsics.areEqual((String) pageState.getValue(), "HOME")), composer, 0);
            // The legal notices page is checked first and needs no disc and no ready engine, so it
            // is shown even while the menu is disabled.
            if (Intrinsics.areEqual((String) pageState.getValue(), "LEGAL_NOTICES")) {
                composer.startReplaceGroup(86755703);
                Object backSlot = composer.rememberedValue();
                if (backSlot == empty) {
                    backSlot = new PageAction(pageState, 2);
                    composer.updateRememberedValue(backSlot);
                }
                // Back handling and the notice list each get a remembered action bound to
                // pageState. The list fills the screen on the accent background with 20 padding on
                // every side.
                BackHandlerKt.BackHandler(false, (Function0) backSlot, composer, 48, 1);
                Modifier noticesModifier = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), accentColor, RectangleShapeKt.getRectangleShape());
                PaddingValues noticesPadding = PaddingKt.PaddingValues(20.0f, 20.0f, 20.0f, 20.0f);
                Object noticesSlot = composer.rememberedValue();
                if (noticesSlot == empty) {
                    noticesSlot = new PageCallback(pageState, 25);
                    composer.updateRememberedValue(noticesSlot);
                }
                LazyDslKt.LazyColumn(noticesModifier, null, noticesPadding, false, null, null, null, true, (Function1) noticesSlot, composer, 805306758, 506);
                composer.endReplaceGroup();
                // This path returns early, so it closes the restart group itself and registers its
                // own ScreenRestart.
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new ScreenRestart(changed, 13);
                    restartScope.updateScope(restart);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(79896736);
            composer.endReplaceGroup();
            // Sub-pages are drawn only while menuEnabled holds. If the page is "STATES", "LAYOUT"
            // or a settings name but busy becomes true or the emulator leaves STOPPED, the home
            // layout is drawn instead. pageState keeps its value meanwhile, so the sub-page comes
            // back once the condition clears.
            if (menuEnabled && discId != null && !Intrinsics.areEqual((String) pageState.getValue(), "HOME")) {
                composer.startReplaceGroup(87713262);
                if (Intrinsics.areEqual((String) pageState.getValue(), "STATES")) {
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
                        Function2 stateAction = (Function2) stateSlot;
                        Object closeSlot = composer.rememberedValue();
                        if (closeSlot == empty) {
                            closeSlot = new PageAction(pageState, 3);
                            composer.updateRememberedValue(closeSlot);
                        }
                        StateProfileManager.SaveLoadScreen(gameSerial, detail, romUri, stateAction, (Function0) closeSlot, composer, 24576);
                    } else {
                        composer.startReplaceGroup(79896736);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual((String) pageState.getValue(), "LAYOUT")) {
                    composer.startReplaceGroup(88312244);
                    Object layoutBackSlot = composer.rememberedValue();
                    if (layoutBackSlot == empty) {
                        layoutBackSlot = new PageAction(pageState, 4);
                        composer.updateRememberedValue(layoutBackSlot);
                    }
                    TouchControlsUi.layoutEditorScreen((Function0) layoutBackSlot, composer, 6);
                    composer.endReplaceGroup();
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
                    Function0 backAction = (Function0) backSlot;
                    Object homeSlot = composer.rememberedValue();
                    if (homeSlot == empty) {
                        homeSlot = new PageAction(pageState, 6);
                        composer.updateRememberedValue(homeSlot);
                    }
                    Function0 homeAction = (Function0) homeSlot;
                    Object navigateSlot = composer.rememberedValue();
                    if (navigateSlot == empty) {
                        navigateSlot = new PageCallback(pageState, 26);
                        composer.updateRememberedValue(navigateSlot);
                    }
                    PersonaSettingsUiKt.drawSettingsPage(discId, detailText, page, backAction, homeAction, false, (Transformer) navigateSlot, composer, 1600512, 32);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new ScreenRestart(changed, 14);
                    restartScope.updateScope(restart);
                    return;
                }
                return;
            }
            // Home layout: a full-size box painted with a three-stop gradient (first colour,
            // accent, last colour). It holds a backdrop decoration and a row with the title column
            // and the menu column.
            composer.startReplaceGroup(79896736);
            composer.endReplaceGroup();
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Long[] gradientColors = new Long[3];
            long topColor = ColorKt.Color(4278588449L);
            gradientColors[0] = topColor;
            long accent;
            gradientColors[1] = accent = accentColor;
            long bottomColor = ColorKt.Color(4278863991L);
            gradientColors[2] = bottomColor;
            List gradient = CollectionsKt.listOf(gradientColors);
            // A gradient Brush cannot be built from Java (its factories take inline-class arguments), so
            // the box is painted with the gradient's middle stop.
            Modifier backgroundModifier = BackgroundKt.background(fillMaxSize, (Long) gradient.get(1), RectangleShapeKt.getRectangleShape());
            LayoutPolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            Function0 factory = LayoutNodes.Constructor;
            // Every layout node follows the same sequence. It starts a reusable node, creates it
            // when the composer is inserting or reuses the existing one otherwise, then sets the
            // measure policy, composition locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutNodes.SetMeasurePolicy;
            LayoutNodes.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocals = LayoutNodes.SetResolvedCompositionLocals;
            LayoutNodes.set(composer, compositionLocalMap, setLocals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = LayoutNodes.SetCompositeKeyHash;
            LayoutNodes.set(composer, keyHash, setKeyHash);
            Function2 applyKeyHash = LayoutNodes.SetCompositeKeyHash;
            LayoutNodes.update(composer, keyHash, applyKeyHash);
            Function2 setModifier = LayoutNodes.SetModifier;
            LayoutNodes.set(composer, materializedModifier, setModifier);
            Object backdropSlot = composer.rememberedValue();
            if (backdropSlot == empty) {
                backdropSlot = new BackdropBlock(1);
                composer.updateRememberedValue(backdropSlot);
            }
            // The backdrop decoration is emitted first inside the box, ahead of the content row.
            CanvasKt.Canvas(fillMaxSize, (Function1) backdropSlot, composer, 54);
            WeakHashMap viewMap = WindowInsetsHolder.viewMap;
            // The row is first inset by the safe-area insets and then padded with 28 and 16. Its
            // two children are spaced 24 apart.
            Modifier rowModifier = PaddingKt.padding(WindowInsetsPaddingKt.windowInsetsPadding(fillMaxSize, WindowInsetsHolder.Companion.current(composer, 6).getSafeDrawing()), 28.0f, 16.0f);
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(24.0f), Alignment.Companion.getTop(), composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, rowPolicy, setMeasurePolicy);
            LayoutNodes.set(composer, compositionLocalMap2, setLocals);
            LayoutNodes.setKeyHash(composer, hashCode2);
            LayoutNodes.set(composer, materializedModifier2, setModifier);
            // A title column weight of 1.2 against the menu column's 1.0 splits the row's free
            // width 1.2:1.0, roughly 55% to 45%. Each column scrolls vertically with its own
            // remembered scroll state.
            Modifier titleColumnModifier = ScrollKt.verticalScroll(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.2f, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            LayoutPolicy titleColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(10.0f), Alignment.Companion.getStart(), composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composer, titleColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, titleColumnPolicy, setMeasurePolicy);
            LayoutNodes.set(composer, compositionLocalMap3, setLocals);
            LayoutNodes.setKeyHash(composer, hashCode3);
            LayoutNodes.set(composer, materializedModifier3, setModifier);
            CompositionLocal typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getHeadlineLarge();
            FontWeight bold = FontWeight.Companion.getBold();
            long titleTextColor = titleColor;
            MutableState notice = noticeState;
            // Title and subtitle are fixed strings drawn bold, using the title and subtitle styles
            // read from the theme's typography local.
            TextKt.Text("Persona 3", null, titleTextColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1573254, 0, 131002);
            TextStyle subtitleStyle = ((Typography) composer.consume(typographyKey)).getTitleLarge();
            long subtitleTextColor = subtitleColor;
            TextKt.Text("FES", null, subtitleTextColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 1573254, 0, 131002);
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
            TextKt.Text(status, null, titleTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).getBodyLarge(), composer, 384, 0, 131066);
            // The firmware error appears only once the engine is ready, so a missing BIOS is not
            // reported while the startup status is shown.
            if (ready && !biosAvailable) {
                composer.startReplaceGroup(-2107809604);
                TextKt.Text("Internal game firmware is unavailable.", null, errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
            } else {
                composer.startReplaceGroup(-2118830848);
            }
            composer.endReplaceGroup();
            String noticeText = (String) notice.getValue();
            // The two branches open replace groups with different keys, so the composer keeps the
            // with-notice and without-notice structures apart.
            if (noticeText == null) {
                composer.startReplaceGroup(-2107683404);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2107683403);
                TextStyle labelStyle = ((Typography) composer.consume(typographyKey)).getLabelMedium();
                TextKt.Text(noticeText, null, errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 131066);
                composer.endReplaceGroup();
            }
            ButtonColors launchColors = ButtonDefaults.INSTANCE.buttonColors(subtitleTextColor, accent, 0L, 0L, composer, 0, 12);
            RoundedCornerShape launchShape = RoundedCornerShapeKt.RoundedCornerShape(4.0f);
            // The launch action captures disc, context and the notice state. It is rebuilt
            // whenever disc or context changes, so a click uses the current disc.
            boolean launchInvalid = composer.changedInstance(disc) | composer.changedInstance(context);
            Object launchSlot = composer.rememberedValue();
            if (launchInvalid || launchSlot == empty) {
                launchSlot = new LaunchGameAction(disc, context, notice, 23);
                composer.updateRememberedValue(launchSlot);
            }
            ButtonKt.Button((Function0) launchSlot, null, launchEnabled, launchShape, launchColors, null, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1546914052, false, new MenuActionHandler(10)), composer, 805306368, 482);
            // Closes the title column node. The menu column that follows is its sibling inside the
            // row.
            composer.endNode();
            Modifier menuColumnModifier = ScrollKt.verticalScroll(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            LayoutPolicy menuColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(5.0f), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier4 = ComposedModifierKt.materializeModifier(composer, menuColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, menuColumnPolicy, setMeasurePolicy);
            LayoutNodes.set(composer, compositionLocalMap4, setLocals);
            LayoutNodes.setKeyHash(composer, hashCode4);
            LayoutNodes.set(composer, materializedModifier4, setModifier);
            Object statesSlot = composer.rememberedValue();
            if (statesSlot == empty) {
                statesSlot = new PageAction(pageState, 8);
                composer.updateRememberedValue(statesSlot);
            }
            // The three page buttons differ only in label and remembered page action, and all of
            // them are enabled by menuEnabled.
            MenuButton(390, 0, (Function0) statesSlot, composer, "SAVE / LOAD STATES", menuEnabled);
            Object settingsSlot = composer.rememberedValue();
            if (settingsSlot == empty) {
                settingsSlot = new PageAction(pageState, 9);
                composer.updateRememberedValue(settingsSlot);
            }
            MenuButton(390, 0, (Function0) settingsSlot, composer, "SETTINGS", menuEnabled);
            Object modsSlot = composer.rememberedValue();
            if (modsSlot == empty) {
                modsSlot = new PageAction(pageState, 10);
                composer.updateRememberedValue(modsSlot);
            }
            MenuButton(390, 0, (Function0) modsSlot, composer, "MOD MANAGER", menuEnabled);
            // REPORT A BUG opens the bug report (BugReportActivity), always enabled. Added for the
            // report flow, which the first commit lacks an entry for.
            Object reportSlot = composer.rememberedValue();
            if (reportSlot == empty) {
                reportSlot = BugReportActivity.opener(context);
                composer.updateRememberedValue(reportSlot);
            }
            MenuButton(0, 0, (Function0) reportSlot, composer, Translations.get("bugreport.open"), true);
            boolean importEnabled = ready && !(Boolean) busyState.getValue();
            boolean launcherChanged = composer.changedInstance(launcher);
            Object importSlot = composer.rememberedValue();
            if (launcherChanged || importSlot == empty) {
                // The import action wraps the picker launcher and is rebuilt when the picker
                // instance changes.
                importSlot = new MimeTypeLauncher(launcher, 17);
                composer.updateRememberedValue(importSlot);
            }
            MenuButton(6, 0, (Function0) importSlot, composer, "IMPORT ISO", importEnabled);
            Object exitSlot = composer.rememberedValue();
            if (exitSlot == empty) {
                exitSlot = new ExitAction(16);
                composer.updateRememberedValue(exitSlot);
            }
            // defaults 2 sets the bit that makes MenuButton ignore the passed enabled value and
            // use true. The false here therefore still yields a clickable EXIT button.
            MenuButton(390, 2, (Function0) exitSlot, composer, "EXIT", false);
            Object noticesSlot = composer.rememberedValue();
            if (noticesSlot == empty) {
                noticesSlot = new PageAction(pageState, 11);
                composer.updateRememberedValue(noticesSlot);
            }
            ButtonKt.TextButton((Function0) noticesSlot, null, false, null, null, null, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1019573429, false, new MenuActionHandler(11)), composer, 805306374, 510);
            // Three nodes are still open here (menu column, row and box), and all three are closed
            // together.
            LayoutHelpers.setThreeFlags(composer, true, true, true);
        } else {
            // Nothing relevant changed, so the content emitted previously is kept as it is.
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new ScreenRestart(changed, 12);
        restartScope.updateScope(restart);
    }

    /**
     * Draws one full-width outlined button with the accent colour at 0.82 alpha, titleColor
     * content and a 4-unit rounded shape. changed and defaults are flag words. Bit 2 of defaults
     * makes enabled default to true. The dirty word merges the caller's flags with changed checks
     * on enabled and onClick to decide whether the body can be skipped.
     */
    public static final void MenuButton(int changed, int defaults, Function0 onClick, Composer composer, String label, boolean enabled) {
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
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            enabled = enabledDefault != 0 ? true : enabled;
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            PaddingValues padding = ButtonDefaults.INSTANCE.getContentPadding();
            // The entry under the pad's cursor (LauncherMenu) takes the launch button's colour.
            boolean focused = LauncherMenu.entry(label, onClick, enabled);
            ButtonColors colors = ButtonDefaults.INSTANCE.outlinedButtonColors(focused ? subtitleColor : ColorValue.withAlpha(0.82f, accentColor), titleColor, 0L, 0L, composer, 0, 12);
            ButtonKt.OutlinedButton(onClick, modifier, enabled, RoundedCornerShapeKt.RoundedCornerShape(4.0f), colors, null, null, null, ComposableLambdaKt.rememberComposableLambda(820374899, true, new ButtonLabel(label, 3), composer, 54), composer,
                    dirty >> 6 & 0xe | 0x30000030 | dirty << 3 & 0x380, 480);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures label, enabled as it stands after the defaulting above,
            // onClick and the original flag words, so a recomposition repeats the same call.
            restartScope.updateScope(new MenuButtonRestart(label, enabled, onClick, changed, defaults, 0));
        }
    }

    /**
     * Reads the picked content URI and returns the disc when it is a non-empty ".iso" whose serial
     * is a known region; any failure yields null.
     */
    public static final DiscImage resolveDiscImage(Context context, Uri uri) {
        Object obj;
        // Only content URIs are accepted. Any other scheme returns null before any I/O happens.
        if (!Intrinsics.areEqual(uri.getScheme(), "content")) {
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
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
                // The name must end in ".iso", checked with the flag set to true. A name such as
                // "game.bin" returns null without the file ever being opened.
                if (displayName == null || !StringsKt.endsWith(displayName, ".iso", true)) {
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
                            CloseableKt.closeFinally(parcelFileDescriptor, th);
                            throw th;
                        }
                        parcelFileDescriptor.close();
                        obj = null;
                        if (isNonEmpty) {
                            // The disc is read only after the stream checks pass. Its serial must
                            // be a key of discIdToRegion; for example, SLUS-21621 maps to "North
                            // America · NTSC". Any serial outside those six keys, or a missing
                            // detail, yields null.
                            DiscInfo discInfo = DiscReader.readInfo(DiscReader.open(resolver, uri));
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
                                            obj = new DiscImage(new GameEntry(uri, "Persona 3 FES", serial, 0, "ISO", Platform.PS2, "", ""), region,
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
            obj = ResultKt.createFailure(th3);
        }
        return (DiscImage) (!(obj instanceof Result.Failure) ? obj : null);
    }
}
