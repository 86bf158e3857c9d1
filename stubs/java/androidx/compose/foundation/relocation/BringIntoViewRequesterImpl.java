/*
 * Stand-in for Compose foundation's BringIntoViewRequesterImpl: the requester keeps the modifier
 * nodes that are attached with it (modifiers), so that a request can reach them.
 */
package androidx.compose.foundation.relocation;

import java.util.ArrayList;
import java.util.List;

public final class BringIntoViewRequesterImpl {
    public final List<Object> modifiers = new ArrayList<>();
}
