/*
 * Stand-in for the library's pinnable handle that FocusStateListenerNode keeps while focused: pin()
 * and release().
 */
package unnamed;

public interface Disposable2 {
    void pin();

    void release();
}
