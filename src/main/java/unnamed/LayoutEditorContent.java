package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Map;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class LayoutEditorContent implements Function3 {
    /**
     * Packs width in the high 32 bits and height in the low 32. It overrides the measured ratio
     * only when both halves are positive.
     */
    public final long aspectRatio;
    public final Pair conflictingControl;
    public final long controlTextColor;
    /**
     * Used as a colour: it tints the footer label and any status message, and it is handed to the
     * draw callback.
     */
    public final long editing;
    public final Function0 onCancel;
    public final PersonaPadRenderer editState;
    public final long headerColor;
    /**
     * Holds a Map keyed by control label. RESET BUTTON is enabled only when this map has an entry
     * for the current label.
     */
    public final MutableState positionsMap;
    /**
     * Holds a nullable status string. When non-null it replaces the default hint and is drawn in
     * the accent colour.
     */
    public final MutableState overlapMessage;
    public final TouchSettings dragState;
    public final Paint strokePaint;
    public final PadArea selectedControl;
    public final MutableState selectedControlName;
    public final MutableState labelText;
    public final float scale;

    public LayoutEditorContent(long aspectRatio, Pair conflictingControl, long controlTextColor, long editing, Function0 onCancel, PersonaPadRenderer editState, long headerColor, MutableState positionsMap, MutableState overlapMessage, TouchSettings dragState, Paint strokePaint, PadArea selectedControl, MutableState selectedControlName, MutableState labelText,
            float scale) {
        this.aspectRatio = aspectRatio;
        this.conflictingControl = conflictingControl;
        this.controlTextColor = controlTextColor;
        this.editing = editing;
        this.onCancel = onCancel;
        this.editState = editState;
        this.headerColor = headerColor;
        this.positionsMap = positionsMap;
        this.overlapMessage = overlapMessage;
        this.dragState = dragState;
        this.strokePaint = strokePaint;
        this.selectedControl = selectedControl;
        this.selectedControlName = selectedControlName;
        this.labelText = labelText;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope sizeScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        // Compose change-flag protocol: when the caller supplied no information about sizeScope in
        // these bits, the composer is asked, and the flags record it as changed (4) or unchanged
        // (2).
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(sizeScope) ? 4 : 2;
        }
        // The body runs unless the flags show nothing changed and skipping is allowed. In that
        // case the else branch jumps to the end of the group and keeps the earlier output.
        if (composer.shouldExecute((iIntValue & 0x13) != 18, iIntValue & 1)) {
            float fWidth = sizeScope.getMaxWidth();
            float fHeight = sizeScope.getMaxHeight();
            // Ratio of the available area, with height floored at 1 and the result clamped to 1
            // through 4. Examples: 1200x400 gives 3.0, 2000x300 gives 6.67 clamped to 4.0, and
            // height 0 divides by 1.
            float fCoerceIn = RangesKt.coerceIn(fWidth / (fHeight < 1.0F ? 1.0F : fHeight), 1.0F, 4.0F);
            long size = this.aspectRatio;
            int sizeWidth = (int) (size >> 32);
            if (sizeWidth > 0) {
                int sizeHeight = (int) (size & 0xffffffffL);
                // An explicit ratio wins and is not clamped. For example, width 16 and height 9
                // packed into aspectRatio give about 1.78.
                if (sizeHeight > 0) {
                    fCoerceIn = (float) sizeWidth / sizeHeight;
                }
            }
            Modifier fillWidth = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Arrangement.HorizontalOrVertical columnSpacing = Arrangement.INSTANCE.spacedBy(4.0F);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 constructor = LayoutNodes.Constructor;
            // Standard node emission: a new layout node is created on first composition and reused
            // afterwards, then its measure policy, locals, key hash and modifier are set. Every
            // startReusableNode here is closed by a composer.end(true) further down, in reverse
            // order, and the column's matching end comes last.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, columnPolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, locals, LayoutNodes.SetResolvedCompositionLocals);
            Integer keyHashValue = keyHash;
            Object setKeyHash = LayoutNodes.SetCompositeKeyHash;
            LayoutNodes.set(composer, keyHashValue, LayoutNodes.SetCompositeKeyHash);
            LayoutNodes.setKeyHash(composer, keyHash);
            LayoutNodes.set(composer, columnModifier, LayoutNodes.SetModifier);

            // Header row: title column and the RESET / CANCEL / SAVE buttons
            Modifier.Companion root = Modifier.Companion;
            Modifier headerModifier = SizeKt.fillMaxWidth(root, 1.0F);
            Arrangement.HorizontalOrVertical headerSpacing = Arrangement.INSTANCE.spacedBy(6.0F);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            LayoutPolicy headerPolicy = RowKt.rowMeasurePolicy(headerSpacing, rowAlignment, composer, 54);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, headerPolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, headerLocals, LayoutNodes.SetResolvedCompositionLocals);
            // One helper call that sets and applies the key hash, doing what the column's separate
            // set and apply calls did.
            LayoutNodes.setKeyHash(composer, headerKeyHash);
            LayoutNodes.set(composer, headerMaterialized, LayoutNodes.SetModifier);
            Modifier titleModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            LayoutPolicy titlePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, composer, 0);
            int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, titlePolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, titleLocals, LayoutNodes.SetResolvedCompositionLocals);
            LayoutNodes.setKeyHash(composer, titleKeyHash);
            LayoutNodes.set(composer, titleMaterialized, LayoutNodes.SetModifier);
            long titleSize = TextUnitKt.getSp(16);
            TextKt.Text("EDIT CONTROL LAYOUT", null, this.headerColor, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                    262122);
            long hintSize = TextUnitKt.getSp(10);
            long textColor = this.controlTextColor;
            TextKt.Text("Drag a control to move it", null, textColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                    262122);
            // Closes the title column. The three buttons that follow still sit inside the header
            // row.
            composer.endNode();
            // Remembered values are matched by position in call order. Adding, removing or
            // reordering any rememberedValue or changed call shifts which cached object each one
            // reads back.
            Object resetAction = composer.rememberedValue();
            MutableState positions = this.positionsMap;
            MutableState message = this.overlapMessage;
            Object empty = Composer.Companion.getEmpty();
            // No change check, so this action is built once on first composition and keeps the
            // holders captured then.
            if (resetAction == empty) {
                resetAction = new ClearStateAction(positions, message, 0);
                composer.updateRememberedValue(resetAction);
            }
            TouchControlsUi.editorButton(textColor, "RESET", false, (Function0) resetAction, composer, 390, 2);
            Function0 action = this.onCancel;
            boolean cancelChanged = composer.changed(action);
            Object cancelAction = composer.rememberedValue();
            // Rebuilt whenever onCancel changes, so the button never calls an outdated cancel
            // action.
            if (cancelChanged || cancelAction == empty) {
                cancelAction = new CallbackLambda(action, 9);
                composer.updateRememberedValue(cancelAction);
            }
            TouchControlsUi.editorButton(textColor, "CANCEL", false, (Function0) cancelAction, composer, 6, 2);
            PersonaPadRenderer touchTracker = this.editState;
            boolean hasChanges = touchTracker.laidOut;
            Pair actionPair = this.conflictingControl;
            // SAVE is enabled only when the tracker has unsaved changes and no conflicting pair
            // exists. With changes but a conflict, the button stays disabled.
            boolean z = hasChanges && actionPair == null;
            // The save callback is keyed on onCancel, the same action the CANCEL callback uses,
            // and it also captures the positions and message holders.
            boolean saveChanged = composer.changed(action);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == empty) {
                saveAction = new DismissLambda(action, positions, message, 1);
                composer.updateRememberedValue(saveAction);
            }
            TouchControlsUi.editorButton(textColor, "SAVE", z, (Function0) saveAction, composer, 6, 0);
            composer.endNode();

            // Editing canvas
            Modifier boxModifier = SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F);
            LayoutPolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, boxPolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, boxLocals, LayoutNodes.SetResolvedCompositionLocals);
            LayoutNodes.setKeyHash(composer, boxKeyHash);
            LayoutNodes.set(composer, boxMaterialized, LayoutNodes.SetModifier);
            // The canvas keeps the ratio computed above and gets a fixed background colour with
            // the panel shape.
            Modifier modifierBackground = BackgroundKt.background(AspectRatioKt.aspectRatio(root, fCoerceIn, false), ColorKt.Color(4279250247L), RoundedCornerShapeKt.RoundedCornerShape(8.0F));
            Object sizeCallback = composer.rememberedValue();
            MutableState controlName = this.selectedControlName;
            if (sizeCallback == empty) {
                sizeCallback = new ComposeDisplayLambda(controlName, 7);
                composer.updateRememberedValue(sizeCallback);
            }
            // The size-changed callback receives the selectedControlName holder. That holder is
            // read back just below as a Pump, whose long value is the current size.
            Modifier sizedModifier = OnRemeasuredModifierKt.onSizeChanged(modifierBackground, (Function1) sizeCallback);
            long sizeValue = ((PackedSize) controlName.getValue()).value;
            // Used as the pointerInput key, so the drag handler restarts with fresh state whenever
            // this value changes.
            PackedSize sizeKey = new PackedSize(sizeValue);
            Object dragHandler = composer.rememberedValue();
            MutableState label = this.labelText;
            if (dragHandler == empty) {
                dragHandler = new PointerDragHandler(controlName, positions, label, message);
                composer.updateRememberedValue(dragHandler);
            }
            Modifier modifierPointerInput = SuspendingPointerInputFilterKt.pointerInput(sizedModifier, sizeKey, (PointerInputEventHandler) dragHandler);
            boolean stateChanged = composer.changedInstance(touchTracker);
            TouchSettings controlLayout = this.dragState;
            // A non-short-circuit or is used so every changed and changedInstance call runs,
            // because each call uses up its own slot in the composer. changedInstance checks
            // identity, while changed compares values.
            boolean layoutChanged = stateChanged | composer.changed(controlLayout);
            Paint paint = this.strokePaint;
            boolean paintChanged = layoutChanged | composer.changedInstance(paint);
            PadArea padArea = this.selectedControl;
            boolean drawChanged = paintChanged | composer.changed(padArea);
            Object drawCallback = composer.rememberedValue();
            long accentColor = this.editing;
            if (drawChanged || drawCallback == empty) {
                // Draws the layout using the tracker, the control layout, the stroke paint, the
                // selected area and the accent colour.
                drawCallback = new DragLambda(touchTracker, controlLayout, paint, padArea, accentColor);
                composer.updateRememberedValue(drawCallback);
            }
            CanvasKt.Canvas(modifierPointerInput, (Function1) drawCallback, composer, 0);
            // Closes the box, which returns emission to the column for the footer row.
            composer.endNode();

            // Footer row: selected control, scale slider and reset
            Modifier footerModifier = SizeKt.fillMaxWidth(root, 1.0F);
            LayoutPolicy footerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8.0F), rowAlignment, composer, 54);
            int footerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, footerPolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, footerLocals, LayoutNodes.SetResolvedCompositionLocals);
            LayoutNodes.setKeyHash(composer, footerKeyHash);
            LayoutNodes.set(composer, footerMaterialized, LayoutNodes.SetModifier);
            String labelValue = (String) label.getValue();
            long labelSize = TextUnitKt.getSp(12);
            TextKt.Text(labelValue, PaddingKt.padding(root, 0.0F, 0.0F), accentColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 25008, 0,
                    262120);
            // The slider is enabled only while a control is selected.
            boolean z2 = padArea != null;
            // The slider range runs from 0.65 to 1.55 of the normal size.
            ClosedFloatingPointRange scaleRange = RangesKt.rangeTo(0.65F, 1.55F);
            Modifier sliderModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            boolean sliderChanged = composer.changed(padArea) | composer.changedInstance(touchTracker);
            Object sliderCallback = composer.rememberedValue();
            if (sliderChanged || sliderCallback == empty) {
                // The slider callback captures the selected area and tracker, which is why it is
                // rebuilt when either changes, and it writes through the positions, label and
                // message holders.
                sliderCallback = new ScaleLambda(padArea, touchTracker, positions, label, message);
                composer.updateRememberedValue(sliderCallback);
            }
            Function1 onScaleChange = (Function1) sliderCallback;
            float currentScale = this.scale;
            SliderKt.Slider(currentScale, onScaleChange, sliderModifier, z2, scaleRange, 0, null, null, null, composer, 0, 480);
            // Shows the scale as a whole percentage, so a scale of 0.8 displays as 80%.
            TextKt.Text((MathKt.roundToInt(currentScale * 100.0F) + "%"), null, textColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24960, 0, 262122);
            // Looked up on every recomposition, so the button's enabled state follows the map's
            // current contents.
            boolean zContainsKey = ((Map) positions.getValue()).containsKey((String) label.getValue());
            Object resetButtonAction = composer.rememberedValue();
            if (resetButtonAction == empty) {
                resetButtonAction = new ResetLambda(positions, label, message, 1);
                composer.updateRememberedValue(resetButtonAction);
            }
            TouchControlsUi.editorButton(textColor, "RESET BUTTON", zContainsKey, (Function0) resetButtonAction, composer, 390, 0);
            composer.endNode();
            String status = (String) message.getValue();
            // Status priority: first an explicit message, then a generated conflict text such as A
            // overlaps B. Move or resize a control., and otherwise null, which falls back to the
            // default hint.
            if (status == null) {
                if (actionPair != null) {
                    Object obj7 = actionPair.getFirst();
                    Object obj8 = actionPair.getSecond();
                    status = obj7 + " overlaps " + obj8 + ". Move or resize a control.";
                } else {
                    status = null;
                }
            }
            String str = status == null ? "Right analog is shown here for editing only. Use SAVE to apply your layout."
                    : status;
            // Any real message is drawn in the accent colour, while the default hint uses the
            // plain text colour.
            long statusColor = status == null ? textColor : accentColor;
            TextKt.Text(str, null, statusColor, TextUnitKt.getSp(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the outer column opened at the start of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
