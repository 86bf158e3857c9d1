/*
 * Builds a clickable modifier chain starting from Modifier.Companion: it adds indication using
 * the stored Indication modifier and a remembered MutableInteractionSourceImpl, then appends a
 * FlagNodeElement carrying enabled, selected and the click action. The composer calls are
 * wrapped in one group.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ModifierRenderer implements Function3 {
    public final Indication modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;

    public ModifierRenderer(Indication modifier, boolean z, boolean z2, Function0 function0) {
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifierComposed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(-1525724089);
        // The MutableInteractionSourceImpl is created only on the first pass and reused afterwards,
        // so indication and the element share one interaction source across passes.
        Object objP = composer.rememberedValue();
        if (objP == Composer.Companion.getEmpty()) {
            objP = new MutableInteractionSourceImpl();
            composer.updateRememberedValue(objP);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) objP;
        Modifier modifierComposed2 = IndicationKt.indication(Modifier.Companion, interactionSource, this.modifier);
        boolean z = this.selected;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        // The element receives, in order, enabled, the shared interaction source, null, selected
        // and onClick.
        Modifier result = modifierComposed2.then(new FlagNodeElement(enabled, interactionSource, null, z, onClick));
        composer.endReplaceGroup();
        return result;
    }
}
