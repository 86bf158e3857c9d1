/*
 * Declares a fixed set of extension descriptors, builds them once in the static initializer and
 * hands them to a catalog through registerAll. Ten are repeated ExtraEntry message extensions on
 * different containing types. The other two are singular: one carries an Integer and one carries a
 * DefaultInstance.
 */
package unnamed;

public abstract class ExtensionDescriptors {

  public static final ExtensionDescriptor intExtension;

  public static final ExtensionDescriptor messageOptionsExtension;

  public static final ExtensionDescriptor targetsExtension;

  public static final ExtensionDescriptor targetMessageExtension;

  public static final ExtensionDescriptor targetExtension150;

  public static final ExtensionDescriptor targetExtension152;

  public static final ExtensionDescriptor targetExtension153;

  public static final ExtensionDescriptor defaultInstanceExtension;

  public static final ExtensionDescriptor extendedMessageExtension;

  public static final ExtensionDescriptor extendableMessageExtension;

  public static final ExtensionDescriptor extendedProtoExtension;

  public static final ExtensionDescriptor extendableProtoExtension;

  /**
   * Adds all twelve in declaration order. The fields are already set, because the static
   * initializer completes before any static method of the class runs.
   */
  public static void registerAll(ExtensionCatalog registry) {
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
    intExtension = ExtensionFactory.singular(OptionsMessage.DEFAULT, 0, null, 151, FieldTypes.INT32, Integer.class);
    messageOptionsExtension = ExtensionFactory.repeated(MessageOptions.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
    targetsExtension = ExtensionFactory.repeated(ExtensionTargets.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
    targetMessageExtension = ExtensionFactory.repeated(TargetMessage.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
    // The three ExtensionTarget repeated extensions differ only in their numeric argument, 150,
    // 152 and 153. The same containing type also carries the singular DefaultInstance extension
    // with 151.
    targetExtension150 = ExtensionFactory.repeated(ExtensionTarget.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
    targetExtension152 = ExtensionFactory.repeated(ExtensionTarget.DEFAULT, ExtraEntry.DEFAULT, 152, FieldTypes.MESSAGE, ExtraEntry.class);
    targetExtension153 = ExtensionFactory.repeated(ExtensionTarget.DEFAULT, ExtraEntry.DEFAULT, 153, FieldTypes.MESSAGE, ExtraEntry.class);
    defaultInstanceExtension = ExtensionFactory.singular(ExtensionTarget.DEFAULT, DefaultInstance.DEFAULT, DefaultInstance.DEFAULT, 151, FieldTypes.MESSAGE, DefaultInstance.class);
    extendedMessageExtension = ExtensionFactory.repeated(ExtendedMessage.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
    extendableMessageExtension = ExtensionFactory.repeated(ExtendableMessage.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
    extendedProtoExtension = ExtensionFactory.repeated(ExtendedProto.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
    extendableProtoExtension = ExtensionFactory.repeated(ExtendableProto.DEFAULT, ExtraEntry.DEFAULT, 150, FieldTypes.MESSAGE, ExtraEntry.class);
  }

}
