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

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import composehost.LayoutNode;
import composehost.LayoutNodes;
import composehost.LayoutPolicy;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BugReportPage implements Function2<Object, Object, Object> {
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
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Translations.ensureLoaded();
                    BugReportUi.showTitle(0, composer, Translations.get("bugreport.describe.title"));
                    Modifier.Companion modifier = Modifier.Companion;
                    SpacerKt.Spacer(SizeKt.height(modifier, 10.0F), composer, 6);
                    String description = this.title;
                    // Both callbacks capture the state and the title, so each one is rebuilt when
                    // either changes; | keeps every changed call running on each pass.
                    boolean inputsChanged = composer.changedInstance(reportState) | composer.changed(description);
                    Object clickAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (inputsChanged || clickAction == empty) {
                        // The surface's own click receives the mode 0 callback, and the tagged
                        // field modifier receives the mode 1 callback.
                        clickAction = new DescriptionCallback(reportState, description, 0);
                        composer.updateRememberedValue(clickAction);
                    }
                    Function0 action = (Function0) clickAction;
                    Modifier fieldModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                    Object fieldShape = RoundedCornerShapeKt.RoundedCornerShape(12.0F);
                    boolean fieldInputsChanged = composer.changedInstance(reportState) | composer.changed(description);
                    Object fieldAction = composer.rememberedValue();
                    if (fieldInputsChanged || fieldAction == empty) {
                        fieldAction = new DescriptionCallback(reportState, description, 1);
                        composer.updateRememberedValue(fieldAction);
                    }
                    // Tags the full-width field with a fixed identifier and gives it the same
                    // 12-radius rounded shape as the surface.
                    Modifier taggedField = FocusTags.tag(fieldModifier, "bugreport.describe.field", fieldShape, (Function0) fieldAction, null, null, null, 120);
                    Object surfaceShape = RoundedCornerShapeKt.RoundedCornerShape(12.0F);
                    ProvidableCompositionLocal colorsKey = ColorLocals.current;
                    SurfaceKt.Surface(action, taggedField, false, surfaceShape, ((Palette) composer.consume(colorsKey)).fieldBackground, 0L, 0.0F, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-683851274, true, new BugReportPage(description, reportState), composer, 54), composer, 0, 996);
                    Translations.ensureLoaded();
                    // Fills the counter template with the current length and the limit; for
                    // example, 150 typed characters pass (150, 2000). The length is read on each
                    // pass, so the counter follows typing.
                    String countText = String.format(Translations.get("bugreport.describe.count"),
                            Arrays.copyOf(new Object[]{Integer.valueOf(reportState.getText().length()), Integer.valueOf(2000)}, 2));
                    TextStyle countStyle = composer.consume(TextStyleLocals.current).caption;
                    long countColor = ((Palette) composer.consume(colorsKey)).secondaryText;
                    TextKt.Text(countText, PaddingKt.padding(modifier, 0.0F, 4.0F, 0.0F, 0.0F), countColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 48, 0, 131064);
                    SpacerKt.Spacer(SizeKt.height(modifier, 12.0F), composer, 6);
                    Translations.ensureLoaded();
                    String backLabel = Translations.get("bugreport.action.back");
                    // The Back and Next actions take no inputs, so each is remembered once and
                    // reused.
                    Object backAction = composer.rememberedValue();
                    if (backAction == empty) {
                        backAction = new IndexedAction(26);
                        composer.updateRememberedValue(backAction);
                    }
                    DialogAction back = new DialogAction(backLabel, "bugreport.describe.back", (Function0) backAction, 12);
                    Translations.ensureLoaded();
                    String nextLabel = Translations.get("bugreport.action.next");
                    Object nextAction = composer.rememberedValue();
                    if (nextAction == empty) {
                        nextAction = new IndexedAction(27);
                        composer.updateRememberedValue(nextAction);
                    }
                    // The row receives Back first and then Next, in that order.
                    DialogAction[] actions = new DialogAction[2];
                    actions[0] = back;
                    actions[1] = new DialogAction(nextLabel, "bugreport.describe.next", (Function0) nextAction, 8);
                    BugReportUi.actionButtons(actions, composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier padded = PaddingKt.padding(modifier, 12.0F, 10.0F);
                    LayoutPolicy measureRules = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The compound key hash is folded to an int so it can be stored on the emitted
                    // node.
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0<LayoutNode> factory = LayoutNodes.Constructor;
                    // Emit the column node, creating it on first composition
                    composer.startReusableNode();
                    // inserting is true on first composition, so a new node is created from the
                    // factory. Later passes reuse the existing node, and only the setters below
                    // update it.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are set on the node before
                    // any of its child texts are emitted.
                    LayoutNodes.set(composer, measureRules, LayoutNodes.SetMeasurePolicy);
                    LayoutNodes.set(composer, locals, LayoutNodes.SetResolvedCompositionLocals);
                    Integer boxedHash = keyHash;
                    LayoutNodes.setKeyHash(composer, boxedHash);
                    LayoutNodes.reconcile(composer, LayoutNodes.ApplyOnDeactivatedNodeAssertion);
                    LayoutNodes.set(composer, materialized, LayoutNodes.SetModifier);
                    ProvidableCompositionLocal stylesKey = TextStyleLocals.current;
                    TextStyle headingStyle = ((TextStyles) composer.consume(stylesKey)).heading;
                    ProvidableCompositionLocal colorsKey = ColorLocals.current;
                    long headingColor = ((Palette) composer.consume(colorsKey)).secondaryText;
                    TextKt.Text(this.title, null, headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131066);
                    composer.startReplaceGroup(773721034);
                    String shownText = reportState.getText();
                    // An empty report shows the localized hint in place of the text.
                    if (shownText.length() == 0) {
                        Translations.ensureLoaded();
                        shownText = Translations.get("bugreport.describe.hint");
                    }
                    composer.endReplaceGroup();
                    TextStyle bodyStyle = ((TextStyles) composer.consume(stylesKey)).body;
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
                    composer.endReplaceGroup();
                    // The body grows up to 160 in height and scrolls beyond that; the scroll
                    // position is remembered across passes.
                    Modifier scrollable = ScrollKt.verticalScroll(SizeKt.heightIn(modifier, 0.0F, 160.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    TextKt.Text(shownText, scrollable, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
                    // Closes the node group opened by startReusableNode, which is why the argument
                    // is true.
                    composer.endNode();
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        return unit;
    }
}
