/*
 * Tracks the lookahead measurement and position of the layout node held in w. J0 stores a measure
 * result, packs its size and copies its alignment-line map into y. L0 and k0 record a new position
 * and notify the owning node's lookahead delegate. M0 sums positions up the parent chain. C0 is
 * the only accessor for the stored result and throws until J0 has set one, so measuring must come
 * before placement.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class x42 extends v42 implements s72 {
    public y72 A;
    public LinkedHashMap y;
    public final ph2 w;
    /**
     * Position as a packed long, compared with lj1.a and summed with lj1.c; it starts at 0.
     */
    public long x;
    public final y42 z;
    public final zd2 B;

    public x42(ph2 layoutWrapper) {
        this.w = layoutWrapper;
        this.x = 0L;
        this.z = new y42(this);
        zd2 empty = xi2.a;
        this.B = new zd2();
    }

    /**
     * A null result zeroes the stored size and clears A, but leaves y untouched.
     */
    public static final void J0(x42 lookaheadWrapper, y72 measureResult) {
        if (measureResult != null) {
            // Example: width 100 and other dimension 50 give (100L << 32) | 50. The mask on c()
            // keeps a negative value from spilling into the width bits.
            int width = measureResult.e();
            // Both dimensions are packed into one long, the first in the high 32 bits.
            lookaheadWrapper.l0(measureResult.c() & 0xffffffffL | (long) width << 32);
        } else {
            lookaheadWrapper.l0(0L);
        }
        if (!vk1.p(lookaheadWrapper.A, measureResult) && measureResult != null) {
            Map map = lookaheadWrapper.y;
            // The map is refreshed only when the result object changed, at least one of the old or
            // new maps is non-empty, and their contents differ. The delegate's z.f() is called
            // before y is overwritten.
            if ((map != null && !map.isEmpty() || !measureResult.a().isEmpty()) && !vk1.p(measureResult.a(), lookaheadWrapper.y)) {
                b52 lookaheadDelegate = lookaheadWrapper.w.w.O.q;
                lookaheadDelegate.z.f();
                LinkedHashMap map2 = lookaheadWrapper.y;
                if (map2 == null) {
                    map2 = new LinkedHashMap<>();
                    lookaheadWrapper.y = map2;
                }
                map2.clear();
                map2.putAll(measureResult.a());
            }
        }
        // A is assigned last, so the comparison above still sees the previous result.
        lookaheadWrapper.A = measureResult;
    }

    @Override
    public final y72 C0() {
        y72 measureResult = this.A;
        if (measureResult == null) {
            throw fu3.b("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return measureResult;
    }

    @Override
    public final v42 D0() {
        ph2 layoutWrapper = this.w.y;
        if (layoutWrapper != null) {
            return layoutWrapper.S0();
        }
        return null;
    }

    @Override
    public final long E0() {
        return this.x;
    }

    @Override
    public final void I0() {
        k0(this.x, 0.0F, null);
    }

    public void K0() {
        C0().b();
    }

    /**
     * A changed position notifies the lookahead delegate, if there is one, and v42.G0; an
     * unchanged position skips both. Whenever s is false the stored result goes to t0, which
     * throws if J0 has not run.
     */
    public final void L0(long j) {
        if (!lj1.a(this.x, j)) {
            this.x = j;
            ph2 layoutWrapper = this.w;
            b52 lookaheadDelegate = layoutWrapper.w.O.q;
            if (lookaheadDelegate != null) {
                lookaheadDelegate.t0();
            }
            v42.G0(layoutWrapper);
        }
        if (!this.s) {
            t0(C0());
        }
    }

    /**
     * Walks from this through w.y.S0() until it reaches the given wrapper, adding each step's x;
     * when z is true, wrappers whose q is set are skipped. If the target is not in the chain, the
     * walk reaches a null and throws NullPointerException.
     */
    public final long M0(x42 lookaheadWrapper, boolean z) {
        x42 lookaheadWrapper2 = this;
        long j = 0L;
        while (!lookaheadWrapper2.equals(lookaheadWrapper)) {
            if (!lookaheadWrapper2.q || !z) {
                j = lj1.c(j, lookaheadWrapper2.x);
            }
            ph2 layoutWrapper = lookaheadWrapper2.w.y;
            lookaheadWrapper2 = layoutWrapper.S0();
        }
        return j;
    }

    @Override
    public final float b() {
        return this.w.b();
    }

    @Override
    public final uu1 getLayoutDirection() {
        return this.w.w.H;
    }

    @Override
    public final Object k() {
        return this.w.k();
    }

    @Override
    public final void k0(long j, float f, i71 function) {
        L0(j);
        if (this.r) {
            return;
        }
        K0();
    }

    @Override
    public final float o() {
        return this.w.o();
    }

    @Override
    public final v42 u0() {
        ph2 layoutWrapper = this.w.x;
        if (layoutWrapper != null) {
            return layoutWrapper.S0();
        }
        return null;
    }

    @Override
    public final boolean v() {
        return true;
    }

    @Override
    public final tu1 v0() {
        return this.z;
    }

    @Override
    public final boolean x0() {
        // True once J0 has stored a non-null result; check this before calling C0.
        return this.A != null;
    }

    @Override
    public final lv1 y0() {
        return this.w.w;
    }
}
