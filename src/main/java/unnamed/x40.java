/*
 * Holds a table of long constants read from mp2, where several entries are aliases of other
 * entries in this class rather than fresh reads from mp2.
 */
package unnamed;

public abstract class x40 {
    public static final long a = mp2.x;
    public static final long b = mp2.e;
    public static final long c = mp2.g;
    public static final long d = mp2.v;
    public static final long e = mp2.I;
    public static final long f = mp2.m;
    public static final long g = mp2.i;
    public static final long h = mp2.b;
    public static final long i = mp2.a;
    public static final long j = mp2.E;
    public static final long k = mp2.D;
    public static final long l = x40.k;
    public static final long m = mp2.G;
    public static final long n = mp2.L;
    public static final long o = mp2.K;
    public static final long p = x40.o;
    public static final long q = mp2.N;
    public static final long r = x40.g;
    public static final long s = mp2.y;
    public static final long t = mp2.S;
    public static final long u = mp2.R;
    public static final long v = x40.u;
    public static final long w = mp2.U;
    public static final long x = mp2.z;
    public static final long y = mp2.B;
    public static final long z = mp2.H;
    public static final long A = mp2.J;
    public static final long B = x40.A;
    public static final long C = x40.e;
    public static final long D = mp2.h;
    public static final long E = mp2.O;
    public static final long F = mp2.Q;
    public static final long G = x40.F;
    public static final long H = mp2.P;
    public static final long I = x40.a;
    public static final long J = x40.I;
    public static final long K = mp2.u;
    public static final long L = mp2.t;
    public static final long M = mp2.s;
    public static final long N = mp2.w;
    public static final long O = mp2.j;
    public static final long P = mp2.r;
    public static final long Q = mp2.C;
    public static final long R = mp2.V;
    public static final long S = mp2.X;
    public static final long T = x40.S;
    public static final long U = mp2.W;
}
