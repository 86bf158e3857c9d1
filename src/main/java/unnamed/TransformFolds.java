/*
 * The fold that ChainedTransform (Compose's CombinedModifier) uses for its toString: joins the
 * elements' texts with ", ", starting from an empty string.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TransformFolds {
    private TransformFolds() {
    }

    public static final Function2<String, Object, String> joinElements = (accumulated, element) ->
            accumulated.isEmpty() ? element.toString() : accumulated + ", " + element;
}
