/*
 * Declares a fixed set of extension descriptors, builds them once in the static initializer and
 * hands them to a catalog through registerAll. Ten are repeated ExtraEntry message extensions on
 * different containing types. The other two are singular: one carries an Integer and one carries a
 * DefaultInstance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class ExtensionDescriptors {

  public static final GeneratedMessageLite.GeneratedExtension intExtension;

  public static final GeneratedMessageLite.GeneratedExtension messageOptionsExtension;

  public static final GeneratedMessageLite.GeneratedExtension targetsExtension;

  public static final GeneratedMessageLite.GeneratedExtension targetMessageExtension;

  public static final GeneratedMessageLite.GeneratedExtension targetExtension150;

  public static final GeneratedMessageLite.GeneratedExtension targetExtension152;

  public static final GeneratedMessageLite.GeneratedExtension targetExtension153;

  public static final GeneratedMessageLite.GeneratedExtension defaultInstanceExtension;

  public static final GeneratedMessageLite.GeneratedExtension extendedMessageExtension;

  public static final GeneratedMessageLite.GeneratedExtension extendableMessageExtension;

  public static final GeneratedMessageLite.GeneratedExtension extendedProtoExtension;

  public static final GeneratedMessageLite.GeneratedExtension extendableProtoExtension;

  /**
   * Adds all twelve in declaration order. The fields are already set, because the static
   * initializer completes before any static method of the class runs.
   */
  public static void registerAll(ExtensionRegistryLite registry) {
    registry.add(intExtension);
    registry.add(messageOptionsExtension);
    registry.add(targetsExtension);
    registry.add(targetMessageExtension);
    registry.add(targetExtension150);
    registry.add(targetExtension152);
    registry.add(targetExtension153);
    registry.add(defaultInstanceExtension);
    registry.add(extendedMessageExtension);
    registry.add(extendableMessageExtension);
    registry.add(extendedProtoExtension);
    registry.add(extendableProtoExtension);
  }

  static {
    intExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
    messageOptionsExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Class.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    targetsExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    targetMessageExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    // The three ExtensionTarget repeated extensions differ only in their numeric argument, 150,
    // 152 and 153. The same containing type also carries the singular DefaultInstance extension
    // with 151.
    targetExtension150 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    targetExtension152 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 152, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    targetExtension153 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 153, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    defaultInstanceExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), null, 151, WireFormat.FieldType.MESSAGE, ProtoBuf.Annotation.Argument.Value.class);
    extendedMessageExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    extendableMessageExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    extendedProtoExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    extendableProtoExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
  }

}
