/*
 * Owner of the listeners that ConfigListener walks when a configuration, memory, multi-window or
 * picture-in-picture change arrives.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackOwner {
    public final Callbacks callbacks = new Callbacks();

    /** The registered listeners, safe to walk while they change. */
    public static final class Callbacks {
        private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

        public Iterable<Object> listeners() {
            return listeners;
        }

        public void add(Object listener) {
            listeners.add(listener);
        }
    }
}
