package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.text.StringsKt;

public final class FunctionSupertypeProvider implements ClassDescriptorFactory {
    public final ModuleDescriptor module;
    public final StorageManager storage;

    public FunctionSupertypeProvider(StorageManager storageManager, ModuleDescriptor moduleRef) {
        this.storage = storageManager;
        this.module = moduleRef;
    }

    @Override
    public final Collection getAllContributedClassesIfPossible(FqName nodePath) {
        // Always empty, so these classes never appear in enumerations and exist only when
        // requested by name.
        return SetsKt.emptySet();
    }

    @Override
    public final ClassDescriptor createClass(ClassId classRequest) {
        // Local or nested requests skip everything below and get null.
        if (!classRequest.isLocal() && !classRequest.isNestedClass()) {
            String string = classRequest.getRelativeClassName().asString();
            if (StringsKt.startsWith(string, "Function", false) || StringsKt.startsWith(string, "KFunction", false) || StringsKt.startsWith(string, "SuspendFunction", false)
                    || StringsKt.startsWith(string, "KSuspendFunction", false)) {
                FqName nodePath = classRequest.getPackageFqName();
                // A null result means the name has the prefix but is not a known function kind,
                // for example FunctionX, and the method then returns null.
                FunctionTypeKindExtractor.KindWithArity functionKindWithArity = FunctionTypeKindExtractor.Companion.getDefault().getFunctionalClassKindWithArity(nodePath, string);
                if (functionKindWithArity != null) {
                    FunctionTypeKind functionClassKind = functionKindWithArity.getKind();
                    int arity = functionKindWithArity.component2();
                    // The package's fragments are stored as a lazy value and read through its
                    // first property descriptor.
                    Iterable fragments = (List) this.module.getPackage(nodePath).getFragments();
                    ArrayList arrayList = new ArrayList<>();
                    // Keeps only ModuleFragment entries, since the new descriptor must be placed
                    // in one.
                    for (Object obj : fragments) {
                        if (obj instanceof BuiltInsPackageFragment) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Object obj : arrayList) {}
                    if (CollectionsKt.firstOrNull((List) arrayList2) == null) {
                        BuiltInsPackageFragment moduleFragment = (BuiltInsPackageFragment) CollectionsKt.first((List) arrayList);
                        return new FunctionClassDescriptor(this.storage, moduleFragment, functionClassKind, arity);
                    }
                    Assertions.fail();
                }
            }
        }
        // Null tells the caller this factory does not provide the requested class.
        return null;
    }

    @Override
    public final boolean shouldCreateClass(FqName nodePath, Name nameSegment) {
        String strAsString = nameSegment.asString();
        // Also accepts KFunction, SuspendFunction and KSuspendFunction names, matching the
        // prefixes that createClass checks.
        return (StringsKt.startsWith(strAsString, "Function", false) || StringsKt.startsWith(strAsString, "KFunction", false) || StringsKt.startsWith(strAsString, "SuspendFunction", false)
                || StringsKt.startsWith(strAsString, "KSuspendFunction", false)) && FunctionTypeKindExtractor.Companion.getDefault().getFunctionalClassKindWithArity(nodePath, strAsString) != null;
    }
}
