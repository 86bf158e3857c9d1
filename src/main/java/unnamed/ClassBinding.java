/*
 * A class bound under a qualified scope name: the class, the scope's name, and the two lookups
 * that UndubUtils.createBinding pairs with it (one from the class to the scope, one from the scope
 * to the class).
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ClassBinding {
    public final KClass<?> type;
    public final String scopeName;
    public final BindingLookup typeToScope;
    public final BindingLookup scopeToType;

    public ClassBinding(KClass<?> type, String scopeName, BindingLookup typeToScope, BindingLookup scopeToType) {
        this.type = type;
        this.scopeName = scopeName;
        this.typeToScope = typeToScope;
        this.scopeToType = scopeToType;
    }
}
