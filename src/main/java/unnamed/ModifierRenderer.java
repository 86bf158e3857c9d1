/*
 * Builds a clickable modifier chain starting from BaseModifier.INSTANCE: it adds indication using
 * the stored gh1 modifier and a remembered ValueHolder, then appends a FlagNodeElement carrying
 * enabled, selected and the click action. The composer calls are wrapped in one group.
 */
package unnamed;

public final class ModifierRenderer implements RenderFunction {
    public final gh1 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Action onClick;

    public ModifierRenderer(gh1 modifier, boolean z, boolean z2, Action function0) {
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
    }

    @Override
    public final Object render(Object obj, Object obj2, Object obj3) {
        ComponentHost modifierComposed = (ComponentHost) obj;
        j91 composer = (j91) obj2;
        ((Number) obj3).intValue();
        composer.beginGroup(-1525724089);
        // The ValueHolder is created only on the first pass and reused afterwards, so indication
        // and the element share one interaction source across passes.
        Object objP = composer.remembered();
        if (objP == ComposerEmptyState.EMPTY) {
            objP = new ValueHolder();
            composer.updateRemembered(objP);
        }
        ValueHolder interactionSource = (ValueHolder) objP;
        ComponentHost modifierComposed2 = LocalDefaults.withIndication(BaseModifier.INSTANCE, interactionSource, this.modifier);
        boolean z = this.selected;
        Action onClick = this.onClick;
        boolean enabled = this.enabled;
        // The element receives, in order, enabled, the shared interaction source, null, selected
        // and onClick.
        ComponentHost result = modifierComposed2.then(new FlagNodeElement(enabled, interactionSource, null, z, onClick));
        composer.end(false);
        return result;
    }
}
