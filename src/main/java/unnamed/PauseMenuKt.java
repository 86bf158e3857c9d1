/*
 * Draws the emulator's pause screens through a composer passed into every function. PauseMenu uses
 * one remembered selection string to choose between the main pause or controls screen, a per-game
 * settings page, and a header for the MEMORY CARDS and MODS selections. SaveStateMenu shows save
 * or load slots. Both hand their content lambdas to MenuHeader, and MenuButton and ActionButton
 * draw rows with the shared colours. Each composable opens with startRestartGroup, uses $changed bits to decide
 * whether its body must run, and ends by registering a restart block that holds its arguments.
 * validateSaveFile is the slot-click path: it blocks re-entry through isValidating and starts
 * ValidateSaveLaunch on the remembered scope.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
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
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;


import composehost.LayoutNodes;
import composehost.LayoutPolicy;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kr.co.iefriends.pcsx2.NativeApp;

public abstract class PauseMenuKt {

    /**
     * Shared packed colours built by ColorKt.Color; buttons use backgroundColor and switch to pausedColor
     * when selected.
     */
    public static final long backgroundColor = ColorKt.Color(4279252567L);
    public static final long textColor = ColorKt.Color(4293260799L);
    public static final long subtitleColor = ColorKt.Color(4287871958L);
    public static final long accentColor = ColorKt.Color(4278393395L);
    public static final long titleColor = ColorKt.Color(4281455604L);
    public static final long highlightColor = ColorKt.Color(4294951781L);
    public static final long pausedColor = ColorKt.Color(4278746054L);
    public static final int zero = 0;

    /**
     * Draws one full-width button labelled with contentDescription, built from Modifier.Companion, and that
     * same value is handed to the restart block. enabled defaults to true and selected to false
     * when bits 4 and 8 of $defaultMask are set.
     */
    public static final void MenuButton(String contentDescription, Modifier modifier, boolean enabled, boolean selected, Function0 onClick, Composer $composer, int $changed, int $defaultMask) {
        $composer = $composer.startRestartGroup(-858042334);
        int $changed2;
        // Each parameter owns a field in $changed; contentDescription uses mask 6 and is only
        // compared when the caller left those bits zero, giving 4 when $composer.changed reports true
        // and 2 otherwise.
        if (($changed & 6) == 0) {
            $changed2 = ($composer.changed(contentDescription) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        // The modifier slot (48) is always marked, because the body never reads modifier.
        int $changed3 = $changed2 | 48;
        int enabledDefault = $defaultMask & 4;
        int $dirty;
        // With enabled defaulted, 432 sets both the modifier (48) and enabled (384) slots;
        // otherwise enabled is compared and adds 256 or 128.
        if (enabledDefault != 0) {
            $dirty = $changed2 | 432;
        } else {
            $dirty = $changed3 | ($composer.changed(enabled) ? 256 : 128);
        }
        int selectedDefault = $defaultMask & 8;
        if (selectedDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(selected) ? 2048 : 1024;
        }
        // onClick's field is mask 24576, contributing 16384 or 8192.
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 16384 : 8192;
        }
        Modifier modifier2;
        // 9363 covers bit 0 plus the low bit of every slot; the first argument to shouldExecute is false only
        // when these equal 9362, e.g. contentDescription 2, modifier 16, enabled 128, selected
        // 1024, onClick 8192 and bit 0 clear. In that case skipToGroupEnd() runs instead of the body.
        if ($composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            Modifier companion = Modifier.Companion;
            Modifier modifier3 = SizeKt.heightIn(SizeKt.fillMaxWidth(companion, 1.0f), 40.0f, Float.NaN);
            RoundedCornerShape shape2 = RoundedCornerShapeKt.RoundedCornerShape(5.0f);
            PaddingValues padding = ButtonDefaults.INSTANCE.getContentPadding();
            // Selection only changes the container colour; text stays textColor, and the disabled
            // colours come from backgroundColor and subtitleColor through ColorAlpha.withAlpha with factor 0.5.
            long containerColor = selected ? pausedColor : backgroundColor;
            long disabledContainerColor = ColorAlpha.withAlpha(0.5f, backgroundColor);
            long disabledContentColor = ColorAlpha.withAlpha(0.5f, subtitleColor);
            // (($dirty >> 12) & 14) moves onClick's 8192/16384 bits down to 2/4, Button's first
            // slot. $dirty & 896 passes enabled's bits unchanged, because enabled is third in both
            // calls.
            ButtonKt.Button(onClick, modifier3, enabled, shape2, ButtonDefaults.INSTANCE.buttonColors(containerColor, textColor, disabledContainerColor, disabledContentColor, $composer, 0, 0), null, null, PaddingKt.PaddingValues(12.0f, 8.0f, 12.0f, 8.0f), ComposableLambdaKt.rememberComposableLambda(277712914, true, new ButtonLabel(contentDescription, 5), $composer, 54), $composer, (($dirty >> 12) & 14) | 817889280 | ($dirty & 896), 352);
            modifier2 = companion;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // A non-null result from endRestartGroup() receives a block capturing the arguments and the caller's
        // original $changed and $defaultMask, so the call can be repeated with the same inputs.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ButtonRestartBlock(contentDescription, modifier2, enabled, selected, onClick, $changed, $defaultMask));
        }
    }

    /**
     * Lays out a row with an information column on the left (fixed heading, title, divider,
     * subtitle, game name, footer) and a bordered column on the right into which content is
     * placed. When bit 4 of $defaultMask is set, gameName comes from ServiceLocator's
     * GameIdentity, or "" if there is none.
     */
    public static final void MenuHeader(String title, String subtitle, String gameName, Function3 content, Composer $composer, int $changed, int $defaultMask) {
        $composer = $composer.startRestartGroup(1991438084);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(subtitle) ? 32 : 16;
        }
        String gameName2 = gameName;
        if (($changed & 384) == 0) {
            // A defaulted gameName is recorded as 128 without comparison, because its value is
            // computed further down.
            $changed2 |= ($defaultMask & 4) == 0 ? $composer.changed(gameName) ? 256 : 128 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the low bits of the four slots; 1170 = 2+16+128+1024 means every slot
        // carries its lower code and bit 0 is clear.
        if ($composer.shouldExecute(($changed2 & 1171) != 1170, $changed2 & 1)) {
            $composer.startDefaults();
            // Defaults are resolved when bit 0 of $changed is clear or getDefaultsInvalid() is true; otherwise skipToGroupEnd()
            // runs, only the flag cleanup happens, and gameName2 stays as passed.
            if (($changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                if (($defaultMask & 4) != 0) {
                    GameEntry identity = GameSessions.current(EmulatorApplication.Companion);
                    gameName2 = identity != null ? identity.title : null;
                    if (gameName2 == null) {
                        gameName2 = "";
                    }
                    // -897 is ~896, which clears gameName's flag bits (128, 256, 512) so the
                    // computed name is passed on without the caller's flags.
                    $changed2 &= -897;
                }
            } else {
                $composer.skipToGroupEnd();
                if (($defaultMask & 4) != 0) {
                    $changed2 &= -897;
                }
            }
            $composer.endDefaults();
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            long[] colorArr = new long[2];
            long accentColor2 = accentColor;
            colorArr[0] = accentColor2;
            long gradientEndColor = ColorKt.Color(4278600043L);
            colorArr[1] = gradientEndColor;
            // The row background combines accentColor and gradientEndColor through a vertical gradient
            // (the stand-in background takes its first colour).
            Modifier boxOf = BackgroundKt.background(fillSize, colorArr[0], null);
            Modifier paddedBox = PaddingKt.padding(WindowInsetsPaddingKt.windowInsetsPadding(boxOf, WindowInsetsHolder.Companion.current($composer, 0).getSafeDrawing()), 24.0f, 14.0f);
            // All three nodes below follow one order: read the key hash and local scope, build the
            // modifier, open with startReusableNode, then pass constructor to createNode when inserting or call useNode, then
            // set the policy, locals, key hash, init and modifier.
            LayoutPolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(24.0f), Alignment.Companion.getTop(), $composer, 6);
            int currentInt = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = $composer.getCurrentCompositionLocalMap();
            Modifier boxOf2 = ComposedModifierKt.materializeModifier($composer, paddedBox);
            Function0 constructor = LayoutNodes.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutNodes.SetMeasurePolicy;
            LayoutNodes.set($composer, measurePolicy, setMeasurePolicy);
            Function2 setCompositionLocals = LayoutNodes.SetResolvedCompositionLocals;
            LayoutNodes.set($composer, currentCompositionLocalScope, setCompositionLocals);
            Integer num = currentInt;
            LayoutNodes.setKeyHash($composer, num);
            Function2 initNode = LayoutNodes.SetCompositeKeyHash;
            LayoutNodes.update($composer, num, initNode);
            Function2 setModifier = LayoutNodes.SetModifier;
            LayoutNodes.set($composer, boxOf2, setModifier);
            // The left column is sized through weight 0.85f and the right one through
            // weight 1.25f.
            Modifier modifier = ScrollKt.verticalScroll(SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.85f, true), 1.0f), ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            LayoutPolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 6);
            int currentInt2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope2 = $composer.getCurrentCompositionLocalMap();
            Modifier boxOf3 = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            LayoutNodes.set($composer, measurePolicy2, setMeasurePolicy);
            LayoutNodes.set($composer, currentCompositionLocalScope2, setCompositionLocals);
            // setKeyHash and update take the key-hash and init steps that the outer node ran with
            // set and update.
            LayoutNodes.setKeyHash($composer, currentInt2); LayoutNodes.update($composer, currentInt2, initNode);
            LayoutNodes.set($composer, boxOf3, setModifier);
            long titleSize = TextUnitKt.getSp(15);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            long titleColor2 = titleColor;
            // The fixed heading passes constant flags; only title, subtitle and gameName forward
            // their own $changed bits.
            TextKt.Text("PERSONA 3 FES", null, titleColor2, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597830, 0, 262058);
            Modifier companion = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.height(companion, 10.0f), $composer, 6);
            long headerSize = TextUnitKt.getSp(32);
            FontWeight headerWeight = FontWeight.Companion.getBold();
            // ($changed2 & 14) forwards title's bits as Text's first slot.
            TextKt.Text(title, null, textColor, headerSize, headerWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, ($changed2 & 14) | 1597824, 0, 262058);
            SpacerKt.Spacer(SizeKt.height(companion, 10.0f), $composer, 6);
            DividerKt.HorizontalDivider(null, 0.0f, titleColor2, $composer, 384, 3);
            SpacerKt.Spacer(SizeKt.height(companion, 12.0f), $composer, 6);
            long subtitleSize = TextUnitKt.getSp(13);
            long subtitleColor2 = subtitleColor;
            // Shifting by 3 moves subtitle's 16/32 bits to 2/4; the next line shifts gameName's
            // 128/256 bits by 6 into the same slot.
            TextKt.Text(subtitle, null, subtitleColor2, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, (($changed2 >> 3) & 14) | 24960, 0, 262122);
            TextKt.Text(gameName2, null, titleColor2, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, (($changed2 >> 6) & 14) | 24960, 0, 262122);
            SpacerKt.Spacer(SizeKt.height(companion, 18.0f), $composer, 6);
            TextKt.Text("ANDROID PORT // 0.1.1", null, subtitleColor2, TextUnitKt.getSp(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24966, 0, 262122);
            // Each endNode() closes one node opened with startReusableNode: this one closes the left column, and
            // the two at the end close the right column and then the outer row.
            $composer.endNode();
            Modifier modifier2 = ScrollKt.verticalScroll(PaddingKt.padding(BackgroundKt.background(BorderKt.border(SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.25f, true), 1.0f), 1.0f, ColorAlpha.withAlpha(0.35f, titleColor2), RoundedCornerShapeKt.RoundedCornerShape(8.0f)), ColorAlpha.withAlpha(0.7f, accentColor2), RoundedCornerShapeKt.RoundedCornerShape(8.0f)), 12.0f), ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
            Arrangement.Vertical spacing = Arrangement.INSTANCE.spacedBy(6.0f);
            // contentFlags keeps only content's 1024/2048 bits; shifting by 6 turns them into
            // 16/32, the slot after the ColumnScope receiver, and 6 fills the receiver's own slot.
            int contentFlags = ($changed2 & 7168) | 48;
            LayoutPolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(spacing, horizontalAlignment, $composer, 6);
            int currentInt3 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope3 = $composer.getCurrentCompositionLocalMap();
            Modifier boxOf4 = ComposedModifierKt.materializeModifier($composer, modifier2);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            LayoutNodes.set($composer, measurePolicy3, setMeasurePolicy);
            LayoutNodes.set($composer, currentCompositionLocalScope3, setCompositionLocals);
            LayoutNodes.setKeyHash($composer, currentInt3); LayoutNodes.update($composer, currentInt3, initNode);
            LayoutNodes.set($composer, boxOf4, setModifier);
            Integer contentChanged = ((contentFlags >> 6) & 112) | 6;
            content.invoke(ColumnScopeInstance.INSTANCE, $composer, contentChanged);
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MenuHeaderUpdate(title, subtitle, gameName2, content, $changed, $defaultMask));
        }
    }

    /**
     * Keeps the pause state in five remembered holders: the selected menu string (null at first),
     * three Booleans starting false, and a string starting empty. While the emulator is PAUSED and
     * a menu is selected, it shows that page and returns early; otherwise it shows the main header
     * titled CONTROLS or GAME PAUSED.
     */
    public static final void PauseMenu(Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(-1561583151);
        // With no parameters, any nonzero $changed makes the body run.
        if ($composer.shouldExecute($changed != 0, $changed & 1)) {
            // Each rememberedValue/updateRememberedValue pair caches an object across passes. rememberedValue() yields Composer.Companion.getEmpty() on the first pass,
            // so the holder is created once and reused later in the same order; reordering these
            // blocks would mix up the holders.
            Object rememberedValue = $composer.rememberedValue();
            Object composerEmptyState = Composer.Companion.getEmpty();
            String gameName = null;
            if (rememberedValue == composerEmptyState) {
                rememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState lazyHolder = (MutableState) rememberedValue;
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == composerEmptyState) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue2);
            }
            MutableState lazyHolder2 = (MutableState) rememberedValue2;
            Object rememberedValue3 = $composer.rememberedValue();
            if (rememberedValue3 == composerEmptyState) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue3);
            }
            MutableState lazyHolder3 = (MutableState) rememberedValue3;
            Object rememberedValue4 = $composer.rememberedValue();
            if (rememberedValue4 == composerEmptyState) {
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue4);
            }
            MutableState lazyHolder4 = (MutableState) rememberedValue4;
            Object rememberedValue5 = $composer.rememberedValue();
            Object emptyCrc = "";
            if (rememberedValue5 == composerEmptyState) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue5);
            }
            MutableState lazyHolder5 = (MutableState) rememberedValue5;
            EmulatorRunState state = (EmulatorRunState) EmulatorApplication.eState.getValue();
            // The effect object is rebuilt whenever the run state's ordinal changes, and LaunchedEffect
            // receives it together with the state.
            boolean changedInstance = $composer.changed(state.ordinal());
            Object rememberedValue6 = $composer.rememberedValue();
            if (changedInstance || rememberedValue6 == composerEmptyState) {
                rememberedValue6 = new EmulatorStateEffect(state, null, 6);
                $composer.updateRememberedValue(rememberedValue6);
            }
            EffectsKt.LaunchedEffect(state, (Function2) rememberedValue6, $composer, 0);
            String selectedMenu = (String) lazyHolder.getValue();
            // Both conditions are needed: a selection made while the emulator is not PAUSED falls
            // through to the main screen.
            if (selectedMenu != null && state == EmulatorRunState.PAUSED) {
                $composer.startReplaceGroup(1963034134);
                GameEntry identity = GameSessions.current(EmulatorApplication.Companion);
                if (identity != null) {
                    gameName = identity.title;
                }
                if (gameName == null) {
                    gameName = "";
                }
                // A null CRC becomes "", and any throwable from the native query is wrapped in Result.Failure
                // and replaced with "" below.
                Object crcResult;
                try {
                    crcResult = NativeApp.getGameCRC();
                    if (crcResult == null) {
                        crcResult = "";
                    }
                } catch (Throwable th) {
                    crcResult = new Result.Failure(th);
                }
                String gameCRC = (String) (!(crcResult instanceof Result.Failure) ? crcResult : emptyCrc);
                // MEMORY CARDS and MODS get only a header with SettingsRowContent. Every other
                // selection goes to the settings page when StringsKt.isBlank(gameName) is false, or to a
                // header reporting unavailable identity when it is true.
                if (!selectedMenu.equals("MEMORY CARDS") && !selectedMenu.equals("MODS")) {
                    if (!StringsKt.isBlank(gameName)) {
                        $composer.startReplaceGroup(1965337806);
                        Object rememberedValue8 = $composer.rememberedValue();
                        if (rememberedValue8 == composerEmptyState) {
                            rememberedValue8 = new HolderAction(lazyHolder, 26);
                            $composer.updateRememberedValue(rememberedValue8);
                        }
                        Function0 action = (Function0) rememberedValue8;
                        // PauseAction mode 3 captures selectedMenu, so it is rebuilt when the
                        // string changes; the other two callbacks capture only the holder and are
                        // created once.
                        boolean changedInstance2 = $composer.changed(selectedMenu);
                        Object rememberedValue9 = $composer.rememberedValue();
                        if (changedInstance2 || rememberedValue9 == composerEmptyState) {
                            rememberedValue9 = new PauseAction(selectedMenu, lazyHolder, 3);
                            $composer.updateRememberedValue(rememberedValue9);
                        }
                        Function0 action2 = (Function0) rememberedValue9;
                        Object rememberedValue10 = $composer.rememberedValue();
                        if (rememberedValue10 == composerEmptyState) {
                            rememberedValue10 = new ValueChangeLambda(lazyHolder, 1);
                            $composer.updateRememberedValue(rememberedValue10);
                        }
                        PersonaSettingsUiKt.drawSettingsPage(gameName, gameCRC, selectedMenu, action, action2, true, (Transformer) rememberedValue10, $composer, 1772544, 0);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(1965880895);
                        Object rememberedValue11 = $composer.rememberedValue();
                        if (rememberedValue11 == composerEmptyState) {
                            rememberedValue11 = new HolderAction(lazyHolder, 14);
                            $composer.updateRememberedValue(rememberedValue11);
                        }
                        // Each page registers a BackHandler(true, …) callback built from the selection
                        // holder before drawing its header.
                        BackHandlerKt.BackHandler(true, (Function0) rememberedValue11, $composer, 54, 0);
                        MenuHeader("SETTINGS", "Game identity unavailable", null, ComposableLambdaKt.rememberComposableLambda(-1509342059, true, new SettingsContent(lazyHolder, 6), $composer, 54), $composer, 3126, 4);
                        $composer.endReplaceGroup();
                    }
                } else {
                    $composer.startReplaceGroup(1963309476);
                    Object rememberedValue12 = $composer.rememberedValue();
                    if (rememberedValue12 == composerEmptyState) {
                        rememberedValue12 = new HolderAction(lazyHolder, 25);
                        $composer.updateRememberedValue(rememberedValue12);
                    }
                    BackHandlerKt.BackHandler(true, (Function0) rememberedValue12, $composer, 54, 0);
                    SettingsRowContent settingsRowContent = new SettingsRowContent(selectedMenu, lazyHolder, 1);
                    MenuHeader(selectedMenu, "Game session settings", null, ComposableLambdaKt.rememberComposableLambda(-1983181940, true, settingsRowContent, $composer, 54), $composer, 3120, 4);
                    $composer.endReplaceGroup();
                }
                // The page path closes its group, registers PauseMenuUpdate with 15 itself, and
                // returns, so the main-screen code and its restart block with 16 are never
                // reached.
                $composer.endReplaceGroup();
                ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new PauseMenuUpdate($changed, 15));
                }
                return;
            }
            $composer.startReplaceGroup(1955908753);
            $composer.endReplaceGroup();
            Object rememberedValue7 = $composer.rememberedValue();
            if (rememberedValue7 == composerEmptyState) {
                // ControlsContent captures the three Boolean holders and is created only once.
                rememberedValue7 = new ControlsContent(lazyHolder4, lazyHolder3, lazyHolder2, 0);
                $composer.updateRememberedValue(rememberedValue7);
            }
            BackHandlerKt.BackHandler(true, (Function0) rememberedValue7, $composer, 54, 0);
            // lazyHolder2 only picks the header text; the content lambda receives the same holder.
            boolean isControlsMode = ((Boolean) lazyHolder2.getValue()).booleanValue();
            String header = isControlsMode ? "CONTROLS" : "GAME PAUSED";
            // GameControlsContent is not remembered, so a new one is built on every pass with the
            // current state and all five holders.
            GameControlsContent gameControlsContent = new GameControlsContent(state, lazyHolder4, lazyHolder3, lazyHolder2, lazyHolder, lazyHolder5, 1);
            MenuHeader(header, "Persona game control system", null, ComposableLambdaKt.rememberComposableLambda(-1908536170, true, gameControlsContent, $composer, 54), $composer, 3120, 4);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PauseMenuUpdate($changed, 16));
        }
    }

    /**
     * Draws the same button as MenuButton, but the label is the caller's content and the caller's
     * modifier is used, defaulting to Modifier.Companion when bit 2 of $defaultMask is set. enabled has no
     * default; selected defaults to false.
     */
    public static final void ActionButton(Function0 onClick, Modifier modifier, boolean enabled, boolean selected, Function3 content, Composer $composer, int $changed, int $defaultMask) {
        $composer = $composer.startRestartGroup(759376902);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefault = $defaultMask & 2;
        Modifier modifier2 = modifier;
        if (modifierDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        // enabled is compared even when the caller already set its bits, so its field always comes
        // from changed.
        int $dirty2 = $dirty | ($composer.changed(enabled) ? 256 : 128);
        int selectedDefault = $defaultMask & 8;
        if (selectedDefault != 0) {
            $dirty2 |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty2 |= $composer.changed(selected) ? 2048 : 1024;
        }
        if ($composer.shouldExecute(($dirty2 & 9363) != 9362, $dirty2 & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            Modifier modifier6 = SizeKt.heightIn(SizeKt.fillMaxWidth(modifier2, 1.0f), 40.0f, Float.NaN);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(5.0f);
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long containerColor = selected ? pausedColor : backgroundColor;
            long disabledContainerColor = ColorAlpha.withAlpha(0.5f, backgroundColor);
            long disabledContentColor = ColorAlpha.withAlpha(0.5f, subtitleColor);
            // onClick is this function's first parameter, so ($dirty2 & 14) passes its bits
            // straight to Button's first slot.
            ButtonKt.Button(onClick, modifier6, enabled, shape, ButtonDefaults.INSTANCE.buttonColors(containerColor, textColor, disabledContainerColor, disabledContentColor, $composer, 0, 0), null, null, PaddingKt.PaddingValues(12.0f, 8.0f, 12.0f, 8.0f), ComposableLambdaKt.rememberComposableLambda(1715425270, true, new OwnerLambda(7, content), $composer, 54), $composer, ($dirty2 & 14) | 817889280 | ($dirty2 & 896), 352);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ButtonRestartBlock(onClick, modifier2, enabled, selected, content, $changed, $defaultMask));
        }
    }

    /**
     * Shows the save or load slots for isSaveMode, keeping a composition coroutine scope, a Boolean holder, a
     * string holder and three null holders across passes. isPaused is read from eState on every
     * pass; StateLoadEffect is rebuilt when it changes and runs through LaunchedEffect with isSaveMode and
     * isPaused. The close callback and SaveSlotsContent share the same holders.
     */
    public static final void SaveStateMenu(boolean isSaveMode, Function0 onClose, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(1643274797);
        // Its parameters are never compared here; mask 19 checks bit 0 and the low bits of
        // isSaveMode (2) and onClose (16), so the caller's bits alone decide skipping.
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            Object rememberedValue = $composer.rememberedValue();
            Object composerEmptyState = Composer.Companion.getEmpty();
            if (rememberedValue == composerEmptyState) {
                rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope scope = (CoroutineScope) rememberedValue;
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == composerEmptyState) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue2);
            }
            MutableState lazyHolder = (MutableState) rememberedValue2;
            Object rememberedValue3 = $composer.rememberedValue();
            if (rememberedValue3 == composerEmptyState) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue3);
            }
            MutableState lazyHolder2 = (MutableState) rememberedValue3;
            Object rememberedValue4 = $composer.rememberedValue();
            if (rememberedValue4 == composerEmptyState) {
                rememberedValue4 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue4);
            }
            MutableState lazyHolder3 = (MutableState) rememberedValue4;
            Object rememberedValue5 = $composer.rememberedValue();
            if (rememberedValue5 == composerEmptyState) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue5);
            }
            MutableState lazyHolder4 = (MutableState) rememberedValue5;
            Object rememberedValue6 = $composer.rememberedValue();
            if (rememberedValue6 == composerEmptyState) {
                rememberedValue6 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(rememberedValue6);
            }
            MutableState lazyHolder5 = (MutableState) rememberedValue6;
            boolean isPaused = EmulatorApplication.eState.getValue() == EmulatorRunState.PAUSED;
            Boolean saveModeKey = isSaveMode;
            Boolean pausedKey = isPaused;
            boolean changedInstance = $composer.changed(isPaused);
            Object rememberedValue7 = $composer.rememberedValue();
            if (changedInstance || rememberedValue7 == composerEmptyState) {
                rememberedValue7 = new StateLoadEffect(isPaused, lazyHolder5, null, 2);
                $composer.updateRememberedValue(rememberedValue7);
            }
            EffectsKt.LaunchedEffect(saveModeKey, pausedKey, (Function2) rememberedValue7, $composer, 0);
            Object rememberedValue8 = $composer.rememberedValue();
            // StatefulTask is built only on the first pass, capturing that pass's onClose along
            // with three holders.
            if (rememberedValue8 == composerEmptyState) {
                StatefulTask closeTask = new StatefulTask(onClose, lazyHolder, lazyHolder4, lazyHolder3, 6);
                $composer.updateRememberedValue(closeTask);
                rememberedValue8 = closeTask;
            }
            BackHandlerKt.BackHandler(true, (Function0) rememberedValue8, $composer, 6, 0);
            String title = isSaveMode ? "SAVE STATE" : "LOAD STATE";
            MenuHeader(title, "Persona 3 FES // Memory system", null, ComposableLambdaKt.rememberComposableLambda(-1736560824, true, new SaveSlotsContent(isPaused, isSaveMode, scope, onClose, lazyHolder5, lazyHolder, lazyHolder2, lazyHolder3, lazyHolder4), $composer, 54), $composer, 3120, 4);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SaveStateUpdate(isSaveMode, onClose, $changed, 2));
        }
    }

    /**
     * Starts validating targetSlot unless a validation is already running or isLoad is false. For
     * a load while not paused, a slot without a metadata file is only stored in pendingConfirm and
     * nothing is launched. Otherwise pendingConfirm is cleared, isValidating is set, the error and
     * message are reset, and ValidateSaveLaunch runs on scope.
     */
    public static final void validateSaveFile(int targetSlot, CoroutineScope scope, Function0 onClose, MutableState isValidating, MutableState pendingConfirm, MutableState validationError, MutableState validationMessage, boolean isLoad, boolean isSaveMode, boolean isPaused) {
        if (((Boolean) isValidating.getValue()).booleanValue() || !isLoad) {
            return;
        }
        // The file check applies only to loading while not paused; saving, or loading while
        // paused, goes straight to the launch.
        if (!isSaveMode && !isPaused) {
            Object exists;
            try {
                exists = StateProfileManager.getMetadataFile(StateProfileManager.getSaveSlotFile(targetSlot)).isFile();
            } catch (Throwable th) {
                exists = new Result.Failure(th);
            }
            // A throwable from the lookup counts as a missing file; e.g. targetSlot 3 without
            // metadata leaves pendingConfirm at 3 and returns.
            if (!((Boolean) (exists instanceof Result.Failure ? Boolean.FALSE : exists)).booleanValue()) {
                pendingConfirm.setValue(Integer.valueOf(targetSlot));
                return;
            }
        }
        pendingConfirm.setValue(null);
        // isValidating is set before the launch, so a second call during validation returns at the
        // first check.
        isValidating.setValue(Boolean.TRUE);
        validationError.setValue(null);
        validationMessage.setValue("");
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidateSaveLaunch(isSaveMode, targetSlot, onClose, isPaused, isValidating, validationMessage, null));
    }
}
