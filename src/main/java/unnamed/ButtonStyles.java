/*
 * The fixed button labels of the mod manager's sections, as composable contents: the first
 * commit's MenuActionHandler cases 4 to 8.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each field is built once when the class loads, so every screen that shows one of these labels
 * shares the same instance. The first number is the lambda's group key, false marks it untracked,
 * and the MenuActionHandler selector (4 to 8) picks which label it draws.
 */
public final class ButtonStyles {
    public static final ComposableLambda secondBuiltInLabel = ComposableLambdaKt.composableLambdaInstance(-1851225041, false, new MenuActionHandler(4));
    public static final ComposableLambda importLabel = ComposableLambdaKt.composableLambdaInstance(1530624390, false, new MenuActionHandler(5));
    public static final ComposableLambda enableLabel = ComposableLambdaKt.composableLambdaInstance(-672431515, false, new MenuActionHandler(6));
    public static final ComposableLambda disableLabel = ComposableLambdaKt.composableLambdaInstance(1419456804, false, new MenuActionHandler(7));
    public static final ComposableLambda thirdExternalLabel = ComposableLambdaKt.composableLambdaInstance(-783598109, false, new MenuActionHandler(8));

    /**
     * Only static fields are used, so the class is never instantiated.
     */
    private ButtonStyles() {
    }
}
