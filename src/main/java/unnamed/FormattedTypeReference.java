/*
 * Represents an error type whose message is formatted once, in the constructor, from the error
 * kind's debugMessage template and the given args. Refinement and annotation calls return this
 * same instance, so no attributes are ever attached. Only makeNullable produces a new object, with
 * the same type constructor, owner scope, kind and arguments, plus a copy of args.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScope;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class FormattedTypeReference
extends SimpleType {
    public final TypeConstructor typeInfo;
    public final ErrorScope parent;
    public final ErrorTypeKind format;
    public final List typeArguments;
    public final boolean nullable;
    public final String[] args;
    public final String message;

    public FormattedTypeReference(TypeConstructor typeInfo, ErrorScope parent, ErrorTypeKind format, List typeArguments, boolean nullable, String ... args) {
        super();
        this.typeInfo = typeInfo;
        this.parent = parent;
        this.format = format;
        this.typeArguments = typeArguments;
        this.nullable = nullable;
        this.args = args;
        String template = format.getDebugMessage();
        Object[] copied = Arrays.copyOf(args, args.length);
        // The template is filled in order: fewer args than format specifiers makes String.format
        // throw, and extra args are ignored.
        this.message = String.format(template, Arrays.copyOf(copied, copied.length));
    }

    @Override
    public final MemberScope getMemberScope() {
        return this.parent;
    }

    @Override
    public final List getArguments() {
        return this.typeArguments;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return TypeAttributes.Companion.getEmpty();
    }

    @Override
    public final TypeConstructor getConstructor() {
        return this.typeInfo;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final SimpleType refine(KotlinTypeRefiner refiner) {
        return this;
    }

    public final UnwrappedType refineType(KotlinTypeRefiner refiner) {
        return this;
    }

    public final UnwrappedType replaceAnnotations(TypeAttributes attributes) {
        return this;
    }

    @Override
    public final SimpleType makeNullableAsSpecified(boolean nullable) {
        String[] args = this.args;
        // The new instance gets its own copy of args, so the two never share an array, and its
        // constructor rebuilds the message.
        String[] copied = Arrays.copyOf(args, args.length);
        return new FormattedTypeReference(this.typeInfo, this.parent, this.format, this.typeArguments, nullable, copied);
    }

    @Override
    public final SimpleType replaceAttributes(TypeAttributes attributes) {
        return this;
    }
}
