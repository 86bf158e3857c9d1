package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FunctionSupertypeProvider implements DescriptorFactory {
    public final ModuleDescriptorRef module;
    public final StorageManager storage;

    public FunctionSupertypeProvider(StorageManager storageManager, ModuleRef moduleRef) {
        this.storage = storageManager;
        this.module = moduleRef;
    }

    @Override
    public final Collection getClassNames(NodePath nodePath) {
        // Always empty, so these classes never appear in enumerations and exist only when
        // requested by name.
        return EmptySelection.EMPTY;
    }

    @Override
    public final ClassifierDescriptor createClassDescriptor(ClassRequest classRequest) {
        // Local or nested requests skip everything below and get null.
        if (!classRequest.local && !classRequest.isNested()) {
            String string = classRequest.relativeName.unsafeName.text;
            if (StringPrefixes.startsWith(string, "Function", false)) {
                NodePath nodePath = classRequest.packageName;
                // A null result means the name has the prefix but is not a known function kind,
                // for example FunctionX, and the method then returns null.
                FunctionKindWithArity functionKindWithArity = FunctionClassKinds.Companion.find(nodePath, string);
                if (functionKindWithArity != null) {
                    FunctionClassKind functionClassKind = functionKindWithArity.kind;
                    int arity = functionKindWithArity.arity;
                    // The package's fragments are stored as a lazy value and read through its
                    // first property descriptor.
                    Iterable fragments = (List) LazyValues.getValue(this.module.getPackage(nodePath).fragments, PackageProperties.properties[0]);
                    ArrayList arrayList = new ArrayList<>();
                    // Keeps only ModuleFragment entries, since the new descriptor must be placed
                    // in one.
                    for (Object obj : fragments) {
                        if (obj instanceof ModuleFragment) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Object obj : arrayList) {}
                    if (CollectionHelpers.firstOrNull(arrayList2) == null) {
                        ModuleFragment moduleFragment = (ModuleFragment) CollectionHelpers.first(arrayList);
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
    public final boolean isFunctionClassName(NodePath nodePath, NameSegment nameSegment) {
        String strAsString = nameSegment.asString();
        // Also accepts KFunction, SuspendFunction and KSuspendFunction names, but
        // createClassDescriptor checks only the "Function" prefix, so a name like KFunction1
        // passes here and gets null there.
        return (TextUtils.startsWith(strAsString, "Function", false) || TextUtils.startsWith(strAsString, "KFunction", false) || TextUtils.startsWith(strAsString, "SuspendFunction", false)
                || TextUtils.startsWith(strAsString, "KSuspendFunction", false)) && FunctionClassKinds.Companion.find(nodePath, strAsString) != null;
    }
}
