/*
 * A setter over one state of the settings page: stores the value it is given (codes 27 and 29 set
 * the busy flag, 28 and 30 the page message). The memory-card panels receive these as their busy
 * and message setters.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class PropertyAction implements Transformer {
    public final MutableState state;
    public final int code;

    public PropertyAction(MutableState state, int code) {
        this.state = state;
        this.code = code;
    }

    @Override
    public Object transform(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
