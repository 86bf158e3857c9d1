/*
 * Stand-in for a library's handle of an android.widget.Magnifier (Compose foundation's platform
 * magnifier).
 */
package unnamed;

public interface MagnifierHandle extends ViewHandle {
}
