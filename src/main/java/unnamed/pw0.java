/*
 * Joins java.util.List and jq1 in one interface without adding members.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface pw0 extends List, KMappedMarker {
}
