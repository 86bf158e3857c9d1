/*
 * Draws the two parts of the bug-report description step, with the part chosen by the variant
 * field that the constructor sets. Variant 0 is the full page: a header from resources, a
 * clickable rounded surface showing the description, a character counter against a 2000 limit, and
 * a Back/Next action row. The surface's content is itself a variant 1 instance, which emits a
 * padded column holding the title as a heading and either the report text or a hint, inside a
 * scroll area capped at 160 high. Both variants read the shared TextState on each pass, so edits
 * appear on recomposition.
 */
package unnamed;

import java.util.Arrays;

public final class BugReportPage implements BinaryFunction {
    public final int variant;
    public final String title;
    public final TextState reportState;

    /**
     * Parameter order alone selects the variant: (TextState, String) gives 0 and (String,
     * TextState) gives 1.
     */
    public BugReportPage(TextState reportState, String title) {
        this.variant = 0;
        this.reportState = reportState;
        this.title = title;
    }

    public BugReportPage(String title, TextState reportState) {
        this.variant = 1;
        this.title = title;
        this.reportState = reportState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TextState reportState = this.reportState;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The content runs unless the composer allows skipping; in that case the trailing
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Resources2.ensureLoaded();
                    ReportDialogParts.header(0, composer, Resources2.get("bugreport.describe.title"));
                    BaseModifier modifier = BaseModifier.INSTANCE;
                    UndubUtils.addSpacer(composer, SizeModifiers.height(modifier, 10.0F));
                    String description = this.title;
                    // Both callbacks capture the state and the title, so each one is rebuilt when
                    // either changes; | keeps every changed call running on each pass.
                    boolean inputsChanged = composer.changedInstance(reportState) | composer.changed(description);
                    Object clickAction = composer.rememberedValue();
                    Object empty = ComposerSentinels.empty;
                    if (inputsChanged || clickAction == empty) {
                        // The surface's own click receives the mode 0 callback, and the tagged
                        // field modifier receives the mode 1 callback.
                        clickAction = new DescriptionCallback(reportState, description, 0);
                        composer.updateRememberedValue(clickAction);
                    }
                    Action action = (Action) clickAction;
                    ComponentHost fieldModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    LayoutHelpers fieldShape = Shapes.rounded(12.0F);
                    boolean fieldInputsChanged = composer.changedInstance(reportState) | composer.changed(description);
                    Object fieldAction = composer.rememberedValue();
                    if (fieldInputsChanged || fieldAction == empty) {
                        fieldAction = new DescriptionCallback(reportState, description, 1);
                        composer.updateRememberedValue(fieldAction);
                    }
                    // Tags the full-width field with a fixed identifier and gives it the same
                    // 12-radius rounded shape as the surface.
                    ComponentHost taggedField = ClickableModifiers.taggedClickable(fieldModifier, "bugreport.describe.field", fieldShape, (Action) fieldAction, null, null, null, 120);
                    LayoutHelpers surfaceShape = Shapes.rounded(12.0F);
                    LocalKey colorsKey = ColorLocals.current;
                    SurfaceBox.clickableSurface(action, taggedField, false, surfaceShape, ((Palette) composer.consume(colorsKey)).fieldBackground, 0L, 0.0F, null, null,
                            KotlinLambdas.composableLambda(-683851274, new BugReportPage(description, reportState), composer), composer, 0, 996);
                    Resources2.ensureLoaded();
                    // Fills the counter template with the current length and the limit; for
                    // example, 150 typed characters pass (150, 2000). The length is read on each
                    // pass, so the counter follows typing.
                    String countText = String.format(Resources2.get("bugreport.describe.count"),
                            Arrays.copyOf(new Object[]{Integer.valueOf(reportState.getText().length()), Integer.valueOf(2000)}, 2));
                    ProgressListener countStyle = ((TextStyles) composer.consume(TextStyleLocals.current)).caption;
                    long countColor = ((Palette) composer.consume(colorsKey)).secondaryText;
                    ProgressDriver.text(countText, SaveStateUi.paddingEdges(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), countColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 48, 0, 131064);
                    UndubUtils.addSpacer(composer, SizeModifiers.height(modifier, 12.0F));
                    Resources2.ensureLoaded();
                    String backLabel = Resources2.get("bugreport.action.back");
                    // The Back and Next actions take no inputs, so each is remembered once and
                    // reused.
                    Object backAction = composer.rememberedValue();
                    if (backAction == empty) {
                        backAction = new IndexedAction(26);
                        composer.updateRememberedValue(backAction);
                    }
                    DialogAction back = new DialogAction(backLabel, "bugreport.describe.back", (Action) backAction, 12);
                    Resources2.ensureLoaded();
                    String nextLabel = Resources2.get("bugreport.action.next");
                    Object nextAction = composer.rememberedValue();
                    if (nextAction == empty) {
                        nextAction = new IndexedAction(27);
                        composer.updateRememberedValue(nextAction);
                    }
                    // The row receives Back first and then Next, in that order.
                    DialogAction[] actions = new DialogAction[2];
                    actions[0] = back;
                    actions[1] = new DialogAction(nextLabel, "bugreport.describe.next", (Action) nextAction, 8);
                    ReportDialogParts.actionRow(actions, composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    BaseModifier modifier = BaseModifier.INSTANCE;
                    ComponentHost padded = SaveStateUi.paddingAxes(modifier, 12.0F, 10.0F);
                    MeasureRules measureRules = ColumnLayouts.measurePolicy(Arrangements.top, GameProfileRepository.start, composer, 0);
                    // The compound key hash is folded to an int so it can be stored on the emitted
                    // node.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentCompositionLocalMap();
                    ComponentHost materialized = CoroutineLauncher.materialize(composer, padded);
                    NodeFactory factory = UiNodeSetters.constructor;
                    // Emit the column node, creating it on first composition
                    composer.startReusableNode();
                    // inserting is true on first composition, so a new node is created from the
                    // factory. Later passes reuse the existing node, and only the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are set on the node before
                    // any of its child texts are emitted.
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, measureRules);
                    NodeUpdater.set(UiNodeSetters.setLocals, composer, locals);
                    Integer boxedHash = keyHash;
                    NodeUpdater.set(UiNodeSetters.keyHash, composer, boxedHash);
                    NodeUpdater.apply(composer, UiNodeSetters.keyHashApplier);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
                    LocalKey stylesKey = TextStyleLocals.current;
                    ProgressListener headingStyle = ((TextStyles) composer.consume(stylesKey)).heading;
                    LocalKey colorsKey = ColorLocals.current;
                    long headingColor = ((Palette) composer.consume(colorsKey)).secondaryText;
                    ProgressDriver.text(this.title, null, headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131066);
                    composer.startReplaceGroup(773721034);
                    String shownText = reportState.getText();
                    // An empty report shows the localized hint in place of the text.
                    if (shownText.length() == 0) {
                        Resources2.ensureLoaded();
                        shownText = Resources2.get("bugreport.describe.hint");
                    }
                    composer.end(false);
                    ProgressListener bodyStyle = ((TextStyles) composer.consume(stylesKey)).body;
                    long bodyColor;
                    // The hint and the text get different colors: secondary while the report is
                    // empty, primary once something is typed. Each branch opens its own group, so
                    // switching between them does not shift group positions.
                    if (reportState.getText().length() == 0) {
                        composer.startReplaceGroup(773727312);
                        bodyColor = ((Palette) composer.consume(colorsKey)).secondaryText;
                    } else {
                        composer.startReplaceGroup(773728841);
                        bodyColor = ((Palette) composer.consume(colorsKey)).primaryText;
                    }
                    composer.end(false);
                    // The body grows up to 160 in height and scrolls beyond that; the scroll
                    // position is remembered across passes.
                    ComponentHost scrollable = KotlinLambdas.verticalScroll(SizeModifiers.heightIn(modifier, 0.0F, 160.0F, 1), KotlinLambdas.rememberScrollState(0, composer, 1), true);
                    ProgressDriver.text(shownText, scrollable, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
                    // Closes the node group opened by startReusableNode, which is why the argument
                    // is true.
                    composer.end(true);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        return unit;
    }
}
