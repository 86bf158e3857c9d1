/*
 * Button labels of the game details panel, as composable lambdas that a button takes as its
 * content, and rememberLambda, which keeps a label lambda across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class InfoContents {
    public static final ComposableLambda exportContent = ComposableLambdaKt.composableLambdaInstance(-1288347510, false, new ButtonLabel(Translations.get("info.exportSettings")));
    public static final ComposableLambda importContent = ComposableLambdaKt.composableLambdaInstance(-1288347511, false, new ButtonLabel(Translations.get("info.importSettings")));
    public static final ComposableLambda clearNameContent = ComposableLambdaKt.composableLambdaInstance(-1288347512, false, new ButtonLabel(Translations.get("info.customName.clear")));
    public static final ComposableLambda removeCoverContent = ComposableLambdaKt.composableLambdaInstance(-1288347513, false, new ButtonLabel(Translations.get("info.removeCover")));

    private InfoContents() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
