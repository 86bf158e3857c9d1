/*
 * Stand-in for androidx.lifecycle.AndroidViewModel (Android-only AAR): a ViewModel (the served
 * lifecycle-viewmodel class) that keeps the Application it was made for.
 */
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
