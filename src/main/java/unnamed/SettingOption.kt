/*
 * Carries a SettingHandle and an enabled flag into a SettingOptionNode. createNode builds a new
 * node with both values, updateNode copies them onto an existing node, and equals and hashCode use
 * the same two fields.
 */
package unnamed

class SettingOption(
    val setting: SettingHandle,
    val enabled: Boolean
) : androidx.compose.ui.node.ModifierNodeElement<SettingOptionNode>() {
    override fun create(): SettingOptionNode {
        val node = SettingOptionNode()
        node.setting = setting
        node.enabled = enabled
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (other is SettingOption) {
            val otherSetting = other.setting
            if (setting == otherSetting && enabled == other.enabled) {
                return true
            }
        }
        return false
    }

    override fun update(node: SettingOptionNode) {
        val optionNode = node
        optionNode.setting = setting
        optionNode.enabled = enabled
    }

    override fun hashCode(): Int {
        // Combines the setting's hash, multiplied by 31, through HashHelper, then adds enabled's
        // hash.
        val partial = setting.hashCode() * 31
        return enabled.hashCode() + partial
    }
}
