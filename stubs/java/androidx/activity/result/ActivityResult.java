/*
 * Stand-in for AndroidX's ActivityResult: the result code and data Intent of a finished activity.
 */
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    private int resultCode;
    private Intent data;

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
