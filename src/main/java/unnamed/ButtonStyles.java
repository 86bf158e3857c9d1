/*
 * The fixed button labels of the mod manager's sections, as composable contents.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ButtonStyles {
    public static final ComposableLambda secondBuiltInLabel = ComposableLambdaKt.composableLambdaInstance(-1851225041, false, new ButtonLabel("ALL OFF"));
    public static final ComposableLambda importLabel = ComposableLambdaKt.composableLambdaInstance(1530624390, false, new ButtonLabel("IMPORT PNACH"));
    public static final ComposableLambda enableLabel = ComposableLambdaKt.composableLambdaInstance(-672431515, false, new ButtonLabel("ENABLE EXTERNAL MOD"));
    public static final ComposableLambda disableLabel = ComposableLambdaKt.composableLambdaInstance(1419456804, false, new ButtonLabel("DISABLE EXTERNAL MOD"));
    public static final ComposableLambda thirdExternalLabel = ComposableLambdaKt.composableLambdaInstance(-783598109, false, new ButtonLabel("REFRESH STATUS"));

    private ButtonStyles() {
    }
}
