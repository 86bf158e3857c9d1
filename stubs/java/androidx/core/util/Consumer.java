/*
 * Stand-in for AndroidX's Consumer: accepts one value.
 */
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
