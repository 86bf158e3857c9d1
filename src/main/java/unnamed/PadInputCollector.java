/*
 * The pointer that padInputLoop follows: lastId is the id of the tracked pointer (-1 while no
 * finger is down) and lastValue its position, packed like a Compose Offset. A listener, when set,
 * is told of every position stored, with the collector as argument, so that a drag can follow the
 * finger.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PadInputCollector {
    private long lastId = -1L;
    private long lastValue;
    public Function1 listener;

    public PadInputCollector() {
    }

    public PadInputCollector(Function1 listener) {
        this.listener = listener;
    }

    public final long getLastId() {
        return lastId;
    }

    public final void setLastId(long id) {
        this.lastId = id;
    }

    public final long getLastValue() {
        return lastValue;
    }

    public final void setLastValue(long value) {
        this.lastValue = value;
        Function1 observer = this.listener;
        if (observer != null) {
            observer.invoke(this);
        }
    }
}
