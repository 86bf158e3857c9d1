/*
 * Stand-in for AndroidX's ComponentActivity: an Activity that hands back presses and activity
 * results to its Compose host before the platform's own handling, and ends the composition when
 * it is destroyed.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import composehost.ComposeHost;

public class ComponentActivity extends Activity {

    @Override
    public void onBackPressed() {
        ComposeHost host = ComposeHost.of(this);
        if (host == null || !host.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ComposeHost host = ComposeHost.of(this);
        if (host == null || !host.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        ComposeHost.dispose(this);
        super.onDestroy();
    }
}
