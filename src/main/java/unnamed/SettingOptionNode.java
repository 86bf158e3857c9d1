/*
 * The modifier node of a settings-shell row: which setting the row edits and whether it is
 * enabled, as SettingOption sets them.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class SettingOptionNode extends Modifier.Node {
    public SettingHandle setting;
    public boolean enabled;
}
