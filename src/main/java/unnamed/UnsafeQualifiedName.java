/*
 * A dot-separated qualified name that may hold special segments, kept as its text. The root name is
 * the empty text. child appends a segment, parent drops the last one (the root has none), and
 * safe is the checked form when one was made from it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class UnsafeQualifiedName {
    public final String fqName;
    public transient x51 safe;

    public UnsafeQualifiedName(x51 safe, String fqName) {
        this.safe = safe;
        this.fqName = fqName;
    }

    public UnsafeQualifiedName(String fqName) {
        this.fqName = fqName;
    }

    public UnsafeQualifiedName child(Name name) {
        String childName = isRoot() ? name.asString() : fqName + "." + name.asString();
        return new UnsafeQualifiedName(childName);
    }

    public boolean isRoot() {
        return fqName.isEmpty();
    }

    public String parent() {
        if (isRoot()) {
            Intrinsics.throwIllegalState("root");
        }
        int lastDot = fqName.lastIndexOf('.');
        return lastDot < 0 ? "" : fqName.substring(0, lastDot);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsafeQualifiedName && fqName.equals(((UnsafeQualifiedName) other).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return isRoot() ? "<root>" : fqName;
    }
}
