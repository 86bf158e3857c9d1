/*
 * "Find available drivers": downloads the driver index page (through HttpClient, so the setting
 * of ServerAddress decides the server) and offers every MaliSX2 ZIP it links to as a
 * DriverDownload. The import flag is set while it runs; the status says how many were found or
 * why none could be listed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DriverSearchAction implements Transformer {
    /** The page that lists the driver packs. */
    public static final String INDEX_URL = "https://downloads.example.com/gpu-drivers/malisx2/";

    public final MutableState importingState;
    public final boolean enabled;
    public final MutableState downloadsState;
    public final MutableState statusState;
    public final CoroutineScope scope;
    public final String gpuName;
    public final Context context;

    public DriverSearchAction(MutableState importingState, boolean enabled, MutableState downloadsState, MutableState statusState, CoroutineScope scope, String gpuName, Context context) {
        this.importingState = importingState;
        this.enabled = enabled;
        this.downloadsState = downloadsState;
        this.statusState = statusState;
        this.scope = scope;
        this.gpuName = gpuName;
        this.context = context;
    }

    @Override
    public Object transform(Object ignored) {
        if (!enabled || (Boolean) importingState.getValue()) {
            return Unit.INSTANCE;
        }
        importingState.setValue(Boolean.TRUE);
        statusState.setValue("Looking for drivers for " + gpuName + "...");
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Search(null));
        return Unit.INSTANCE;
    }

    /** The links of an index page to ZIP files whose names contain MaliSX2, one download each. */
    public static List<DriverDownload> parse(String page) {
        ArrayList<DriverDownload> downloads = new ArrayList<>();
        for (Object item : DriverInstaller.findLinks(page)) {
            String link = (String) item;
            String file = Uri.parse(link).getLastPathSegment();
            String lower = file == null ? "" : file.toLowerCase(Locale.ROOT);
            if (!lower.contains("malisx2") || !lower.endsWith(".zip")) {
                continue;
            }
            String name = file.substring(0, file.length() - 4);
            downloads.add(new DriverDownload(file, name, new DriverSource(name.replaceAll("[^A-Za-z0-9._-]", "_"), name, link)));
        }
        return downloads;
    }

    /** The download and parse, on the IO dispatcher. */
    private final class Search extends BackgroundWork {
        Search(Continuation completion) {
            super(completion);
        }

        @Override
        protected Object work() {
            byte[] page = HttpClient.download(15000, 1024L * 1024L, INDEX_URL);
            if (page == null) {
                throw new IllegalStateException("The driver list could not be downloaded.");
            }
            return parse(new String(page, StandardCharsets.UTF_8));
        }

        @Override
        protected void finish(Object outcome) {
            if (outcome instanceof List) {
                List found = (List) outcome;
                downloadsState.setValue(found);
                statusState.setValue(found.isEmpty() ? "No MaliSX2 driver is offered for " + gpuName + "." : found.size() + " driver(s) available.");
            } else {
                statusState.setValue(failureMessage(outcome, "The driver list could not be downloaded."));
            }
            importingState.setValue(Boolean.FALSE);
        }

        @Override
        protected BackgroundWork copy(Continuation completion) {
            return new Search(completion);
        }
    }
}
