/*
 * Shows nine document categories in a three-column grid and loads the device's matching files in
 * the background. onActivityCreated fills the icon and color lists, attaches a HomeAdapter and
 * then starts GetDataAysntsk. That task shows a blocking progress dialog and queries MediaStore's
 * external files table, newest first. It passes the cursor to onLoadFinished, then refreshes the
 * adapter and closes the dialog. onLoadFinished keeps only paths whose name ends in a listed
 * extension and fills FileListMain and the per-type counters. These, like the adapter, are static,
 * so every instance of the fragment shares them.
 */
package com.talsavel.documentmanager.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.documentmanager.Adapter.HomeAdapter;
import com.talsavel.documentmanager.Model.FileModel;
import com.talsavel.documentmanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

public class HomeFragment extends Fragment {

    View view;
    /**
     * Static, so every HomeFragment instance shares it. onPostExecute refreshes whichever adapter
     * was assigned last.
     */
    static HomeAdapter mAdapter;
    RecyclerView homedata;
    private ProgressDialog progress;
    /**
     * Filled by onLoadFinished with one FileModel per matching file. Being public static, it is
     * shared across fragment instances and outlives any single one.
     */
    public static ArrayList<FileModel> FileListMain;
    Activity con;
    /**
     * Icons for the nine grid cells in category order: all, pdf, doc, txt, xls, ppt, zip, rar,
     * apk. Index i here pairs with index i of color.
     */
    Integer[] image = {R.drawable.all, R.drawable.pdf, R.drawable.doc, R.drawable.txt,
            R.drawable.xls, R.drawable.ppt, R.drawable.zip, R.drawable.rar, R.drawable.apk};
    Integer[] color = {R.color.all, R.color.pdf, R.color.doc, R.color.txt, R.color.xls, R.color.ppt, R.color.zip, R.color.rar, R.color.apk};
    /**
     * Per-category totals written by onLoadFinished. counter_all counts every matched file, and
     * each other counter counts one extension family.
     */
    public static int counter_all = 0;
    public static int counter_pdf = 0;
    public static int counter_doc = 0;
    public static int counter_txt = 0;
    public static int counter_xls = 0;
    public static int counter_ppt = 0;
    public static int counter_zip = 0;
    public static int counter_rar = 0;
    public static int counter_apk = 0;
    /**
     * Extensions passed to obtainSuffixRegex. Dots are stripped and matching ignores case, so
     * "dOcX" acts as docx and ".pptx" as pptx.
     */
    String[] suffixArgs = {"xlsx", "xls", "doc", "dOcX", "ppt", ".pptx", "pdf", "txt", "zip", "rar", "apk"};
    /**
     * Built in onActivityCreated from image and color, then handed to HomeAdapter as its cell
     * data.
     */
    ArrayList<Integer> FunctionImage = new ArrayList<>();
    ArrayList<Integer> FunctionColor = new ArrayList<>();

    /**
     * Columns read in onLoadFinished. DATE_ADDED is used only in the sort order of the query, so
     * it is not projected.
     */
    private static final String[] FILE_PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE

    };

    String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public HomeFragment() {
        // Counters are shared, so each new fragment starts counting from zero
        counter_all = 0;
        counter_pdf = 0;
        counter_doc = 0;
        counter_txt = 0;
        counter_xls = 0;
        counter_ppt = 0;
        counter_zip = 0;
        counter_rar = 0;
        counter_apk = 0;
    }

    @Override
    public void onAttach(Context context) {
        // Keeps the host in con only when the context is an Activity. Any exception from attaching
        // is printed and swallowed.
        try {
            super.onAttach(context);
            if (context instanceof Activity) {
                con = (Activity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Starts an empty shared list. onPreExecute replaces it again before loading begins.
            FileListMain = new ArrayList<>();

            // Copies all nine entries of image and color. The bound 9 must match the length of
            // both arrays.
            for (int i = 0; i < 9; i++) {
                FunctionImage.add(image[i]);
                FunctionColor.add(color[i]);
            }
            homedata = view.findViewById(R.id.home_list);
            mAdapter = new HomeAdapter(getActivity(), FunctionImage, FunctionColor);
            homedata.setHasFixedSize(true);
            // Three columns, so the nine categories form a 3x3 grid.
            GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3);
            homedata.setLayoutManager(lLayout);
            homedata.setItemAnimator(new DefaultItemAnimator());
            homedata.setAdapter(mAdapter);

            // Started only after mAdapter is assigned, because onPostExecute calls
            // notifyDataSetChanged on it.
            new GetDataAysntsk().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first permission that is not granted and returns false. Below API 23, or with a
     * null context or array, it returns true without checking.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the extensions into one alternation. For {"pdf", "txt"}, "pdf" goes in first, then
     * "|\.txt" is added, and wrapping gives ".+(\.pdf|\.txt)$". The leading ".+" needs at least
     * one character before the dot, so a bare ".pdf" does not match.
     */
    private String obtainSuffixRegex(String[] suffixs) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < suffixs.length; i++) {
            if (i == 0) {
                stringBuilder.append(suffixs[i].replace(".", ""));
            } else {
                stringBuilder.append("|\\.").append(suffixs[i].replace(".", ""));
            }
        }
        return ".+(\\." + stringBuilder.toString() + ")$";
    }

    /**
     * Returns the text after the last slash. A path with no slash comes back whole, since
     * lastIndexOf gives -1.
     */
    public static String extractFileNameWithSuffix(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * The regex is rebuilt and compiled on each call, once per cursor row. matches() needs the
     * whole file name to fit, so "notes.TXT" matches but "notes.txt.bak" does not.
     */
    private boolean contains(String path) {
        String mSuffixRegex = obtainSuffixRegex(suffixArgs);
        String mFileNameWithSuffix = extractFileNameWithSuffix(path);
        return (Pattern.compile(mSuffixRegex, Pattern.CASE_INSENSITIVE).matcher(mFileNameWithSuffix).matches());

    }

    /**
     * Called on the background thread from doInBackground, and reads the cursor from its current
     * position to the end. The list and all counters are reset first, so a reload does not add to
     * old totals.
     */
    public void onLoadFinished(Cursor data) {
        FileListMain.clear();
        counter_all = counter_pdf = counter_doc = counter_txt = counter_xls = counter_ppt = counter_zip = counter_rar = counter_apk = 0;
        // Rows whose DATA path is null are skipped and counted nowhere.
        while (data.moveToNext()) {
            String fil = data.getString(data
                    .getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));

            if (fil != null) {
                if (contains(fil)) {
                    FileModel objAllBean = new FileModel();
                    objAllBean.setId(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
                    objAllBean.setFilename(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)));
                    objAllBean.setFilepath(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                    objAllBean.setSize(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
                    // The date comes from the file on disk, not from the DATE_MODIFIED column.
                    // File.lastModified returns 0 for a missing file, which gives the epoch.
                    File file = new File(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                    Date d = new Date(file.lastModified());
                    objAllBean.setDate(d);

                    // Type checks accept only all-lower or all-upper extensions, and the families
                    // do not overlap. "a.pptx" adds to counter_ppt and counter_all. "a.Pdf" passes
                    // the case-insensitive regex but adds to counter_all only.
                    String fs = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    if (fs.endsWith(".ppt") || fs.endsWith(".PPT") || fs.endsWith(".pptx") || fs.endsWith(".PPTX")) {
                        counter_ppt++;
                    }
                    if (fs.endsWith(".pdf") || fs.endsWith(".PDF")) {
                        counter_pdf++;
                    }
                    if (fs.endsWith(".doc") || fs.endsWith(".docx") || fs.endsWith(".DOC") || fs.endsWith(".DOCX")) {
                        counter_doc++;
                    }
                    if (fs.endsWith(".txt") || fs.endsWith(".TXT")) {
                        counter_txt++;
                    }
                    if (fs.endsWith(".xls") || fs.endsWith(".xlsx") || fs.endsWith(".XLS") || fs.endsWith(".XLSX")) {
                        counter_xls++;
                    }
                    if (fs.endsWith(".zip") || fs.endsWith(".ZIP")) {
                        counter_zip++;
                    }
                    if (fs.endsWith(".rar") || fs.endsWith(".RAR")) {
                        counter_rar++;
                    }
                    if (fs.endsWith(".apk") || fs.endsWith(".APK")) {
                        counter_apk++;
                    }
                    // Every matched file counts here, whether or not a type check above matched.
                    counter_all++;
                    FileListMain.add(objAllBean);
                }
            }
        }
    }

    /**
     * A non-static inner task, so it can reach the fragment's list, counters and getActivity().
     * onPreExecute and onPostExecute run on the main thread, before and after doInBackground.
     */
    public class GetDataAysntsk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // getActivity() is null once the fragment is detached. Nothing is loaded then, but
                // onPostExecute still refreshes the adapter and closes the dialog.
                if (getActivity() != null) {
                    Cursor fmCursor = getActivity().getContentResolver().query(
                            MediaStore.Files.getContentUri("external"),
                            FILE_PROJECTION, /* Which columns to return */
                            null, /* WHERE clause; which rows to return (all rows) */
                            null, /* WHERE clause selection arguments (none) */
                            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"); /* Order-by clause (newest first) */

                    // A null cursor skips loading. Otherwise the cursor is closed after
                    // onLoadFinished has read every row.
                    if (fmCursor != null) {
                        onLoadFinished(fmCursor);
                        fmCursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Runs on the main thread after the load. If onPreExecute failed and progress was
                // never created, the resulting exception is only printed.
                mAdapter.notifyDataSetChanged();
                progress.cancel();
                progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                FileListMain = new ArrayList<>();
                FileListMain.clear();
                // The dialog is bound to the current activity and kept in a field, so
                // onPostExecute can close it.
                progress = new ProgressDialog(getActivity());
                progress.setMessage("Loading Data .....");
                // Not cancelable, so the user cannot close it until onPostExecute does.
                progress.setCancelable(false);
                progress.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
