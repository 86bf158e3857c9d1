package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class StringConstantValue extends ConstantValue {
    @Override
    public final KotlinType getType(ModuleDescriptor moduleRef) {
        return moduleRef.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        // The stored value is cast to String, so a value of abc prints as "abc" with the quotes
        // included.
        return new StringBuilder("\"").append((String) getValue()).append('"').toString();
    }

    public StringConstantValue(Object value) {
        super(value);
    }
}
