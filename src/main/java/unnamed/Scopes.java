/*
 * Makes a CloseableScope of a given class through its public no-argument constructor.
 */
package unnamed;

public final class Scopes {
    private Scopes() {
    }

    /**
     * cls must have a no-argument constructor. A constructor that is not public makes newInstance
     * throw IllegalAccessException, which is wrapped like the other failures. A class that is not
     * a CloseableScope fails at the cast with an unwrapped ClassCastException.
     */
    public static CloseableScope create(Class cls) {
        try {
            return (CloseableScope) cls.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The cause is what the constructor itself threw, not the reflection wrapper.
            throw new RuntimeException("Cannot create an instance of " + cls, e.getCause());
        }
    }
}
