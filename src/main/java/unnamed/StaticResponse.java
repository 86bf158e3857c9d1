/*
 * Fixed response that returns the index, count, header map and body transformer given at
 * construction, while flush does nothing.
 */
package unnamed;

import java.util.Map;

import androidx.compose.ui.layout.MeasureResult;

import kotlin.jvm.functions.Function1;

public final class StaticResponse implements MeasureResult {
    public final Function1 body;

    public final int count;
    public final Map headers;
    public final int index;

    public StaticResponse(int index, int count, Map headers, Function1 body) {
        this.index = index;
        this.count = count;
        // The map is kept by reference, so later changes to it show through getHeaders.
        this.headers = headers;
        this.body = body;
    }

    @Override
    public final Map getAlignmentLines() {
        return headers;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final int getWidth() {
        return index;
    }

    @Override
    public final int getHeight() {
        return count;
    }

    @Override
    public final Function1 getRulers() {
        return body;
    }

}
