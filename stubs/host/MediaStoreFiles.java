/*
 * Host stand-in for Android's MediaStore files table (authority "media"), which Robolectric lacks.
 * Its rows are the files and folders below the folders it is given, as the media scanner indexes
 * them; it answers queries, updates and deletes on them through SQLite. The start and the tests
 * register it; the app's manifest does not.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

public class MediaStoreFiles extends ContentProvider {

    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, _size INTEGER,"
                + " date_modified INTEGER, date_added INTEGER, mime_type TEXT)");
        return true;
    }

    public void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.TITLE, dot > 0 ? name.substring(0, dot) : name);
            values.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Files.FileColumns.SIZE, file.length());
            values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, file.lastModified() / 1000);
            values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase()));
            database.insert("files", null, values);
            if (file.isDirectory()) {
                scan(file);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.update("files", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.delete("files", selection, selectionArgs);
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
