/*
 * Presents either the groups of a regex match or the values of a ct2 map as a collection, chosen
 * by h. 0 selects the y62 match view, and any other value selects the ct2 view.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class x62 extends i0 {
    public final int h;
    public final Object j;

    public x62(int i, Object obj) {
        super();
        this.h = i;
        this.j = obj;
    }

    @Override
    public final int a() {
        switch (this.h) {
            case 0:
                // Group 0 is the whole match, so a pattern with two groups gives a size of 3.
                return ((y62) this.j).a.groupCount() + 1;
            default:
                return ((ct2) this.j).j;
        }
    }

    public v62 b(int i) {
        Matcher matcher = ((y62) this.j).a;
        oj1 range = of0.U(matcher.start(i), matcher.end(i));
        // Matcher reports -1 bounds for a group that did not take part; a negative h_2 in the
        // range yields null instead of a v62.
        if (range.h_2 >= 0) {
            return new v62(Objects.requireNonNull(matcher.group(i)), range);
        }
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.h) {
            case 0:
                // Null goes on to the base check, and any other non-v62 value is rejected at once.
                if (obj != null && !(obj instanceof v62)) {
                    return false;
                }
                return super.contains((v62) obj);
            default:
                return ((ct2) this.j).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.h) {
            case 0:
                // Group 0 always exists, so the match view is never empty.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.h) {
            case 0:
                oj1 indices = q72.M(this);
                yn indexIterable = new yn(1, indices);
                h0 mapper = new h0(16, this);
                la4 mapped = new la4(indexIterable, mapper);
                return new ka4(mapped);
            default:
                fb4 node = ((ct2) this.j).h;
                // The ct2 iterator starts at node h with eight new hb4 slots.
                gb4[] slotArr = new gb4[8];
                for (int i = 0; i < 8; i++) {
                    slotArr[i] = new hb4(2);
                }
                return new kt2(node, slotArr);
        }
    }
}
