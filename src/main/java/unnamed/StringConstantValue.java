package unnamed;

public final class StringConstantValue extends ConstantValue {
    @Override
    public final DeclarationType getType(ModuleDescriptorRef moduleRef) {
        return moduleRef.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        // The stored value is cast to String, so a value of abc prints as "abc" with the quotes
        // included.
        return OutlinedHelpers.closeWith(new StringBuilder("\""), (String) value, '"');
    }

    public StringConstantValue(Object value) {
        super(value);
    }
}
