package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Map;

public final class LayoutEditorContent implements ComposableFunction3 {
    /**
     * Packs width in the high 32 bits and height in the low 32. It overrides the measured ratio
     * only when both halves are positive.
     */
    public final long aspectRatio;
    public final ActionPair conflictingControl;
    public final long controlTextColor;
    /**
     * Used as a colour: it tints the footer label and any status message, and it is handed to the
     * draw callback.
     */
    public final long editing;
    public final Action onCancel;
    public final TouchTracker editState;
    public final long headerColor;
    /**
     * Holds a Map keyed by control label. RESET BUTTON is enabled only when this map has an entry
     * for the current label.
     */
    public final LazyHolder positionsMap;
    /**
     * Holds a nullable status string. When non-null it replaces the default hint and is drawn in
     * the accent colour.
     */
    public final LazyHolder overlapMessage;
    public final ControlLayout dragState;
    public final Paint strokePaint;
    public final PadArea selectedControl;
    public final LazyHolder selectedControlName;
    public final LazyHolder labelText;
    public final float scale;

    public LayoutEditorContent(long aspectRatio, ActionPair conflictingControl, long controlTextColor, long editing, Action onCancel, TouchTracker editState, long headerColor, LazyHolder positionsMap, LazyHolder overlapMessage, ControlLayout dragState, Paint strokePaint, PadArea selectedControl, LazyHolder selectedControlName, LazyHolder labelText,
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
        SizeScope sizeScope = (SizeScope) obj;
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
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 0x13) != 18)) {
            float fWidth = sizeScope.width();
            float fHeight = sizeScope.height();
            // Ratio of the available area, with height floored at 1 and the result clamped to 1
            // through 4. Examples: 1200x400 gives 3.0, 2000x300 gives 6.67 clamped to 4.0, and
            // height 0 divides by 1.
            float fCoerceIn = RangeUtils.coerceIn(fWidth / (fHeight < 1.0F ? 1.0F : fHeight), 1.0F, 4.0F);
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
            FillModifier fillWidth = Maps.fillWidth;
            Spacing columnSpacing = new Spacing(4.0F, new Logger(3));
            RowColumnParentData columnAlignment = GameProfileRepository.columnAlignment;
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(columnSpacing, columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier columnModifier = Launcher.materialize(composer, fillWidth);
            NodeConstructor constructor = UiNodeSetters.constructor;
            // Standard node emission: a new layout node is created on first composition and reused
            // afterwards, then its measure policy, locals, key hash and modifier are set. Every
            // startReusableNode here is closed by a composer.end(true) further down, in reverse
            // order, and the column's matching end comes last.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            Updater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            Updater.set(setKeyHash, composer, keyHashValue);
            KeyHashApplier applyKeyHash = UiNodeSetters.applyKeyHash;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updater.set(setModifier, composer, columnModifier);

            // Header row: title column and the RESET / CANCEL / SAVE buttons
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier headerModifier = Maps.fillMaxWidth(root, 1.0F);
            Spacing headerSpacing = new Spacing(6.0F, new Logger(3));
            Arrow rowAlignment = GameProfileRepository.rowAlignment;
            RowPolicy headerPolicy = RowLayouts.measurePolicy(headerSpacing, rowAlignment, composer, 54);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalScope();
            Modifier headerMaterialized = Launcher.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, headerPolicy);
            Updater.set(setLocals, composer, headerLocals);
            // One helper call that sets and applies the key hash, doing what the column's separate
            // set and apply calls did.
            OutlinedHelpers.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, headerMaterialized);
            Modifier titleModifier = RowWeights.weight(1.0F);
            ColumnPolicy titlePolicy = ColumnLayouts.measurePolicy(Arrangements.standard, columnAlignment, composer, 0);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.currentCompositionLocalScope();
            Modifier titleMaterialized = Launcher.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titlePolicy);
            Updater.set(setLocals, composer, titleLocals);
            OutlinedHelpers.updateKeyHash(titleKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, titleMaterialized);
            long titleSize = TextUnitKt.getSp(16);
            TextComposables.text("EDIT CONTROL LAYOUT", null, this.headerColor, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                    262122);
            long hintSize = TextUnitKt.getSp(10);
            long textColor = this.controlTextColor;
            TextComposables.text("Drag a control to move it", null, textColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                    262122);
            // Closes the title column. The three buttons that follow still sit inside the header
            // row.
            composer.end(true);
            // Remembered values are matched by position in call order. Adding, removing or
            // reordering any rememberedValue or changed call shifts which cached object each one
            // reads back.
            Object resetAction = composer.rememberedValue();
            LazyHolder positions = this.positionsMap;
            LazyHolder message = this.overlapMessage;
            SlotMarker empty = SlotMarkers.EMPTY;
            // No change check, so this action is built once on first composition and keeps the
            // holders captured then.
            if (resetAction == empty) {
                resetAction = new ClearStateAction(positions, message, 0);
                composer.updateValue(resetAction);
            }
            MagicWand.TouchOptionButton(textColor, "RESET", false, (Action) resetAction, composer, 390, 2);
            Action action = this.onCancel;
            boolean cancelChanged = composer.changed(action);
            Object cancelAction = composer.rememberedValue();
            // Rebuilt whenever onCancel changes, so the button never calls an outdated cancel
            // action.
            if (cancelChanged || cancelAction == empty) {
                cancelAction = new ActionInvoker(action, 9);
                composer.updateValue(cancelAction);
            }
            MagicWand.TouchOptionButton(textColor, "CANCEL", false, (Action) cancelAction, composer, 6, 2);
            TouchTracker touchTracker = this.editState;
            boolean hasChanges = touchTracker.hasChanges;
            ActionPair actionPair = this.conflictingControl;
            // SAVE is enabled only when the tracker has unsaved changes and no conflicting pair
            // exists. With changes but a conflict, the button stays disabled.
            boolean z = hasChanges && actionPair == null;
            // The save callback is keyed on onCancel, the same action the CANCEL callback uses,
            // and it also captures the positions and message holders.
            boolean saveChanged = composer.changed(action);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == empty) {
                saveAction = new DismissLambda(action, positions, message, 1);
                composer.updateValue(saveAction);
            }
            MagicWand.TouchOptionButton(textColor, "SAVE", z, (Action) saveAction, composer, 6, 0);
            composer.end(true);

            // Editing canvas
            Modifier boxModifier = Maps.fillMaxWidth(new FlexibleWeight(1.0F, true), 1.0F);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(GameProfileRepository.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
            Modifier boxMaterialized = Launcher.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            OutlinedHelpers.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, boxMaterialized);
            // The canvas keeps the ratio computed above and gets a fixed background colour with
            // the panel shape.
            Modifier modifierBackground = Dollar.background(AspectRatios.aspectRatio(root, fCoerceIn), Launcher.color(4279250247L), Weight.panelShape);
            Object sizeCallback = composer.rememberedValue();
            LazyHolder controlName = this.selectedControlName;
            if (sizeCallback == empty) {
                sizeCallback = new ComposeDisplayLambda(controlName, 7);
                composer.updateValue(sizeCallback);
            }
            // The size-changed callback receives the selectedControlName holder. That holder is
            // read back just below as a Pump, whose long value is the current size.
            Modifier sizedModifier = Launcher.onSizeChanged(modifierBackground, (Transformer) sizeCallback);
            long sizeValue = ((Pump) controlName.getValue()).value;
            // Used as the pointerInput key, so the drag handler restarts with fresh state whenever
            // this value changes.
            Pump sizeKey = new Pump(sizeValue);
            Object dragHandler = composer.rememberedValue();
            LazyHolder label = this.labelText;
            if (dragHandler == empty) {
                dragHandler = new PointerDragHandler(controlName, positions, label, message);
                composer.updateValue(dragHandler);
            }
            Modifier modifierPointerInput = CUtils.pointerInput(sizedModifier, sizeKey, (PointerInputEventHandler) dragHandler);
            boolean stateChanged = composer.changedInstance(touchTracker);
            ControlLayout controlLayout = this.dragState;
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
                composer.updateValue(drawCallback);
            }
            CanvasViews.canvas(0, (Transformer) drawCallback, composer, modifierPointerInput);
            // Closes the box, which returns emission to the column for the footer row.
            composer.end(true);

            // Footer row: selected control, scale slider and reset
            Modifier footerModifier = Maps.fillMaxWidth(root, 1.0F);
            RowPolicy footerPolicy = RowLayouts.measurePolicy(new Spacing(8.0F, new Logger(3)), rowAlignment, composer, 54);
            int footerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap footerLocals = composer.currentCompositionLocalScope();
            Modifier footerMaterialized = Launcher.materialize(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, footerPolicy);
            Updater.set(setLocals, composer, footerLocals);
            OutlinedHelpers.updateKeyHash(footerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, footerMaterialized);
            String labelValue = (String) label.getValue();
            long labelSize = TextUnitKt.getSp(12);
            TextComposables.text(labelValue, Maps.padding(root, 0.0F, 2), accentColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 25008, 0,
                    262120);
            // The slider is enabled only while a control is selected.
            boolean z2 = padArea != null;
            // The slider range runs from 0.65 to 1.55 of the normal size.
            Scale scaleRange = new Scale(0.65F, 1.55F);
            Modifier sliderModifier = RowWeights.weight(1.0F);
            boolean sliderChanged = composer.changed(padArea) | composer.changedInstance(touchTracker);
            Object sliderCallback = composer.rememberedValue();
            if (sliderChanged || sliderCallback == empty) {
                // The slider callback captures the selected area and tracker, which is why it is
                // rebuilt when either changes, and it writes through the positions, label and
                // message holders.
                sliderCallback = new ScaleLambda(padArea, touchTracker, positions, label, message);
                composer.updateValue(sliderCallback);
            }
            Transformer onScaleChange = (Transformer) sliderCallback;
            float currentScale = this.scale;
            PlatformMap.Slider(currentScale, onScaleChange, sliderModifier, z2, scaleRange, null, null, composer, 0, 480);
            // Shows the scale as a whole percentage, so a scale of 0.8 displays as 80%.
            TextComposables.text(StringHelpers.join(Weight.roundToInt(currentScale * 100.0F), "%"), null, textColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24960, 0, 262122);
            // Looked up on every recomposition, so the button's enabled state follows the map's
            // current contents.
            boolean zContainsKey = ((Map) positions.getValue()).containsKey((String) label.getValue());
            Object resetButtonAction = composer.rememberedValue();
            if (resetButtonAction == empty) {
                resetButtonAction = new ResetLambda(positions, label, message, 1);
                composer.updateValue(resetButtonAction);
            }
            MagicWand.TouchOptionButton(textColor, "RESET BUTTON", zContainsKey, (Action) resetButtonAction, composer, 390, 0);
            composer.end(true);
            String status = (String) message.getValue();
            // Status priority: first an explicit message, then a generated conflict text such as A
            // overlaps B. Move or resize a control., and otherwise null, which falls back to the
            // default hint.
            if (status == null) {
                if (actionPair != null) {
                    Object obj7 = actionPair.first;
                    Object obj8 = actionPair.second;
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
            TextComposables.text(str, null, statusColor, TextUnitKt.getSp(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the outer column opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
