/*
 * Host stand-in for Android's external storage documents provider (authority
 * com.android.externalstorage.documents), which Robolectric lacks. A document id is
 * "<volume>:<path in the volume>"; it lists the children of a folder, and deletes and renames
 * the documents of the removable volumes it is given. The start and the tests register it;
 * the app's manifest does not.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExternalStorageDocuments extends ContentProvider {

    private final Map<String, File> volumes = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    // A volume is named by its root folder's name, as an SD card is by its id
    public void addVolume(File root) {
        volumes.put(root.getName(), root);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        String documentId = DocumentsContract.getDocumentId(uri);
        File file = file(documentId);
        Bundle out = new Bundle();
        if ("android:deleteDocument".equals(method)) {
            if (!deleteTree(file)) {
                throw new IllegalStateException("Failed to delete " + file);
            }
        } else if ("android:renameDocument".equals(method)) {
            String displayName = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            if (!file.renameTo(new File(file.getParentFile(), displayName))) {
                throw new IllegalStateException("Failed to rename " + file);
            }
            String parentId = documentId.substring(0, documentId.lastIndexOf(file.getName()));
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, parentId + displayName));
        } else {
            return super.call(method, arg, extras);
        }
        return out;
    }

    private File file(String documentId) {
        int colon = documentId.indexOf(':');
        return new File(volumes.get(documentId.substring(0, colon)), documentId.substring(colon + 1));
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String parentId = DocumentsContract.getDocumentId(uri);
        MatrixCursor children = new MatrixCursor(new String[]{Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME});
        for (String name : file(parentId).list()) {
            children.addRow(new Object[]{(parentId.endsWith(":") ? parentId : parentId + "/") + name, name});
        }
        return children;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
