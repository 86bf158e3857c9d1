/*
 * One document behind a content URI, read through the ContentResolver: its display name, size,
 * whether it is a directory and, for a document inside a picked tree, its children. open makes an
 * entry for a single picked document; DocumentOpener makes one for the root of a picked tree.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;

public final class ContentEntry {
    public final Context context;
    public final Uri uri;
    /** The tree URI this document was reached through, or null for a single picked document. */
    public final Uri treeUri;

    public ContentEntry(Context context, Uri uri, Uri treeUri) {
        this.context = context;
        this.uri = uri;
        this.treeUri = treeUri;
    }

    /** An entry for a single picked document; nothing is read until a member is asked. */
    public static ContentEntry open(Context context, Uri uri) {
        return new ContentEntry(context, uri, null);
    }

    public Uri getUri() {
        return this.uri;
    }

    /** The display name, or null when the provider gives none. */
    public String getName() {
        return queryString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    /**
     * The size in bytes. A provider that reports no size makes this throw
     * IllegalStateException, so callers can tell an unknown size from a real one.
     */
    public long getSize() {
        ContentResolver resolver = this.context.getContentResolver();
        Cursor cursor = resolver.query(this.uri, new String[]{DocumentsContract.Document.COLUMN_SIZE}, null, null, null);
        if (cursor == null) {
            throw new IllegalStateException("No size for " + this.uri);
        }
        try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                throw new IllegalStateException("No size for " + this.uri);
            }
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    public boolean isDirectory() {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(queryString(DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    /** The documents directly inside this one; empty when it is no directory of a tree. */
    public ContentEntry[] getChildren() {
        ArrayList<ContentEntry> children = new ArrayList<>();
        if (this.treeUri == null) {
            return new ContentEntry[0];
        }
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.treeUri, DocumentsContract.getDocumentId(this.uri));
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                Uri childUri = DocumentsContract.buildDocumentUriUsingTree(this.treeUri, cursor.getString(0));
                children.add(new ContentEntry(this.context, childUri, this.treeUri));
            }
        } catch (RuntimeException failed) {
            // A provider that cannot list the folder gives no children.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return children.toArray(new ContentEntry[0]);
    }

    private String queryString(String column) {
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(this.uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (RuntimeException failed) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
