/*
 * Builds the on-screen touch pad UI: an overlay that draws pad buttons and feeds them to a
 * TouchInputController, a layout editor that shows the same buttons and flags the first
 * overlapping pair, and an options menu whose edits go through saveSettings into preferences. Each
 * composable reads touch settings from TouchSettingsLoader and custom positions from
 * loadCustomLayout (a map from button label to ControlPlacement), and both are passed into a pad
 * renderer. drawTouchControls draws every PadArea of a laid-out renderer by its TouchRegion kind,
 * and drawGlyph draws the labels. The static layoutEditorVisible flag, written only by
 * setLayoutEditorVisible, decides whether layoutEditorOverlay shows the editor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;
import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class TouchControlsUi {
    /**
     * Read once into each new layoutEditor and passed to LayoutEditorContent as initialSize;
     * nothing in this class writes it.
     */
    public static long initialCanvasSize;
    /**
     * Starts false; setLayoutEditorVisible writes it and layoutEditorOverlay reads it, together
     * with the session checks, to decide whether the editor is shown.
     */
    public static final MutableState layoutEditorVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Full-screen entry to the editor: it wraps onClose into a back callback, loads the touch
     * settings once, opens a layout node built from Alignment.Companion.getTopStart() and the
     * BoxKt.maybeCachedBoxMeasurePolicy measure policy, and puts layoutEditor inside it with fixed
     * flags.
     */
    public static final void layoutEditorScreen(Function0 onClose, Composer j, int i) {
        j = j.startRestartGroup(2046841298);
        if (j.shouldExecute((i & 3) != 2, i & 1)) {
            Object backCallback = j.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback and the settings below are built only on a pass where
            // j.rememberedValue() returns the sentinel Composer.Companion.getEmpty(), and the
            // result is handed to j.updateRememberedValue; on other passes the object
            // j.rememberedValue() returns is used as is.
            if (backCallback == empty) {
                backCallback = new CallbackLambda(onClose, 7);
                j.updateRememberedValue(backCallback);
            }
            BackHandlerKt.BackHandler(false, (Function0) backCallback, j, 0, 1);
            Object rememberedSettings = j.rememberedValue();
            if (rememberedSettings == empty) {
                rememberedSettings = TouchSettingsLoader.load();
                j.updateRememberedValue(rememberedSettings);
            }
            TouchSettings settings = (TouchSettings) rememberedSettings;
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            LayoutPolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(j.getCompositeKeyHashCode());
            CompositionLocalMap locals = j.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(j, modifier);
            Function0 factory = LayoutNodes.Constructor;
            j.startReusableNode();
            if (j.getInserting()) {
                j.createNode(factory);
            } else {
                j.useNode();
            }
            LayoutNodes.set(j, measurePolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(j, locals, LayoutNodes.SetResolvedCompositionLocals);
            Integer compositeKey = hashCode;
            LayoutNodes.set(j, compositeKey, LayoutNodes.SetCompositeKeyHash);
            LayoutNodes.setKeyHash(j, hashCode);
            LayoutNodes.set(j, materialized, LayoutNodes.SetModifier);
            // Flag value 54 is 0x36, so both argument bits 0x6 and 0x30 are already set;
            // layoutEditor then skips its own j.changed and j.changedInstance checks on settings
            // and onClose.
            layoutEditor(settings, onClose, j, 54);
            j.endNode();
        } else {
            j.skipToGroupEnd();
        }
        ScopeUpdateScope scope = j.endRestartGroup();
        if (scope != null) {
            // The restart object captures the same flags and onClose (id 7), so the whole function
            // can be run again with the original arguments.
            scope.updateScope(new RestartWithCallback(i, 7, onClose));
        }
    }

    /**
     * Editor body: it keeps the placement map, the selected label, the canvas size and the drag
     * state as MutableState holders from SnapshotStateKt.mutableStateOf, rebuilds the pad renderer
     * from size and placements, looks for the first overlapping pair of buttons, and passes all of
     * it to LayoutEditorContent for drawing and editing.
     */
    public static final void layoutEditor(TouchSettings settings, Function0 onClose, Composer j, int i) {
        j = j.startRestartGroup(1657558705);
        int dirty;
        // Builds the dirty flags: settings sets 4 if j.changed reports it changed and 2 if not,
        // unless the caller already set bits 0x6; onClose uses 32 or 16 in the same way under 0x30.
        if ((i & 6) == 0) {
            dirty = i | (j.changed(settings) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= j.changedInstance(onClose) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x13 equals 18, that is, both arguments report
        // unchanged and bit 1 is clear. With the 54 passed from layoutEditorScreen, 54 & 0x13 =
        // 18, so the first argument to j.shouldExecute is false.
        if (j.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object o = j.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (o == empty) {
                // Placements are wrapped in a holder, so edits stored through it change the map
                // read below and cause a new renderer to be built.
                o = SnapshotStateKt.mutableStateOf(loadCustomLayout(), SnapshotStateKt.structuralEqualityPolicy());
                j.updateRememberedValue(o);
            }
            MutableState placements = (MutableState) o;
            Object o1 = j.rememberedValue();
            if (o1 == empty) {
                // Selection starts on the button labelled "LEFT"; if no button has that label,
                // selectedButton below is null.
                o1 = SnapshotStateKt.mutableStateOf("LEFT", SnapshotStateKt.structuralEqualityPolicy());
                j.updateRememberedValue(o1);
            }
            MutableState selected = (MutableState) o1;
            Object o2 = j.rememberedValue();
            if (o2 == empty) {
                // Canvas size starts as a zero packed size, so the first renderer is built for
                // size 0 until a measured size is stored here.
                o2 = SnapshotStateKt.mutableStateOf(new PackedSize(0L), SnapshotStateKt.structuralEqualityPolicy());
                j.updateRememberedValue(o2);
            }
            MutableState canvasSize = (MutableState) o2;
            Object o3 = j.rememberedValue();
            if (o3 == empty) {
                o3 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                j.updateRememberedValue(o3);
            }
            MutableState dragState = (MutableState) o3;
            Object o4 = j.rememberedValue();
            if (o4 == empty) {
                o4 = new PackedSize(initialCanvasSize);
                j.updateRememberedValue(o4);
            }
            long initialSize = ((PackedSize) o4).value;
            long sizeValue = ((PackedSize) canvasSize.getValue()).value;
            Map placementMap = (Map) placements.getValue();
            // Both checks run every pass and their results are ORed, so j.changed(sizeValue) and
            // j.changed(placementMap) are always called; this keeps their calls in the same order
            // on every pass.
            boolean sizeChanged = j.changed(sizeValue);
            boolean changed = j.changed(placementMap) | sizeChanged;
            Object o5 = j.rememberedValue();
            if (changed || o5 == empty) {
                // The editor always passes true where touchControlsOverlay passes
                // settings.rightStick, so the editor lays out the same buttons whatever that
                // setting is.
                o5 = new PersonaPadRenderer(((PackedSize) canvasSize.getValue()).value, true, (Map) placements.getValue());
                j.updateRememberedValue(o5);
            }
            PersonaPadRenderer layout = (PersonaPadRenderer) o5;
            boolean layoutChanged = j.changed(layout);
            Object o6 = j.rememberedValue();
            if (layoutChanged || o6 == empty) {
                // First pair of buttons whose shapes overlap, or null
                search: {
                    // An unlaid renderer skips the search and ends with a null result.
                    if (layout.laidOut) {
                        ArrayList buttons = layout.buttons;
                        int size = buttons.size();
                        int next;
                        // Each unordered pair is tested once, with second always after first; for
                        // 6 buttons that is 15 tests, and the first hit ends the whole search.
                        for (int first = 0; first < size; first = next) {
                            next = first + 1;
                            int size1 = buttons.size();
                            for (int second = next; second < size1; second++) {
                                PadArea a = (PadArea) buttons.get(first);
                                PadArea b = (PadArea) buttons.get(second);
                                long centerA = a.center;
                                float radiusA = a.radius;
                                // Centres are packed floats: x in the high 32 bits and y in the
                                // low 32 bits, each turned back with Float.intBitsToFloat.
                                float xA = Float.intBitsToFloat((int) (centerA >> 32));
                                long centerB = b.center;
                                float radiusB = b.radius;
                                boolean roundB = b.round;
                                float dx = Math.abs(xA - Float.intBitsToFloat((int) (centerB >> 32)));
                                float dy = Math.abs(Float.intBitsToFloat((int) (a.center & 0xffffffffL))
                                        - Float.intBitsToFloat((int) (b.center & 0xffffffffL)));
                                boolean roundA = a.round;
                                // Two circles overlap when the distance between centres is less
                                // than the sum of radii: centres (100,100) and (150,100) with
                                // radius 30 each give 50 < 60, an overlap. Touching exactly, 60 <
                                // 60, is no overlap.
                                if (roundA && roundB) {
                                    if (!((float) Math.hypot(dx, dy) < radiusA + radiusB)) {
                                        continue;
                                    }
                                } else if (!roundA && !roundB) {
                                    // For two rectangles radius is the half-width, so they overlap
                                    // only if both axes overlap: half-widths 20 and 20 with dx 35
                                    // overlap on x (35 < 40), but they still pass if dy is not
                                    // less than the sum of the halfHeight values.
                                    if (!(dx < radiusA + radiusB) || !(dy < a.halfHeight + b.halfHeight)) {
                                        continue;
                                    }
                                } else {
                                    PadArea circle;
                                    if (roundA) {
                                        circle = a;
                                    } else {
                                        circle = b;
                                    }
                                    long circleCenter = circle.center;
                                    PadArea rect;
                                    if (roundA) {
                                        rect = b;
                                    } else {
                                        rect = a;
                                    }
                                    long rectCenter = rect.center;
                                    // Circle against rectangle: the gaps from the circle centre to
                                    // the rectangle's edges are clamped at 0 and compared with the
                                    // circle radius. Circle at (0,0) with r 10 and a rectangle at
                                    // (15,0) with half-width 8 and halfHeight 5 give gapX 7 and
                                    // gapY 0 (from -5), so 7 < 10 is an overlap.
                                    float gapX = Math.abs(Float.intBitsToFloat((int) (circleCenter >> 32))
                                            - Float.intBitsToFloat((int) (rectCenter >> 32))) - rect.radius;
                                    if (gapX < 0.0F) {
                                        gapX = 0.0F;
                                    }
                                    float gapY = Math.abs(Float.intBitsToFloat((int) (circleCenter & 0xffffffffL))
                                            - Float.intBitsToFloat((int) (rectCenter & 0xffffffffL))) - rect.halfHeight;
                                    if (gapY < 0.0F) {
                                        gapY = 0.0F;
                                    }
                                    if (!((float) Math.hypot(gapX, gapY) < circle.radius)) {
                                        continue;
                                    }
                                }
                                // The labels of the first overlapping pair are recorded, and the
                                // labelled break jumps past the null assignment below.
                                o6 = new Pair(a.label, b.label);
                                break search;
                            }
                        }
                    }
                    // Reached only when the renderer is not laid out or no pair overlaps.
                    o6 = null;
                }
                j.updateRememberedValue(o6);
            }
            Pair overlap = (Pair) o6;
            // Linear search for the first button whose label equals the selected label; found is
            // set to null when the list runs out, so a missing label yields a null selectedButton.
            Iterator iterator = layout.buttons.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((PadArea) found).label.equals((String) selected.getValue()));
            PadArea selectedButton = (PadArea) found;
            ControlPlacement placement = (ControlPlacement) ((Map) placements.getValue()).get((String) selected.getValue());
            // A label without a saved placement reports scale 1.0.
            float selectedScale = placement != null ? placement.scale : 1.0F;
            Object o8 = j.rememberedValue();
            if (o8 == empty) {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG; the paint is centre-aligned and kept across
                // passes, and drawGlyph changes and then restores its stroke settings on each
                // call.
                Paint paint = new Paint(1);
                o8 = paint;
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(Typeface.create("sans-serif-medium", 0));
                j.updateRememberedValue(o8);
            }
            Paint paint = (Paint) o8;
            long accentColor = ColorKt.Color(4285457407L);
            long warningColor = ColorKt.Color(4294953324L);
            long textColor = ColorKt.Color(4293261055L);
            Modifier background = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorKt.Color(4278590513L), RectangleShapeKt.getRectangleShape());
            Object o9 = j.rememberedValue();
            if (o9 == empty) {
                // A single shared handler instance, stored once, is attached to the backdrop
                // modifier.
                o9 = BackdropPointerHandler.INSTANCE;
                j.updateRememberedValue(o9);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) o9;
            Modifier withPointer = SuspendingPointerInputFilterKt.pointerInput(background, Unit.INSTANCE, handler);
            // Every holder and derived value goes to LayoutEditorContent; it receives the holders
            // themselves, not their current values, for placements, drag state, canvas size and
            // selection.
            BoxWithConstraintsKt.BoxWithConstraints(PaddingKt.padding(WindowInsetsPaddingKt.windowInsetsPadding(withPointer, WindowInsetsHolder.Companion.current(j, 0).getSafeDrawing()), 8.0F), null, false,
                    ComposableLambdaKt.rememberComposableLambda(841188359, true, new LayoutEditorContent(initialSize, overlap, textColor, warningColor, onClose, layout,
                            accentColor, placements, dragState, settings, paint, selectedButton, canvasSize, selected,
                            selectedScale), j, 54), j,
                    3072, 6);
        } else {
            j.skipToGroupEnd();
        }
        ScopeUpdateScope scope = j.endRestartGroup();
        if (scope != null) {
            // The restart object captures the original flags, settings and onClose with id 8.
            scope.updateScope(new RestartWithTwoArgs(i, 8, settings, onClose));
        }
    }

    /**
     * Bit 2 of defaults makes the button enabled whatever was passed; the shape has corner value 5
     * and the padding is 10 horizontal by 6 vertical.
     */
    public static final void editorButton(long color, String text, boolean enabled, Function0 onClick, Composer j, int i, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 ? true : enabled;
        Object shape = RoundedCornerShapeKt.RoundedCornerShape(5.0F);
        PaddingValues padding = PaddingKt.PaddingValues(10.0F, 6.0F, 10.0F, 6.0F);
        ButtonKt.Button(onClick, null, isEnabled, shape, ButtonDefaults.INSTANCE.buttonColors(ColorKt.Color(4279716201L), color, 0L, 0L, j, 0, 12), null, null, padding,
                ComposableLambdaKt.rememberComposableLambda(524373003, true, new ButtonLabel(text, 7), j, 54), j, i >> 6 & 0xe | 0x30c00000, 354);
    }

    /**
     * The in-session editor overlay shows layoutEditor only when the session-visibility test
     * passes and layoutEditorVisible is true, and it always runs ToggleContinuation keyed on
     * the visibility result.
     */
    public static final void layoutEditorOverlay(Composer j, int i) {
        j = j.startRestartGroup(826454680);
        ScopeUpdateScope scope;
        if (j.shouldExecute(i != 0, i & 1)) {
            boolean visible;
            // Visible requires an active session, a closed menu, and an emulation state of PAUSED
            // or RUNNING; any other state, or an open menu, gives false.
            if ((Boolean) OverlayFlags.sessionActive.getValue() && !(Boolean) OverlayFlags.menuOpen.getValue()) {
                State eState = EmulatorApplication.eState;
                if (eState.getValue() == EmulatorRunState.PAUSED || eState.getValue() == EmulatorRunState.RUNNING) {
                    visible = true;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
            Boolean visibleKey = visible;
            boolean changed = j.changed(visible);
            Object o = j.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || o == empty) {
                // The effect object is rebuilt whenever the visibility Boolean changes, and
                // EffectsKt.LaunchedEffect gets it with the Boolean as key.
                o = new ToggleContinuation(visible, null);
                j.updateRememberedValue(o);
            }
            EffectsKt.LaunchedEffect(visibleKey, (Function2) o, j, 0);
            // Early exit still registers a restart (id 21), so a later change to either flag can
            // bring the editor in; the normal exit below uses id 22.
            if (!visible || !(Boolean) layoutEditorVisible.getValue()) {
                scope = j.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RestartLambda(i, 21));
                }
                return;
            }
            Object o1 = j.rememberedValue();
            if (o1 == empty) {
                o1 = new DeferredAction(19);
                j.updateRememberedValue(o1);
            }
            BackHandlerKt.BackHandler(false, (Function0) o1, j, 48, 1);
            Object o2 = j.rememberedValue();
            if (o2 == empty) {
                o2 = TouchSettingsLoader.load();
                j.updateRememberedValue(o2);
            }
            TouchSettings settings = (TouchSettings) o2;
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            LayoutPolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(j.getCompositeKeyHashCode());
            CompositionLocalMap locals = j.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(j, modifier);
            Function0 factory = LayoutNodes.Constructor;
            j.startReusableNode();
            if (j.getInserting()) {
                j.createNode(factory);
            } else {
                j.useNode();
            }
            LayoutNodes.set(j, measurePolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(j, locals, LayoutNodes.SetResolvedCompositionLocals);
            Integer compositeKey = hashCode;
            LayoutNodes.set(j, compositeKey, LayoutNodes.SetCompositeKeyHash);
            LayoutNodes.setKeyHash(j, hashCode);
            LayoutNodes.set(j, materialized, LayoutNodes.SetModifier);
            Object o3 = j.rememberedValue();
            if (o3 == empty) {
                o3 = new DeferredAction(20);
                j.updateRememberedValue(o3);
            }
            // Flags 54 again mark both arguments as already known, and the close callback is the
            // fixed DeferredAction (id 20), not a caller argument.
            layoutEditor(settings, (Function0) o3, j, 54);
            j.endNode();
        } else {
            j.skipToGroupEnd();
        }
        scope = j.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new RestartLambda(i, 22));
    }

    /**
     * Runtime overlay: while the host is resumed, emulation is RUNNING, the menu is closed and
     * touch controls are enabled, it builds the renderer and a TouchInputController, attaches the
     * controller as pointer input, and draws through OverlayDrawLambda. Every other path returns
     * with its own restart id.
     */
    public static final void touchControlsOverlay(Composer j, int i) {
        j = j.startRestartGroup(-1978414274);
        ScopeUpdateScope scope;
        drawn: {
            if (j.shouldExecute(i != 0, i & 1)) {
                Object o = j.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (o == empty) {
                    // Resumed starts true and is changed by the two lifecycle callbacks below,
                    // ON_PAUSE (id 3) and ON_RESUME (id 4).
                    o = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                    j.updateRememberedValue(o);
                }
                MutableState resumed = (MutableState) o;
                Lifecycle.Event onPause = Lifecycle.Event.ON_PAUSE;
                Object o1 = j.rememberedValue();
                if (o1 == empty) {
                    o1 = new StateUpdateLambda(resumed, 3);
                    j.updateRememberedValue(o1);
                }
                LifecycleEffectKt.LifecycleEventEffect(onPause, null, (Function0) o1, j, 390, 2);
                Lifecycle.Event onResume = Lifecycle.Event.ON_RESUME;
                Object o2 = j.rememberedValue();
                if (o2 == empty) {
                    o2 = new StateUpdateLambda(resumed, 4);
                    j.updateRememberedValue(o2);
                }
                LifecycleEffectKt.LifecycleEventEffect(onResume, null, (Function0) o2, j, 390, 2);
                // Drawing needs all of: resumed true, state exactly RUNNING (PAUSED gives no
                // controls here), and OverlayFlags.isMenuOpen() false; otherwise restart id 23.
                if ((Boolean) resumed.getValue() && EmulatorApplication.eState.getValue() == EmulatorRunState.RUNNING) {
                    if (!OverlayFlags.isMenuOpen()) {
                        Object o3 = j.rememberedValue();
                        if (o3 == empty) {
                            // Settings are loaded only once for this slot, so a change to the
                            // saved settings is seen here only when the slot is created again.
                            o3 = TouchSettingsLoader.load();
                            j.updateRememberedValue(o3);
                        }
                        TouchSettings settings = (TouchSettings) o3;
                        // Disabled controls exit before any renderer or controller is built, with
                        // restart id 24.
                        if (!settings.enabled) {
                            scope = j.endRestartGroup();
                            if (scope != null) {
                                scope.updateScope(new RestartLambda(i, 24));
                            }
                            return;
                        }
                        Object o4 = j.rememberedValue();
                        if (o4 == empty) {
                            o4 = SnapshotStateKt.mutableStateOf(new PackedSize(0L), SnapshotStateKt.structuralEqualityPolicy());
                            j.updateRememberedValue(o4);
                        }
                        MutableState canvasSize = (MutableState) o4;
                        Object o5 = j.rememberedValue();
                        if (o5 == empty) {
                            // Unlike the editor, placements here are a plain map loaded once, not
                            // a holder, so j.changed(placements) only reports a change if the slot
                            // is created again.
                            o5 = loadCustomLayout();
                            j.updateRememberedValue(o5);
                        }
                        Map placements = (Map) o5;
                        // Size and placement checks are ORed so both run every pass; a new size
                        // stored in canvasSize leads to a new renderer, which leads to a new
                        // controller below.
                        boolean changed = j.changed(((PackedSize) canvasSize.getValue()).value) | j.changed(placements);
                        Object o6 = j.rememberedValue();
                        if (changed || o6 == empty) {
                            o6 = new PersonaPadRenderer(((PackedSize) canvasSize.getValue()).value, settings.rightStick, placements);
                            j.updateRememberedValue(o6);
                        }
                        PersonaPadRenderer layout = (PersonaPadRenderer) o6;
                        boolean layoutChanged = j.changed(layout);
                        Object o7 = j.rememberedValue();
                        if (layoutChanged || o7 == empty) {
                            // The controller is rebuilt only when the renderer changes; the
                            // settings given to it are the ones loaded once above.
                            o7 = new PersonaTouchController(layout, settings);
                            j.updateRememberedValue(o7);
                        }
                        PersonaTouchController controller = (PersonaTouchController) o7;
                        boolean controllerChanged = j.changedInstance(controller);
                        Object o8 = j.rememberedValue();
                        if (controllerChanged || o8 == empty) {
                            o8 = new ControllerEffectLambda(20, controller);
                            j.updateRememberedValue(o8);
                        }
                        // The effect is keyed on the controller and rebuilt with it, so a new
                        // controller gets its own ControllerEffectLambda (id 20).
                        EffectsKt.DisposableEffect(controller, (Function1) o8, j, 0);
                        boolean controllerChanged2 = j.changedInstance(controller);
                        Object o9 = j.rememberedValue();
                        if (controllerChanged2 || o9 == empty) {
                            o9 = new ControllerPauseLambda(28, controller);
                            j.updateRememberedValue(o9);
                        }
                        // A second ON_PAUSE callback, built from the current controller with id
                        // 28, runs alongside the one that updates resumed.
                        LifecycleEffectKt.LifecycleEventEffect(onPause, null, (Function0) o9, j, 6, 2);
                        Object o10 = j.rememberedValue();
                        if (o10 == empty) {
                            Paint paint = new Paint(1);
                            o10 = paint;
                            paint.setTextAlign(Paint.Align.CENTER);
                            paint.setTypeface(Typeface.create("sans-serif-medium", 0));
                            j.updateRememberedValue(o10);
                        }
                        Paint paint = (Paint) o10;
                        Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        Modifier padded = WindowInsetsPaddingKt.windowInsetsPadding(fillSize, WindowInsetsHolder.Companion.current(j, 0).getSafeDrawing());
                        Object o11 = j.rememberedValue();
                        if (o11 == empty) {
                            o11 = new StateValueLambda(canvasSize, 8);
                            j.updateRememberedValue(o11);
                        }
                        // The canvasSize holder is passed to OnRemeasuredModifierKt.onSizeChanged
                        // through StateValueLambda (id 8); that holder is what the renderer check
                        // above reads.
                        Modifier sized = OnRemeasuredModifierKt.onSizeChanged(padded, (Function1) o11);
                        boolean controllerChanged3 = j.changedInstance(controller);
                        Object o12 = j.rememberedValue();
                        if (controllerChanged3 || o12 == empty) {
                            o12 = new ControllerPointerLambda(1, controller);
                            j.updateRememberedValue(o12);
                        }
                        Modifier withPointer = SuspendingPointerInputFilterKt.pointerInput(sized, controller, (PointerInputEventHandler) o12);
                        // The draw lambda is rebuilt if the layout, the controller or the paint
                        // changed; settings are not part of the check because they are fixed for
                        // this slot.
                        boolean drawChanged = j.changedInstance(layout) | j.changedInstance(controller) | j.changedInstance(paint);
                        Object o13 = j.rememberedValue();
                        if (drawChanged || o13 == empty) {
                            OverlayDrawLambda draw = new OverlayDrawLambda(layout, settings, controller, paint, 7);
                            j.updateRememberedValue(draw);
                            o13 = draw;
                        }
                        CanvasKt.Canvas(withPointer, (Function1) o13, j, 0);
                        break drawn;
                    }
                }
                scope = j.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RestartLambda(i, 23));
                }
                return;
            }
            j.skipToGroupEnd();
        }
        scope = j.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new RestartLambda(i, 20));
    }

    /**
     * Touch options panel: it keeps the settings in a holder, shows the toggles and sliders, and
     * builds a button for each action. Bit 1 of defaults replaces backLabel with a fixed title,
     * and bit 2 replaces onEditLayout with null.
     */
    public static final void touchOptionsMenu(String backLabel, Function0 onEditLayout, Function0 onBack, Composer j, int i, int defaults) {
        j = j.startRestartGroup(188682298);
        // Each defaulted argument has its flag bits forced set (6 and 0x30), so it is treated as
        // known and no j.changed or j.changedInstance check runs for it.
        int backLabelDefault = defaults & 1;
        int dirty;
        String title;
        if (backLabelDefault != 0) {
            dirty = i | 6;
            title = backLabel;
        } else if ((i & 6) == 0) {
            title = backLabel;
            dirty = (j.changed(backLabel) ? 4 : 2) | i;
        } else {
            title = backLabel;
            dirty = i;
        }
        int editDefault = defaults & 2;
        Function0 editCallback;
        if (editDefault != 0) {
            dirty |= 0x30;
            editCallback = onEditLayout;
        } else if ((i & 0x30) == 0) {
            editCallback = onEditLayout;
            dirty |= j.changedInstance(onEditLayout) ? 32 : 16;
        } else {
            editCallback = onEditLayout;
        }
        if ((i & 0x180) == 0) {
            dirty |= j.changedInstance(onBack) ? 256 : 128;
        }
        // Body is skipped only when dirty & 0x93 equals 146: the three arguments report unchanged
        // and bit 1 is clear.
        if (j.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            title = backLabelDefault != 0 ? "BACK TO PAUSE MENU" : title;
            Function0 resolvedEdit = editDefault != 0 ? null : editCallback;
            Object o = j.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (o == empty) {
                // Settings are loaded into a holder once; the toggles and sliders change it
                // through the StateActionLambda, StateValueLambda and StateUpdateLambda objects.
                o = SnapshotStateKt.mutableStateOf(TouchSettingsLoader.load(), SnapshotStateKt.structuralEqualityPolicy());
                j.updateRememberedValue(o);
            }
            MutableState settings = (MutableState) o;
            long headerColor = ColorKt.Color(4281455604L);
            long textColor = ColorKt.Color(4293260799L);
            TextKt.Text("PERSONA TOUCH CONTROLS", null, headerColor, TextUnitKt.getSp(17), null, null, 0L, null, 0L, 0, false, 0, 0, null, j,
                    24966, 0, 262122);
            String toggleLabel = ((TouchSettings) settings.getValue()).enabled ? "TOUCH CONTROLS: ON" : "TOUCH CONTROLS: OFF";
            Object o1 = j.rememberedValue();
            if (o1 == empty) {
                o1 = new StateActionLambda(settings, 28);
                j.updateRememberedValue(o1);
            }
            menuButton(textColor, toggleLabel, (Function0) o1, j, 48);
            // When controls are off, an extra hint line is shown; j.startReplaceGroup gets a
            // different key in each branch and both end at the shared j.endReplaceGroup().
            if (!((TouchSettings) settings.getValue()).enabled) {
                j.startReplaceGroup(-1076704488);
                TextKt.Text("Use Android Back to reopen the pause menu.", null, textColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, j, 24966, 0, 262122);
            } else {
                j.startReplaceGroup(-1124930072);
            }
            j.endReplaceGroup();
            // Label shows the value times 100 passed through MathKt.roundToInt with a percent
            // suffix, for example opacity 0.75 gives 75 before that call.
            TextKt.Text(("Opacity: " + MathKt.roundToInt(((TouchSettings) settings.getValue()).opacity * 100.0F) + "%"), null, textColor,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, j, 384, 0, 262138);
            float opacity = ((TouchSettings) settings.getValue()).opacity;
            Object o2 = j.rememberedValue();
            if (o2 == empty) {
                o2 = new StateValueLambda(settings, 4);
                j.updateRememberedValue(o2);
            }
            // The RangesKt.rangeTo range given with opacity spans 0.2 to 1.0; sensitivity below
            // uses 0.5 to 2.5 and dead zone 0.0 to 0.25.
            SliderKt.Slider(opacity, (Function1) o2, null, false, RangesKt.rangeTo(0.2F, 1.0F), 0, null, null, null, j, 48, 492);
            TextKt.Text(("Camera sensitivity: " + MathKt.roundToInt(((TouchSettings) settings.getValue()).sensitivity * 100.0F) + "%"),
                    null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, j, 384, 0, 262138);
            float sensitivity = ((TouchSettings) settings.getValue()).sensitivity;
            Object o3 = j.rememberedValue();
            if (o3 == empty) {
                o3 = new StateValueLambda(settings, 5);
                j.updateRememberedValue(o3);
            }
            SliderKt.Slider(sensitivity, (Function1) o3, null, false, RangesKt.rangeTo(0.5F, 2.5F), 0, null, null, null, j, 48, 492);
            TextKt.Text(("Camera dead zone: " + MathKt.roundToInt(((TouchSettings) settings.getValue()).deadZone * 100.0F) + "%"), null,
                    textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, j, 384, 0, 262138);
            float deadZone = ((TouchSettings) settings.getValue()).deadZone;
            Object o4 = j.rememberedValue();
            if (o4 == empty) {
                o4 = new StateValueLambda(settings, 6);
                j.updateRememberedValue(o4);
            }
            SliderKt.Slider(deadZone, (Function1) o4, null, false, RangesKt.rangeTo(0.0F, 0.25F), 0, null, null, null, j, 48, 492);
            String rightStickLabel = "RIGHT ANALOG: ".concat(((TouchSettings) settings.getValue()).rightStick ? "VISIBLE" : "HIDDEN");
            Object o5 = j.rememberedValue();
            if (o5 == empty) {
                o5 = new StateActionLambda(settings, 29);
                j.updateRememberedValue(o5);
            }
            menuButton(textColor, rightStickLabel, (Function0) o5, j, 48);
            boolean invertX = ((TouchSettings) settings.getValue()).invertX;
            String invertXLabel = "INVERT CAMERA X: ".concat(invertX ? "ON" : "OFF");
            Object o6 = j.rememberedValue();
            if (o6 == empty) {
                o6 = new StateUpdateLambda(settings, 0);
                j.updateRememberedValue(o6);
            }
            menuButton(textColor, invertXLabel, (Function0) o6, j, 48);
            String invertYLabel = "INVERT CAMERA Y: ".concat(((TouchSettings) settings.getValue()).invertY ? "ON" : "OFF");
            Object o7 = j.rememberedValue();
            if (o7 == empty) {
                o7 = new StateUpdateLambda(settings, 1);
                j.updateRememberedValue(o7);
            }
            menuButton(textColor, invertYLabel, (Function0) o7, j, 48);
            TextKt.Text("Drag any unused screen area to control the camera. Release to stop.", null, textColor, TextUnitKt.getSp(12), null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, j, 24966, 0, 262122);
            // (dirty & 0x70) equal to 32 means the edit callback was reported changed, which
            // forces a new CallbackLambda (id 8) around resolvedEdit.
            boolean editChanged = (dirty & 0x70) == 32;
            Object o8 = j.rememberedValue();
            // From here editCallback holds resolvedEdit, so the restart below receives null when
            // bit 2 of defaults was set.
            editCallback = resolvedEdit;
            if (editChanged || o8 == empty) {
                o8 = new CallbackLambda(resolvedEdit, 8);
                j.updateRememberedValue(o8);
            }
            menuButton(textColor, "EDIT BUTTON LAYOUT", (Function0) o8, j, 6);
            // CONTROLLER SKINS opens the skins page (SkinsActivity, UndubUtils.SkinsScreen), which
            // no first-commit screen opened.
            Context context = j.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object skins = j.rememberedValue();
            if (skins == empty) {
                skins = SkinsActivity.opener(context);
                j.updateRememberedValue(skins);
            }
            menuButton(textColor, Translations.get("skins.open"), (Function0) skins, j, 0);
            Object o9 = j.rememberedValue();
            if (o9 == empty) {
                o9 = new StateUpdateLambda(settings, 2);
                j.updateRememberedValue(o9);
            }
            menuButton(textColor, "RESET TOUCH OPTIONS", (Function0) o9, j, 54);
            // Flags for the back button: dirty & 0xe carries the title bits, and dirty >> 3 & 0x70
            // moves onBack's 0x380 bits down; for example 0x100 becomes 0x20.
            menuButton(textColor, title, onBack, j, dirty & 0xe | dirty >> 3 & 0x70);
        } else {
            j.skipToGroupEnd();
        }
        ScopeUpdateScope scope = j.endRestartGroup();
        if (scope != null) {
            // Restart captures title and editCallback as they stand after the branch; when the
            // body was skipped they still hold the raw arguments.
            scope.updateScope(new OptionsMenuRestart(title, editCallback, onBack, i, defaults));
        }
    }

    /**
     * Shared style for the options menu buttons: corner value 5, a label drawn by ButtonLabel with
     * id 6, and the caller's bits shifted right by 3 and masked with 0xe.
     */
    public static final void menuButton(long color, String text, Function0 onClick, Composer j, int i) {
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        Object shape = RoundedCornerShapeKt.RoundedCornerShape(5.0F);
        ButtonKt.Button(onClick, modifier, false, shape, ButtonDefaults.INSTANCE.buttonColors(ColorKt.Color(4279252567L), color, 0L, 0L, j, 0, 12), null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1644745113, true, new ButtonLabel(text, 6), j, 54), j, i >> 3 & 0xe | 0x30000030, 484);
    }

    /**
     * The holder is updated first so the UI shows the new values at once, then all seven fields
     * are written under their keys; apply() queues the write and returns without waiting for it.
     */
    public static final void saveSettings(MutableState state, TouchSettings settings) {
        state.setValue(settings);
        AppHelper.preferences().edit().putBoolean("persona.touch.enabled", settings.enabled)
                .putFloat("persona.touch.opacity", settings.opacity)
                .putFloat("persona.touch.sensitivity", settings.sensitivity)
                .putFloat("persona.touch.deadzone", settings.deadZone)
                .putBoolean("persona.touch.invertX", settings.invertX)
                .putBoolean("persona.touch.invertY", settings.invertY)
                .putBoolean("persona.touch.rightStick", settings.rightStick).apply();
    }

    // Keeps a value at least margin away from both ends of [0, extent]; centres it when there is no room
    public static final float clampWithin(float value, float margin, float extent) {
        // With too little room the value is ignored: extent 15 and margin 10 give 15 <= 20, so the
        // result is 7.5. Otherwise value goes to RangesKt.coerceIn with bounds margin and
        // extent - margin, for example 10 and 90 for extent 100.
        if (extent <= margin * 2.0F) {
            return extent / 2.0F;
        }
        return RangesKt.coerceIn(value, margin, extent - margin);
    }

    /**
     * Draws every button of a laid-out renderer: sticks as a ring and a knob, the D-pad as four
     * keys, regular buttons as circles or rounded rectangles, each filled with the pressed colour
     * when its key is held in the visual state.
     */
    public static final void drawTouchControls(PadPainter qr, PersonaPadRenderer layout, TouchSettings settings,
            PersonaPadVisual visual, Paint paint) {
        // An unlaid renderer draws nothing at all.
        if (layout.laidOut) {
            float scale = layout.scale;
            float opacity = settings.opacity;
            long fillColor = PadPainter.withAlpha(opacity, ColorKt.Color(4278666348L));
            long outlineBase = ColorKt.Color(4285914879L);
            // Outline alpha is opacity + 0.22 and pressed and text alpha are opacity + 0.25, each
            // capped at 1: opacity 0.5 gives 0.72 and 0.75, opacity 0.9 gives 1.0 for both.
            float outlineAlpha = 0.22F + opacity;
            long outlineColor = PadPainter.withAlpha(outlineAlpha > 1.0F ? 1.0F : outlineAlpha, outlineBase);
            long pressedBase = ColorKt.Color(4279545569L);
            float strongAlpha = opacity + 0.25F;
            long pressedColor = PadPainter.withAlpha(strongAlpha > 1.0F ? 1.0F : strongAlpha, pressedBase);
            long textColor = PadPainter.withAlpha(!(strongAlpha > 1.0F) ? strongAlpha : 1.0F, ColorKt.Color(4293392639L));
            for (PadArea button : layout.buttons) {
                TouchRegion kind = button.kind;
                float halfHeight = button.halfHeight;
                boolean round = button.round;
                long center = button.center;
                float radius = button.radius;
                int ordinal = kind.ordinal();
                // Dispatch on kind ordinal: 0 and 4 fall through to the regular button code below,
                // 1 and 2 are sticks, 3 is the D-pad, 5 draws nothing, and any other value calls
                // Assertions.fail() and ends the whole draw.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        // Analog stick: base ring plus a knob moved by the current stick offset
                        long stickOffset = button.kind == TouchRegion.LEFT ? visual.left : visual.right;
                        PadPainter.drawCircle(qr, fillColor, button.radius, button.center, null, 120);
                        PadPainter.drawCircle(qr, outlineColor, button.radius, button.center, new PadStroke(scale * 2.0F, 0.0F, 0, 0, 30), 104);
                        // The knob centre comes from PackedPoint.add on the centre and the stick
                        // offset scaled by PackedPoint.times with radius * 0.55, and the knob is
                        // drawn at 0.4 of the base radius.
                        long knobCenter = PackedPoint.add(center, PackedPoint.times(radius * 0.55F, stickOffset));
                        float knobRadius = radius * 0.4F;
                        PadPainter.drawCircle(qr, pressedColor, knobRadius, knobCenter, null, 120);
                        PadPainter.drawCircle(qr, outlineColor, knobRadius, knobCenter, new PadStroke(scale * 1.5F, 0.0F, 0, 0, 30), 104);
                        continue;
                    }
                    if (ordinal == 3) {
                        // D-pad: four keys (up, down, left, right) around the centre
                        Triple[] arrows = new Triple[4];
                        // Sizes scale with radius / 60: at radius 60 the keys sit 38 from the
                        // centre and are 36 square with corner 5; at radius 120 they sit 76 out
                        // and are 72 square.
                        float unit = radius / 60.0F;
                        float negativeOffset = -38.0F * unit;
                        // Offsets are packed like centres, x in the high 32 bits and y in the low;
                        // up and down are pure y offsets, left and right pure x offsets.
                        arrows[0] = new Triple(Integer.valueOf(19), new PackedPoint((long) Float.floatToRawIntBits(0.0F) << 32
                                | Float.floatToRawIntBits(negativeOffset) & 0xffffffffL), "\u25b2");
                        float positiveOffset = 38.0F * unit;
                        arrows[1] = new Triple(Integer.valueOf(20), new PackedPoint((long) Float.floatToRawIntBits(0.0F) << 32
                                | Float.floatToRawIntBits(positiveOffset) & 0xffffffffL), "\u25bc");
                        arrows[2] = new Triple(Integer.valueOf(21), new PackedPoint((long) Float.floatToRawIntBits(negativeOffset) << 32
                                | Float.floatToRawIntBits(0.0F) & 0xffffffffL), "\u25c0");
                        arrows[3] = new Triple(Integer.valueOf(22), new PackedPoint((long) Float.floatToRawIntBits(positiveOffset) << 32
                                | Float.floatToRawIntBits(0.0F) & 0xffffffffL), "\u25b6");
                        for (Triple arrow : CollectionsKt.listOf(arrows)) {
                            int keyCode = ((Number) arrow.getFirst()).intValue();
                            long offset = ((PackedPoint) arrow.getSecond()).packed;
                            String glyph = (String) arrow.getThird();
                            long keyCenter = PackedPoint.add(center, offset);
                            float half = 18.0F * unit;
                            // Top-left is found with PackedPoint.subtract from the key centre and
                            // the packed (half, half) pair, and the square side is twice half.
                            long topLeft = PackedPoint.subtract(keyCenter,
                                    (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL);
                            // A key uses the pressed colour when its code (19 to 22 here) is in
                            // visual.buttons.
                            long keyFill = visual.buttons.contains(Integer.valueOf(keyCode)) ? pressedColor : fillColor;
                            float side = half * 2.0F;
                            long size = (long) Float.floatToRawIntBits(side) << 32
                                    | Float.floatToRawIntBits(side) & 0xffffffffL;
                            float corner = 5.0F * unit;
                            PadPainter.drawRoundRect(qr, keyFill, topLeft, size,
                                    (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                                    null, 240);
                            PadPainter.drawRoundRect(qr, outlineColor, topLeft,
                                    (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                                    new PadStroke(scale * 1.4F, 0.0F, 0, 0, 30), 224);
                            drawGlyph(textColor, paint, scale, qr, glyph, keyCenter, 19.0F);
                        }
                        continue;
                    }
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            continue;
                        }
                        Assertions.fail();
                        return;
                    }
                }
                int keyCode = button.keyCode;
                long buttonFill;
                // Key code 0 never shows as pressed, even if 0 is in visual.buttons.
                if (keyCode != 0 && visual.buttons.contains(keyCode)) {
                    buttonFill = pressedColor;
                } else {
                    buttonFill = fillColor;
                }
                if (round) {
                    PadPainter.drawCircle(qr, buttonFill, button.radius, button.center, null, 120);
                    PadPainter.drawCircle(qr, outlineColor, button.radius, button.center, new PadStroke(scale * 1.7F, 0.0F, 0, 0, 30), 104);
                } else {
                    // For rectangles radius is the half-width: top-left comes from
                    // PackedPoint.subtract with (radius, halfHeight) and the size is (2*radius,
                    // 2*halfHeight), for example radius 40 and halfHeight 20 give 80 by 40. The
                    // corner is 7 * scale.
                    long halfWidthBits = Float.floatToRawIntBits(radius);
                    long topLeft = PackedPoint.subtract(center, Float.floatToRawIntBits(halfHeight) & 0xffffffffL | halfWidthBits << 32);
                    long size = (long) Float.floatToRawIntBits(radius * 2.0F) << 32
                            | Float.floatToRawIntBits(halfHeight * 2.0F) & 0xffffffffL;
                    float corner = 7.0F * scale;
                    PadPainter.drawRoundRect(qr, buttonFill, topLeft, size,
                            (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL, null,
                            240);
                    PadPainter.drawRoundRect(qr, outlineColor, topLeft, size,
                            (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                            new PadStroke(scale * 1.6F, 0.0F, 0, 0, 30), 224);
                }
                String label = button.label;
                // Base label size is 28 for round buttons, and for rectangles 11 when the label is
                // longer than 3 characters and 16 otherwise; drawGlyph multiplies it by scale.
                drawGlyph(textColor, paint, scale, qr, label, button.center, round ? 28.0F : label.length() > 3 ? 11.0F : 16.0F);
            }
        }
    }

    // Draws known symbols as vector shapes and any other label as text; the paint's stroke settings are restored
    public static void drawGlyph(long color, Paint paint, float scale, PadPainter qr, String s, long center, float size) {
        paint.setColor(PadPainter.argb(color));
        paint.setTextSize(size * scale);
        int yBits = (int) (center & 0xffffffffL);
        float centerY = Float.intBitsToFloat(yBits);
        float ascent = paint.ascent();
        // Ascent is negative, so this moves the baseline down to centre the text vertically:
        // ascent -20 and descent 5 give baseline = centerY + 7.5.
        float baseline = centerY - (paint.descent() + ascent) / 2.0F;
        Canvas canvas = PadPainter.nativeCanvas(qr);
        float r = paint.getTextSize() * 0.39F;
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat(yBits);
        // Stroke state is saved because the same Paint is shared across calls; the finally block
        // restores it even if drawing throws, so the next call starts from the caller's settings.
        Paint.Style style = paint.getStyle();
        float strokeWidth = paint.getStrokeWidth();
        Paint.Cap strokeCap = paint.getStrokeCap();
        Paint.Join strokeJoin = paint.getStrokeJoin();
        try {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(paint.getTextSize() * 0.095F);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Groups by label: the square group draws a square outline, the triangle group a
            // triangle, the arrow group a filled triangle pointing by the match, the circle group
            // a circle outline, the cross group two diagonals, the bar group two vertical lines,
            // and any other label is drawn as filled text.
            switch (s) {
                case "\u25a1":
                case "\u25fb":
                case "\u25a0": {
                    float half = r * 0.85F;
                    canvas.drawRect(x - half, y - half, x + half, y + half, paint);
                    break;
                }
                case "\u25b2":
                case "\u25b3":
                case "\u0394": {
                    Path path = new Path();
                    path.moveTo(x, y - r);
                    float bottom = 0.82F * r + y;
                    path.lineTo(x + r, bottom);
                    path.lineTo(x - r, bottom);
                    path.close();
                    // Of the three triangle labels only this first one is filled; the other two
                    // stay as outlines.
                    if (s.equals("\u25b2")) {
                        paint.setStyle(Paint.Style.FILL);
                    }
                    canvas.drawPath(path, paint);
                    break;
                }
                case "\u25b6":
                case "\u25bc":
                case "\u25c0":
                case "\u2190":
                case "\u2191":
                case "\u2192":
                case "\u2193": {
                    float half = r * 0.86F;
                    Path path = new Path();
                    // Arrow direction is picked by the label; any label in the group not matched
                    // by the first three tests draws an upward triangle.
                    if (s.equals("\u25c0") || s.equals("\u2190")) {
                        path.moveTo(x - half, y);
                        float right = x + half;
                        path.lineTo(right, y - half);
                        path.lineTo(right, y + half);
                    } else if (s.equals("\u25b6") || s.equals("\u2192")) {
                        path.moveTo(x + half, y);
                        float left = x - half;
                        path.lineTo(left, y - half);
                        path.lineTo(left, y + half);
                    } else if (s.equals("\u25bc") || s.equals("\u2193")) {
                        path.moveTo(x, y + half);
                        float top = y - half;
                        path.lineTo(x - half, top);
                        path.lineTo(x + half, top);
                    } else {
                        path.moveTo(x, y - half);
                        float bottom = y + half;
                        path.lineTo(x + half, bottom);
                        path.lineTo(x - half, bottom);
                    }
                    path.close();
                    // Arrows are always filled, unlike the other stroked shapes.
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawPath(path, paint);
                    break;
                }
                case "\u25cb":
                case "\u25ef":
                case "O":
                    canvas.drawCircle(x, y, r, paint);
                    break;
                case "\u2715":
                case "\u2716":
                case "\u00d7": {
                    float half = r * 0.83F;
                    float left = x - half;
                    float bottom = y + half;
                    float top = y - half;
                    float right = x + half;
                    canvas.drawLine(left, top, right, bottom, paint);
                    canvas.drawLine(right, top, left, bottom, paint);
                    break;
                }
                case "\u23f8\ufe0f":
                case "II":
                case "||":
                case "\u2016":
                case "\u2161":
                case "\u23f8": {
                    float gap = 0.42F * r;
                    float left = x - gap;
                    float bottom = y + r;
                    float top = y - r;
                    canvas.drawLine(left, top, left, bottom, paint);
                    float right = x + gap;
                    canvas.drawLine(right, top, right, bottom, paint);
                    break;
                }
                // Text needs the fill style because the paint was set to stroke before the switch;
                // it uses the baseline computed above, not the raw centre y.
                default:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(s, x, baseline, paint);
                    break;
            }
        } finally {
            paint.setStyle(style);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(strokeCap);
            paint.setStrokeJoin(strokeJoin);
        }
    }

    /**
     * Reads the custom layout JSON from preferences as label to ControlPlacement, keeping only
     * entries whose x and y are finite and lie in [0, 1]. Any Throwable in the process makes the
     * method return MapsKt.emptyMap() in place of the map.
     */
    public static final Map loadCustomLayout() {
        String fallback = "{}";
        Object result;
        try {
            String string = AppHelper.preferences().getString("persona.touch.customLayout.v1", "{}");
            // A null preference value becomes the empty object text, so a missing layout gives an
            // empty map.
            String json = string != null ? string : fallback;
            JSONObject root = new JSONObject(json);
            Map map = new LinkedHashMap<>();
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject entry = root.optJSONObject(key);
                // Values that are not JSON objects, such as numbers or strings, are skipped.
                if (entry == null) {
                    continue;
                }
                // A missing x or y falls back to -1, which fails the range check below, so the
                // entry is dropped; a missing scale falls back to 1.0.
                float x = (float) entry.optDouble("x", -1.0);
                float y = (float) entry.optDouble("y", -1.0);
                float scale = (float) entry.optDouble("scale", 1.0);
                // Finite values only, with the position inside the unit square
                if (Math.abs(x) <= Float.MAX_VALUE && Math.abs(y) <= Float.MAX_VALUE && Math.abs(scale) <= Float.MAX_VALUE
                        && 0.0F <= x && x <= 1.0F && 0.0F <= y && y <= 1.0F) {
                    // Scale goes to RangesKt.coerceIn with 0.65 and 1.55; NaN or infinite values
                    // have already failed the checks above, because Math.abs of them is not <=
                    // Float.MAX_VALUE.
                    map.put(key, new ControlPlacement(x, y, RangesKt.coerceIn(scale, 0.65F, 1.55F)));
                }
            }
            // The LinkedHashMap keeps the JSON key order, and it is passed to MapsKt.toMap before
            // being returned.
            result = MapsKt.toMap(map);
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // A failure is wrapped by kotlin.ResultKt.createFailure and then replaced by
        // MapsKt.emptyMap(), so callers never see the exception.
        return (Map) (result instanceof kotlin.Result.Failure ? MapsKt.emptyMap() : result);
    }

    /**
     * Writes the value read by layoutEditorOverlay; the editor only appears if that overlay's
     * session checks also pass.
     */
    public static final void setLayoutEditorVisible(boolean visible) {
        layoutEditorVisible.setValue(visible);
    }
}
