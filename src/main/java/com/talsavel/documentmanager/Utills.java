package com.talsavel.documentmanager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;

import java.io.File;

public class Utills {

    /**
     * This is the external volume's files table. The tests query and delete its rows by the _data
     * column.
     */
    public static Uri uriGetFilesFromDir = MediaStore.Files.getContentUri("external");

    /**
     * True only when a removable volume's root holds the file.
     */
    public static boolean isOnExtSdCard(File file, Context context) {
        return getExtSdCardFolder(file, context) != null;
    }

    // The root of the removable volume that holds the file, or null
    private static String getExtSdCardFolder(File file, Context context) {
        for (File dir : context.getExternalMediaDirs()) {
            if (dir != null) {
                // Cuts a media dir back to its volume root. For example,
                // "/storage/1234-5678/Android/media/com.talsavel.documentmanager" gives
                // "/storage/1234-5678".
                String root = dir.getAbsolutePath().substring(0, dir.getAbsolutePath().indexOf("/Android/media"));
                // The added slash stops root "/storage/AB" from matching "/storage/ABC/x". Roots
                // that are not removable, such as primary storage, are passed over.
                if (Environment.isExternalStorageRemovable(new File(root)) && file.getAbsolutePath().startsWith(root + "/")) {
                    return root;
                }
            }
        }
        return null;
    }

    // Asks for the SD card's root, which PdfFile.onActivityResult takes as request 555
    public static void SDcardDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("SD Card");
        builder.setMessage("Please select the root of your SD card to give access to its files.");
        builder.setPositiveButton("Select", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 555);
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    // The file's document under the SD card's tree that the user granted, found from the tree's root down
    public static DocumentFile getDocumentFile(File file, boolean isDirectory, Context context) {
        // Only for a file that isOnExtSdCard accepts, since otherwise the root is null. The +1
        // drops the slash after the root, so "/storage/1234-5678/docs/a.pdf" gives "docs/a.pdf".
        String relativePath = file.getAbsolutePath().substring(getExtSdCardFolder(file, context).length() + 1);
        DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(AppPref.getSDCardUri(context)));
        for (String part : relativePath.split("/")) {
            // Each part goes one level down by display name.
            document = document.findFile(part);
        }
        return document;
    }

    // The tree is a removable volume's root: "<volume>:" of the external storage documents, not the primary one
    public static boolean checkIfSDCardRoot(Uri uri) {
        if (!"com.android.externalstorage.documents".equals(uri.getAuthority()) || !DocumentsContract.isTreeUri(uri)) {
            return false;
        }
        String documentId = DocumentsContract.getTreeDocumentId(uri);
        // "1234-5678:" passes. "primary:" fails, and so does a subfolder such as "1234-5678:docs".
        return documentId.endsWith(":") && !documentId.startsWith("primary");
    }
}
