/*
 * A list of Transformers with the value they last produced (SwitchedTask case 9 runs them over a
 * ConfigCollector and stores the result back).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransformChain {
    public final List transforms = new ArrayList();
    public Object value;
}
