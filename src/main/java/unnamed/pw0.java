/*
 * Joins java.util.List and jq1 in one interface without adding members.
 */
package unnamed;

import java.util.List;

public interface pw0 extends List, jq1 {
}
