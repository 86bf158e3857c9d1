/*
 * Pairs a y51 node with a parent found lazily. A child made by a() knows its parent from the
 * start. Other instances derive a parent from the node on the first b() call and cache it in the
 * transient field b.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class x51 {
    public static final x51 c = new x51("");
    public final UnsafeQualifiedName a;
    public transient x51 b;

    public x51(String str) {
        this.a = new UnsafeQualifiedName(this, str);
    }

    public final x51 a(Name segment) {
        return new x51(this.a.child(segment), this);
    }

    public final x51 b() {
        x51 parent = this.b;
        if (parent != null) {
            return parent;
        }
        UnsafeQualifiedName node = this.a;
        // When c() is true there is no parent: b() calls h.p("root") and returns null if that call
        // returns.
        if (!node.isRoot()) {
            x51 parent2 = new x51(node.parent());
            this.b = parent2;
            return parent2;
        }
        Intrinsics.throwIllegalState("root");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof x51)) {
            return false;
        }
        if (Intrinsics.areEqual(this.a, ((x51) obj).a)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a.a, while equals compares a through vk1.p.
        return this.a.fqName.hashCode();
    }

    @Override
    public final String toString() {
        return this.a.toString();
    }

    public x51(UnsafeQualifiedName node) {
        this.a = node;
    }

    public x51(UnsafeQualifiedName node, x51 parent) {
        this.a = node;
        this.b = parent;
    }
}
