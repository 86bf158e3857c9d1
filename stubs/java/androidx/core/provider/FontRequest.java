/*
 * Stand-in for AndroidX core's FontRequest: what a downloadable font is asked for with, namely the
 * font provider's authority and package, the query, and the provider's signing certificates (the
 * stand-in loads no font, so it keeps none of them).
 */
package androidx.core.provider;

import java.util.List;

public final class FontRequest {

    public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
    }
}
