/*
 * Holds a table of long constants read from mp2, where several entries are aliases of other
 * entries in this class rather than fresh reads from mp2.
 */
package unnamed;

import androidx.compose.material3.tokens.PaletteTokens;

public abstract class x40 {
    public static final long a = PaletteTokens.Neutral98;
    public static final long b = PaletteTokens.Error40;
    public static final long c = PaletteTokens.Error90;
    public static final long d = PaletteTokens.Neutral95;
    public static final long e = PaletteTokens.Primary80;
    public static final long f = PaletteTokens.Neutral20;
    public static final long g = PaletteTokens.Neutral10;
    public static final long h = PaletteTokens.Error100;
    public static final long i = PaletteTokens.Error10;
    public static final long j = PaletteTokens.Primary100;
    public static final long k = PaletteTokens.Primary10;
    public static final long l = x40.k;
    public static final long m = PaletteTokens.Primary30;
    public static final long n = PaletteTokens.Secondary100;
    public static final long o = PaletteTokens.Secondary10;
    public static final long p = x40.o;
    public static final long q = PaletteTokens.Secondary30;
    public static final long r = x40.g;
    public static final long s = PaletteTokens.NeutralVariant30;
    public static final long t = PaletteTokens.Tertiary100;
    public static final long u = PaletteTokens.Tertiary10;
    public static final long v = x40.u;
    public static final long w = PaletteTokens.Tertiary30;
    public static final long x = PaletteTokens.NeutralVariant50;
    public static final long y = PaletteTokens.NeutralVariant80;
    public static final long z = PaletteTokens.Primary40;
    public static final long A = PaletteTokens.Primary90;
    public static final long B = x40.A;
    public static final long C = x40.e;
    public static final long D = PaletteTokens.Neutral0;
    public static final long E = PaletteTokens.Secondary40;
    public static final long F = PaletteTokens.Secondary90;
    public static final long G = x40.F;
    public static final long H = PaletteTokens.Secondary80;
    public static final long I = x40.a;
    public static final long J = x40.I;
    public static final long K = PaletteTokens.Neutral94;
    public static final long L = PaletteTokens.Neutral92;
    public static final long M = PaletteTokens.Neutral90;
    public static final long N = PaletteTokens.Neutral96;
    public static final long O = PaletteTokens.Neutral100;
    public static final long P = PaletteTokens.Neutral87;
    public static final long Q = PaletteTokens.NeutralVariant90;
    public static final long R = PaletteTokens.Tertiary40;
    public static final long S = PaletteTokens.Tertiary90;
    public static final long T = x40.S;
    public static final long U = PaletteTokens.Tertiary80;
}
