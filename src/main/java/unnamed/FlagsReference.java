/*
 * Reflective property reference to FlagsHolder.flags, exposed as a single shared instance, that
 * reads and writes the int field through untyped get and set.
 */
package unnamed;

public final class FlagsReference extends kotlin.jvm.internal.MutablePropertyReference1Impl {
   public static final FlagsReference flagsReference = new FlagsReference(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

   @Override
   public final Object get(Object receiver) {
      return ((FlagsHolder)receiver).flags;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((FlagsHolder)receiver).flags = ((Number)value).intValue();
   }

   public FlagsReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
