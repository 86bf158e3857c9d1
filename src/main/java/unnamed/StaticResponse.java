/*
 * Fixed response that returns the index, count, header map and body transformer given at
 * construction, while flush does nothing.
 */
package unnamed;

import java.util.Map;

public final class StaticResponse implements Response {
    public final Transformer body;

    public final int count;
    public final Map headers;
    public final int index;

    public StaticResponse(int index, int count, Map headers, Transformer body) {
        this.index = index;
        this.count = count;
        // The map is kept by reference, so later changes to it show through getHeaders.
        this.headers = headers;
        this.body = body;
    }

    @Override
    public final Map getHeaders() {
        return headers;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Transformer getBody() {
        return body;
    }

}
