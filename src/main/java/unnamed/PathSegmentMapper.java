/*
 * One-argument text mapping chosen by kind. Kind 29 percent-encodes one segment of a URL path
 * (a space becomes %20 and a '/' is never passed in), so that a relative file path can be
 * appended to a base URL.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class PathSegmentMapper implements Function1<Object, CharSequence> {
    public final int kind;

    public PathSegmentMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        switch (kind) {
            default:
                return Uri.encode((String) value);
        }
    }
}
