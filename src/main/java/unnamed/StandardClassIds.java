package unnamed;

public abstract class StandardClassIds {
    public static final kotlin.reflect.jvm.internal.impl.name.ClassId ANY_CLASS_ID = kotlin.reflect.jvm.internal.impl.name.ClassId.topLevel(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.any.toSafe());
}
