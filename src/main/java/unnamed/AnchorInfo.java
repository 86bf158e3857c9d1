/*
 * Immutable value marking one end of a text selection: a direction, an offset, and the id of the
 * selectable it belongs to, compared and hashed using all three fields.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class AnchorInfo {
    public final ResolvedTextDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(ResolvedTextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AnchorInfo)) {
                return false;
            }
            AnchorInfo anchorInfo = (AnchorInfo) obj;
            // Direction is compared with != as an identity check, while offset and selectable id
            // are compared by value.
            if (this.direction != anchorInfo.direction || this.offset != anchorInfo.offset || this.selectableId != anchorInfo.selectableId) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // direction must be non-null here, because its hashCode is called directly; the selectable
        // id's hash is added to the offset-and-direction fold.
        return Long.hashCode(this.selectableId) + FileNameSuffixes.hashInt(this.offset, this.direction.hashCode() * 31, 31);
    }

    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }
}
