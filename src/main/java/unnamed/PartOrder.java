/*
 * Orders of the report upload (the decompiled NodeOrder). Kind 22 orders upload parts
 * (PartRecord) by part number, as the completion of a multipart upload lists them.
 */
package unnamed;

import java.util.Comparator;

public final class PartOrder implements Comparator<Object> {
    public final int kind;

    public PartOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((PartRecord) first).partNumber, ((PartRecord) second).partNumber);
    }
}
