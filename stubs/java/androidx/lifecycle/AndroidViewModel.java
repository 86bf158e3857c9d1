/*
 * Stand-in for androidx.lifecycle.AndroidViewModel (Android-only AAR): a ViewModel (the served
 * lifecycle-viewmodel class) made for an Application.
 */
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {

    public AndroidViewModel(Application application) {
    }
}
