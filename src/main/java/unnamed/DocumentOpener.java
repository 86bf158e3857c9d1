/*
 * Opens a picked folder (a document tree URI) as the ContentEntry of its root, or gives null when
 * the URI is no tree that the provider can resolve.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public final class DocumentOpener {
    private DocumentOpener() {
    }

    public static ContentEntry open(Context context, Uri treeUri) {
        try {
            String rootId = DocumentsContract.getTreeDocumentId(treeUri);
            Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, rootId);
            return new ContentEntry(context, rootUri, treeUri);
        } catch (RuntimeException notATree) {
            return null;
        }
    }
}
