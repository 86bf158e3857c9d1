/*
 * The controller-skins page: shows UndubUtils.SkinsScreen (skins listed, imported from a folder or
 * a ZIP, fetched from the skins repository, chosen globally or for the game that is running)
 * through the Compose host. It joins first-commit code that no screen opened: the CONTROLS
 * settings page's CONTROLLER SKINS button starts it (opener); back closes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import composehost.ComposeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SkinsActivity extends ComponentActivity {
    /** The state SkinsScreen takes (its restart block hands it on). */
    private final MutableState<Object> screenState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /** The settings button's action: starts the skins page. */
    public static Function0<Unit> opener(Context context) {
        return () -> {
            Intent intent = new Intent(context, SkinsActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return Unit.INSTANCE;
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeHost.setContent(this, (composer, changed) -> {
            UndubUtils.SkinsScreen(screenState, composer, 0);
            return Unit.INSTANCE;
        });
    }
}
