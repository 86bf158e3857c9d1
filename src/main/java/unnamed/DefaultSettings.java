/*
 * Builds one shared ActionOwner when the class loads, from DefaultSettingsContent.DEFAULT with the
 * fixed number 641200809 and false.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultSettings {

    public static final ComposableLambda defaults;

    static {
        DefaultSettingsContent content = DefaultSettingsContent.DEFAULT;
        defaults = ComposableLambdaKt.composableLambdaInstance(641200809, false, content);
    }
}
