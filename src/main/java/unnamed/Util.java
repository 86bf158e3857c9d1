/*
 * Reading helpers for the native performance snapshot (a JSON object).
 */
package unnamed;

import org.json.JSONObject;

public final class Util {

    private Util() {
    }

    /** The finite number stored under key, or null when it is missing or not a finite number. */
    public static Double readDouble(String key, JSONObject snapshot) {
        double value = snapshot.optDouble(key, Double.NaN);
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return null;
        }
        return value;
    }
}
