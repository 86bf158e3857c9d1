/*
 * Activity-result contract that asks the system to create a new document of the stored MIME type,
 * with the input string as the suggested title, and yields the document's Uri or null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class CreateDocumentContract extends ActivityResultContract {
   public final String mimeType;

   public CreateDocumentContract(String mimeType) {
      this.mimeType = mimeType;
   }

   @Override
   public final Intent createIntent(Context context, Object input) {
      String title = (String) input;
      Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT").setType(this.mimeType).putExtra("android.intent.extra.TITLE", title);
      return intent;
   }

   @Override
   public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
      // Returning null means there is never an immediate result, so the intent is always launched.
      return null;
   }

   @Override
   public final Object parseResult(int resultCode, Intent intent) {
      // -1 is Activity.RESULT_OK; any other code, such as a cancellation, yields null even when an
      // intent came back.
      if (resultCode != -1) {
         intent = null;
      }

      if (intent != null) {
         return intent.getData();
      }

      return null;
   }
}
