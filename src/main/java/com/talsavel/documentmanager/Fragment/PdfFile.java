/*
 * Shows a filtered, sortable and searchable list of the files held in HomeFragment.FileListMain,
 * and lets the user open, delete, rename, share or inspect each one. onCreate reads the int extra
 * "key" to pick a category by file suffix, copies the matching entries into tempFileList and binds
 * them to a FileRecyclerViewAdapter. That adapter's tap and long-press callbacks come back to
 * onListClick and onListLongClick. Deletes and renames change the file system first, then the
 * MediaStore files table, then the shared FileListMain and HomeFragment counters, and last
 * tempFileList, using indexes that filter records while a search is active. Interstitial and
 * banner ads load unless AppPref reports the user as ad-free, and closing an interstitial finishes
 * the activity.
 */
package com.talsavel.documentmanager.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.documentmanager.Ad_Global;
import com.talsavel.documentmanager.Adapter.FileRecyclerViewAdapter;
import com.talsavel.documentmanager.AppPref;
import com.talsavel.documentmanager.Model.FileModel;
import com.talsavel.documentmanager.R;
import com.talsavel.documentmanager.Utills;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Activity that is also the adapter's click listener, so row taps reach openDoc and long presses
 * reach showDialog.
 */
public class PdfFile extends AppCompatActivity implements FileRecyclerViewAdapter.OnItemClick {
    public static int counter = 0;
    FileRecyclerViewAdapter adapter;
    RecyclerView recyclerView;
    Toolbar toolbar;
    /**
     * Entries of the chosen category, in the order shown when no search is active. Sorting
     * reorders it in place, and filter stores each match's index in it as that item's original
     * position.
     */
    ArrayList<FileModel> tempFileList;
    /**
     * Last URI returned in onActivityResult for request code 555; it is reset to null on each such
     * result and stays null when the result carries no data.
     */
    Uri uri;
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;
    View view;
    /**
     * Set only by the one-argument constructor; when the system creates the activity through the
     * no-argument constructor it stays 0.
     */
    int flag;
    TextView toolbar_text;
    /**
     * Becomes true just before openDoc hands a file to another app.
     */
    Boolean isRawClick = false;
    ImageView titleImg;
    Menu menu_item;
    /**
     * Current search query, or null when the search view is closed. deleteFileFromList and
     * renameFileFromList use it to choose between pos1 and the stored original position.
     */
    String searchstr = null;
    String TAG = "PDFFile";

    /**
     * Stores the category flag; the framework uses the no-argument constructor when it creates an
     * activity itself, so this one runs only when called directly.
     */
    @SuppressLint("ValidFragment")
    public PdfFile(int flag) {
        this.flag = flag;
    }

    /**
     * No-argument constructor through which the system instantiates the activity.
     */
    public PdfFile() {
    }

    /**
     * If no interstitial exists or none has loaded yet, finishes at once. With a loaded ad and no
     * ad-free flag it shows the ad, and BackScreenAdListener.onAdClosed finishes the activity
     * afterwards. With a loaded ad and the ad-free flag set, nothing happens here.
     */
    private void BackPressedAd() {
        if (admob_interstitial == null || !admob_interstitial.isLoaded()) {
            BackScreen();
            return;
        }
        if (AppPref.getIsAdfree(this)) {/* do nothing */} else {
            admob_interstitial.show();
        }
    }

    private void BackScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Tries the interstitial only when Ad_Global.adCounter is a multiple of 3, e.g. 0, 3 or 6;
        // the counter is read here but not changed.
        if (Ad_Global.adCounter % 3 == 0) {
            BackPressedAd();
        }
        // Runs on every path, whether or not an ad was shown.
        super.onBackPressed();
    }

    // Ad Methods
    private void LoadAd() {
        try {
            // Ad-free users get no interstitial, so admob_interstitial stays null and
            // BackPressedAd goes straight to finish.
            if (AppPref.getIsAdfree(this)) {/* do nothing */} else {
                admob_interstitial = new InterstitialAd(this);
                admob_interstitial.setAdUnitId(Ad_Global.AD_Full);
                // With the non-personalized flag set, the request carries the AdMob extras bundle
                // npa=1, which asks for non-personalized ads.
                if (Ad_Global.npaflag) {
                    Log.d("NPA", "" + Ad_Global.npaflag);
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    interstial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                } else {
                    Log.d("NPA", "" + Ad_Global.npaflag);
                    interstial_adRequest = new AdRequest.Builder().build();
                }
                admob_interstitial.loadAd(interstial_adRequest);
                // The listener is attached right after loading starts. Its onAdClosed is the step
                // that finishes the activity after an interstitial shown on back press.
                admob_interstitial.setAdListener(new BackScreenAdListener());
            }
        } catch (Exception e) {
            // Any failure while building or loading is only printed; the activity keeps working
            // without an interstitial.
            e.printStackTrace();
        }
    }

    /**
     * Listener for the back-press interstitial: load success and failure are ignored, and closing
     * the ad finishes the activity through BackScreen.
     */
    class BackScreenAdListener extends AdListener {

        @Override
        public void onAdFailedToLoad(int i) {
        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Runs after the ad is dismissed, so leaving the screen waits until the user closes
            // the ad.
            BackScreen();
        }
    }


    /**
     * Opens filePath in another app with ACTION_VIEW and picks the MIME type from the path's
     * suffix. Above API 23 the file is wrapped in a FileProvider content URI, because plain file
     * URIs cannot be handed to other apps there, and FLAG_GRANT_READ_URI_PERMISSION lets the
     * receiver read it. Each branch returns right after startActivity succeeds; only when no app
     * handles the type does control fall through to show the dialog built in that branch's catch.
     */
    @SuppressLint("WrongConstant")
    private void openDoc(final String filePath) {
        try {
            File file = new File(filePath);
            Intent appIntent = new Intent(Intent.ACTION_VIEW);
            // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            appIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.e("filePath=    ", filePath);
            AlertDialog dailog = null;
            // Suffix checks are case-sensitive: only .pdf/.PDF and .apk/.APK accept upper case in
            // this method, so a path such as report.DOC reaches the final else and nothing opens.
            if (filePath.endsWith(".pdf") || filePath.endsWith(".PDF")) {
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "application/pdf");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // The resource title set next replaces the literal one; the dialog has no
                    // buttons and is shown after the if-chain.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".doc") || filePath.endsWith(".docx")) {
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "application/msword");
                try {

                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".xls")) {
                // The Excel branches build the FileProvider authority from the running package
                // name, while the other branches use the fixed package string.
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file) : Uri.fromFile(file), "application/vnd.ms-excel");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".xlsx") || filePath.endsWith(".csv") || filePath.endsWith(".xlsm") || filePath.endsWith(".xlt")) {
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file) : Uri.fromFile(file), "application/vnd.ms-excel");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".txt")) {
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "text/plain");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".ppt")) {
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "application/vnd.ms-powerpoint");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".pptx")) {
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".zip")) {
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "application/zip");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".rar")) {
                // .rar files are offered to viewers as application/zip.
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "application/zip");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else if (filePath.endsWith(".apk") || filePath.endsWith(".APK")) {
                // An .apk is sent with the package-archive MIME type, so any app registered for
                // that type can receive it.
                appIntent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file) : Uri.fromFile(file), "application/vnd.android.package-archive");
                try {
                    isRawClick = true;
                    startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("No Application Found");
                    builder.setTitle(R.string.app_not_found);
                    dailog = builder.create();
                }
            } else {
                // Unrecognized suffixes return silently, with no dialog.
                return;
            }
            // Reached only after one of the catch blocks above, so dailog has been set whenever
            // this line runs.
            dailog.show();
        } catch (Exception e) {
            // Other failures, such as FileProvider rejecting a path outside its configured roots,
            // are printed and ignored.
            e.printStackTrace();
        }
    }

    /**
     * Adds a banner AdView to the adView container. The container stays hidden until an ad loads,
     * a failed load hides it again, and opening the ad keeps it visible. Ad-free users get no
     * banner, and the container is left as the layout defines it.
     */
    private void loadBannerAd() {
        if (AppPref.getIsAdfree(this)) {/* do nothing */} else {
            final RelativeLayout layout = findViewById(R.id.adView);
            layout.setVisibility(View.GONE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.ad_banner));
            AdRequest request;
            // Same non-personalized request rule as LoadAd.
            if (Ad_Global.npaflag) {
                Log.d("NPA", "" + Ad_Global.npaflag);
                Bundle bundle = new Bundle();
                bundle.putString("npa", "1");
                request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            } else {
                Log.d("NPA", "" + Ad_Global.npaflag);
                request = new AdRequest.Builder().build();
            }
            layout.addView(adView);
            adView.loadAd(request);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    layout.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    layout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    layout.setVisibility(View.VISIBLE);

                    super.onAdOpened();
                }
            });
        }
    }

    /**
     * Returns the suffix from the last dot to the end, dot included: "/docs/report.pdf" gives
     * ".pdf". For a path with no dot, lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException, which the rename handler's catch absorbs.
     */
    public String getFileExt(String file) {
        return file.substring(file.lastIndexOf("."), file.length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.file_layout);
            // Starts loading the interstitial early; BackPressedAd shows it only if loading has
            // finished by the time the user goes back.
            LoadAd();
            recyclerView = findViewById(R.id.recycle);
            toolbar = findViewById(R.id.toolbar);
            toolbar_text = findViewById(R.id.toolbar_text1);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            // Shows the up arrow; onSupportNavigateUp routes it to onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            tempFileList = new ArrayList<>();
            SearchView searchView = findViewById(R.id.searchView);
            // Wires the search box before any adapter exists. The close listener checks for a null
            // adapter, and filter catches the exception a null adapter causes.
            search(searchView);
            Log.e(TAG, "onCreateOptionsMenu: " + searchView);
            Intent intent = getIntent();
            // Category chosen by the caller: 0 all files, 1 PDF, 2 Word, 3 text, 4 Excel, 5
            // PowerPoint, 6 zip, 7 rar, 8 apk. A missing extra means 0.
            int key = intent.getIntExtra("key", 0);
            try {
                // Banner failures are caught separately, so they cannot stop the list from being
                // built.
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copies matching entries out of the shared HomeFragment.FileListMain. The FileModel
            // objects themselves are shared, so later edits to one show in both lists. The toolbar
            // title is set only when at least one entry matches; otherwise the layout's text
            // stays.
            for (int i = 0; i < HomeFragment.FileListMain.size(); i++) {
                Log.i("onCreate", "onCreate: " + key + HomeFragment.FileListMain.get(i).getFilepath());
                if (Integer.valueOf(key) == 0) {
                    Log.i("onCreate", "onCreate: ");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                    toolbar_text.setText("All File");
                }
                // The PDF test has no leading dot, so any path ending in pdf or PDF matches.
                if (key == 1 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith("pdf") || HomeFragment.FileListMain.get(i).getFilepath().endsWith("PDF"))) {
                    Log.i("onCreate", "onCreate: ");
                    toolbar_text.setText("PDF File");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
                if (Integer.valueOf(key) == 2 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".doc") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".DOC") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".docx") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".DOCX"))) {
                    toolbar_text.setText("Word File");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
                if (Integer.valueOf(key) == 3 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".txt") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".TXT"))) {
                    toolbar_text.setText("Text File");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
                if (Integer.valueOf(key) == 4 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".xls") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".XLS") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".xlsx") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".XLSX"))) {
                    toolbar_text.setText("Excel File");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
                if (Integer.valueOf(key) == 5 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".ppt") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".PPT") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".pptx") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".PPTX"))) {
                    toolbar_text.setText("PPTs ");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
                if (Integer.valueOf(key) == 6 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".zip") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".ZIP"))) {
                    toolbar_text.setText("Zip File");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
                if (Integer.valueOf(key) == 7 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".RAR") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".rar"))) {
                    toolbar_text.setText("Rar File");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
                if (Integer.valueOf(key) == 8 && (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".apk") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".APK"))) {
                    toolbar_text.setText("Apk File");
                    tempFileList.add(HomeFragment.FileListMain.get(i));
                }
            }
            // With no matches the adapter is never created and stays null; the sort cases then
            // throw inside their own try blocks and change nothing on screen.
            if (tempFileList.size() == 0 && tempFileList.isEmpty()) {
                Toast.makeText(this, "No File Found..", Toast.LENGTH_SHORT).show();
            } else {
                adapter = new FileRecyclerViewAdapter(this, this, tempFileList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the visible list from tempFileList by a case-insensitive substring match on the
     * file name and passes it to adapter.filterList. For [a.pdf, b.pdf, ab.txt] and the query "A",
     * the result is a.pdf with original position 0 and ab.txt with 2. An empty query matches every
     * entry, because every string contains the empty string.
     */
    private void filter(String txt) {
        try {
            ArrayList<FileModel> temp = new ArrayList<>();
            int index = 0;
            for (FileModel FileList : tempFileList) {
                if (FileList.getFilename().toLowerCase().contains(txt.toLowerCase())) {
                    // FileList is the same object as tempFileList.get(index); storing the index
                    // lets delete and rename map a filtered row back to tempFileList.
                    tempFileList.get(index).setOriginalPos(index);
                    temp.add(FileList);
                }
                index++;
            }
            adapter.filterList(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts tempFileList in place by the chosen menu item and binds a new adapter over it.
     * Descending orders come from sorting ascending and then reversing. Item ids not listed fall
     * through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.ascending:
                    try {
                        // Collections.sort is stable, so names that are equal ignoring case keep
                        // their previous relative order.
                        Collections.sort(tempFileList, new Sort_ASC());
                        // The old adapter is notified first and then replaced by a new one bound
                        // to the same list.
                        adapter.notifyDataSetChanged();
                        adapter = new FileRecyclerViewAdapter(this, this, tempFileList);
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.descending:
                    try {
                        Collections.sort(tempFileList, new Sort_ASC());
                        // Reversing the ascending name sort gives Z-to-A order; ties come out in
                        // the reverse of their sorted order.
                        Collections.reverse(tempFileList);
                        adapter.notifyDataSetChanged();
                        adapter = new FileRecyclerViewAdapter(this, this, tempFileList);
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.date_descending:
                    try {
                        Collections.sort(tempFileList, new Sort_Date());
                        Collections.reverse(tempFileList);
                        adapter.notifyDataSetChanged();
                        adapter = new FileRecyclerViewAdapter(this, this, tempFileList);
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.date_ascending:
                    try {
                        Collections.sort(tempFileList, new Sort_Date());
                        adapter.notifyDataSetChanged();
                        adapter = new FileRecyclerViewAdapter(this, this, tempFileList);
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.size_ascending:
                    try {
                        Collections.sort(tempFileList, new Sort_Size());
                        adapter.notifyDataSetChanged();
                        adapter = new FileRecyclerViewAdapter(this, this, tempFileList);
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.size_descending:
                    try {
                        Collections.sort(tempFileList, new Sort_Size());
                        Collections.reverse(tempFileList);
                        adapter.notifyDataSetChanged();
                        adapter = new FileRecyclerViewAdapter(this, this, tempFileList);
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Orders by file name ignoring case, so "apple.pdf" sorts before "Banana.pdf", even though 'B'
     * precedes 'a' in plain compareTo.
     */
    class Sort_ASC implements Comparator<FileModel> {

        @Override
        public int compare(final FileModel doc, final FileModel doc1) {
            return doc.getFilename().compareToIgnoreCase(doc1.getFilename());
        }
    }

    /**
     * Orders by the value from getDate, using that type's own compareTo.
     */
    class Sort_Date implements Comparator<FileModel> {

        @Override
        public int compare(final FileModel doc, final FileModel doc1) {
            return doc.getDate().compareTo(doc1.getDate());
        }
    }

    /**
     * Orders by size numerically; Long.compare returns the sign directly, so no subtraction of two
     * sizes is involved.
     */
    class Sort_Size implements Comparator<FileModel> {

        @Override
        public int compare(final FileModel a, final FileModel b) {
            return Long.compare(a.getSize(), b.getSize());
        }
    }


    /**
     * Row tap from the adapter: opens the file in an external viewer.
     */
    @Override
    public void onListClick(String filepath) {
        openDoc(filepath);
    }

    /**
     * Row long press: the position is passed on as pos1, and while a search is active the delete
     * and rename paths use the item's stored original position instead.
     */
    @Override
    public void onListLongClick(FileModel doc, int position) {

        try {
            showDialog(doc, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on results with request code 555 and RESULT_OK; any other result just goes
        // through the superclass.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            uri = null;
            if (data != null) {
                uri = data.getData();

                // takePersistableUriPermission exists from KitKat on and keeps the read and write
                // grant across device restarts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getContentResolver().takePersistableUriPermission(uri, (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                }
                if (Utills.checkIfSDCardRoot(uri)) {
                    // Persist URI in shared preference so that you can use it later.
                    AppPref.setSDCardUri(getApplicationContext(), uri.toString());
                } else {
                    // Stores an empty string; the delete and rename handlers test the stored value
                    // with isEmpty before they use it.
                    AppPref.setSDCardUri(getApplicationContext(), "");
                    Toast.makeText(getApplicationContext(), "Please Select Right SD Card.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose sort items onOptionsItemSelected handles, and keeps the Menu in
        // menu_item.
        getMenuInflater().inflate(R.menu.menu, menu);
        menu_item = menu;
        return true;
    }

    /**
     * Styles the search text white, connects query changes to filter, and connects closing the
     * view to a reset of the search state.
     */
    private void search(SearchView searchView) {
        SearchView.SearchAutoComplete theTextArea = searchView.findViewById(R.id.search_src_text);
        theTextArea.setHintTextColor(getResources().getColor(R.color.white));
        theTextArea.setTextColor(getResources().getColor(R.color.white));
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.i(TAG, "onClose: ");
                // Clearing searchstr makes delete and rename index tempFileList by pos1 again, and
                // the full list goes back to the adapter.
                searchstr = null;
                if (adapter != null) {
                    adapter.filterList(tempFileList);
                }
                // Returning false lets SearchView carry out its normal close behaviour.
                return false;
            }
        });
        if (searchView != null) {
            try {
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submit to the SearchView default; filtering
                        // already runs on every text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        Log.i(TAG, "onQueryTextChange: ");
                        // Every change, even erasing to an empty string, keeps searchstr non-null,
                        // so the original-position path stays in use until the view is closed.
                        searchstr = newText;
                        filter(newText);
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes a deleted file from every list: its MediaStore row by _id; the first FileListMain
     * entry with the same path, along with its category counter and counter_all; and finally its
     * row in tempFileList. HomeFragment.mAdapter is refreshed so the home screen reflects the new
     * counts.
     */
    public void deleteFileFromList(FileModel doc, int pos1) {
        Log.i(TAG, "renameFileFromList: " + pos1);
        // Runs even when File.delete already removed the file from disk, so the media index drops
        // the entry too.
        getContentResolver().delete(Utills.uriGetFilesFromDir, "_id=?", new String[]{String.valueOf(doc.getId())});
        for (int i = 0; i < HomeFragment.FileListMain.size(); i++) {
            if (HomeFragment.FileListMain.get(i).getFilepath().equals(doc.getFilepath())) {
                // Each suffix group decrements its own HomeFragment counter; the groups' suffixes
                // do not overlap, so a path lowers at most one category counter.
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".pdf") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".PDF")) {
                    HomeFragment.counter_pdf--;
                }
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".doc") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".docx") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".DOC") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".DOCX")) {
                    HomeFragment.counter_doc--;
                }
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".xls") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".xlsx") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".XLS") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".XLSX")) {
                    HomeFragment.counter_xls--;
                }
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".ppt") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".pptx") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".PPT") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".PPTX")) {
                    HomeFragment.counter_ppt--;
                }
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".txt") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".TXT")) {
                    HomeFragment.counter_txt--;
                }
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".zip") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".ZIP")) {
                    HomeFragment.counter_zip--;
                }
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".rar") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".RAR")) {
                    HomeFragment.counter_rar--;
                }
                if (HomeFragment.FileListMain.get(i).getFilepath().endsWith(".apk") || HomeFragment.FileListMain.get(i).getFilepath().endsWith(".APK")) {
                    HomeFragment.counter_apk--;
                    HomeFragment.mAdapter.notifyDataSetChanged();
                }
                HomeFragment.FileListMain.remove(i);
                HomeFragment.counter_all--;
                HomeFragment.mAdapter.notifyDataSetChanged();
                // Redraws the first home row as well as the whole home list.
                HomeFragment.mAdapter.notifyItemChanged(0);

                // Stops after the first match, so only one entry is removed even if the same path
                // appears twice.
                break;
            }
        }
        Log.i(TAG, "deleteFileFromList: " + pos1);

        // While searching, removal uses the index that filter stored in the item instead of pos1.
        // filter then runs again, so the visible list and the stored indexes match the shortened
        // tempFileList.
        if (searchstr != null) {
            Log.d("Search ", "called " + searchstr);
            tempFileList.remove(doc.getOriginalPos());
            filter(searchstr);
        } else {
            // Without a search, pos1 indexes tempFileList directly: deleting row 2 of 5 leaves 4
            // items, and the rows that were 3 and 4 move up by one.
            tempFileList.remove(pos1);
            adapter.notifyItemRemoved(pos1);
            adapter.notifyDataSetChanged();
        }
        Toast.makeText(this, "File Deleted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back key, including the interstitial
        // check.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Writes the new title, path and modification time to the MediaStore row matched by _id. It
     * then updates the FileModel itself, which FileListMain and tempFileList share, and refreshes
     * the visible list.
     */
    public void renameFileFromList(FileModel doc, int pos1, String newName, File newFile) {
        Log.i(TAG, "renameFileFromList: " + pos1);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, newName);        //file name
        // MediaStore keeps DATE_MODIFIED in seconds, so the milliseconds from lastModified are
        // divided by 1000; for example, 1700000000123 becomes 1700000000.
        values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, newFile.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath());
        getContentResolver().update(Utills.uriGetFilesFromDir, values, "_id=?", new String[]{String.valueOf(doc.getId())});

        for (int i = 0; i < HomeFragment.FileListMain.size(); i++) {
            if (HomeFragment.FileListMain.get(i).getFilepath().equals(doc.getFilepath())) {
                // doc is changed in place, so the entry in tempFileList already shows the new name
                // before the set calls below.
                doc.setFilename(newName);
                doc.setFilepath(newFile.getAbsolutePath());
                HomeFragment.FileListMain.set(i, doc);

                Toast.makeText(this, "File is Renamed", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // As in deleteFileFromList, an active search writes at the stored original position and
        // filters again, so the renamed item stays in the results or leaves them according to the
        // query.
        if (searchstr != null) {
            Log.d("Search ", "called " + searchstr);
            tempFileList.set(doc.getOriginalPos(), doc);
            filter(searchstr);
        } else {
            tempFileList.set(pos1, doc);
            adapter.notifyItemRemoved(pos1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the file through the system chooser with ACTION_SEND and a wildcard type, attaching it
     * as EXTRA_STREAM. Above API 23 it uses the FileProvider content URI and adds a text line with
     * the app name and package name; older versions get a file URI and no text. Only
     * ActivityNotFoundException is caught here; other exceptions reach the calling click handler's
     * catch.
     */
    public void shareFile(String filePath) {
        try {
            File file = new File(filePath);
            Log.i(TAG, "shareFile: " + file);
            Intent Share = new Intent(Intent.ACTION_SEND);
            Share.setType("*/*");
            Share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri p = null;
            if (Build.VERSION.SDK_INT > 23) {
                Share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\n" + getApplication().getPackageName());
                p = FileProvider.getUriForFile(this, "com.talsavel.documentmanager" + ".provider", file);
            } else {
                p = Uri.fromFile(file);
            }
            Share.putExtra(Intent.EXTRA_STREAM, p);
            startActivity(Intent.createChooser(Share, "Share File "));
        } catch (android.content.ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the long-press dialog for one file: a title and icon taken from the file, then read,
     * delete, rename, share and info actions, each of which dismisses this dialog before acting.
     * doc and pos1 are captured by the listeners, so they refer to the row as it was when the
     * dialog opened.
     */
    public void showDialog(FileModel doc, int pos1) {
        final Dialog dialogMain;
        dialogMain = new Dialog(this, R.style.DialogTheme);
        dialogMain.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMain.setContentView(R.layout.custom_dialog);
        TextView titleTxt = dialogMain.findViewById(R.id.titleTxt);
        TextView Read = dialogMain.findViewById(R.id.read);
        TextView delete = dialogMain.findViewById(R.id.delete);
        TextView rename = dialogMain.findViewById(R.id.rename);
        TextView shareFile = dialogMain.findViewById(R.id.share);
        TextView info = dialogMain.findViewById(R.id.info);

        titleImg = dialogMain.findViewById(R.id.titleImg);
        titleTxt.setText(doc.getFilename());
        Read.setText("READ");
        delete.setText("DELETE");
        rename.setText("RENAME");
        shareFile.setText("SHARE");
        info.setText("INFO");
        try {
                try {
                    // Icon chosen by suffix; a path that matches none of these keeps the image the
                    // layout defines.
                    if (doc.getFilepath().endsWith(".pdf") || doc.getFilepath().endsWith(".PDF")) {
                        titleImg.setImageResource(R.drawable.pdf);
                    }
                    if (doc.getFilepath().endsWith(".doc") || doc.getFilepath().endsWith(".DOC") || doc.getFilepath().endsWith(".docx") || doc.getFilepath().endsWith(".DOCX")) {
                        titleImg.setImageResource(R.drawable.doc);
                    }
                    if (doc.getFilepath().endsWith(".txt") || doc.getFilepath().endsWith(".TXT")) {
                        titleImg.setImageResource(R.drawable.txt);
                    }
                    if (doc.getFilepath().endsWith(".xls") || doc.getFilepath().endsWith(".XLS") || doc.getFilepath().endsWith(".xlsx") || doc.getFilepath().endsWith(".XLSX")) {
                        titleImg.setImageResource(R.drawable.xls);
                    }
                    if (doc.getFilepath().endsWith(".ppt") || doc.getFilepath().endsWith(".PPT") || doc.getFilepath().endsWith(".pptx") || doc.getFilepath().endsWith(".PPTX")) {
                        titleImg.setImageResource(R.drawable.ppt);
                    }
                    if (doc.getFilepath().endsWith(".zip") || doc.getFilepath().endsWith(".ZIP")) {
                        titleImg.setImageResource(R.drawable.zip);
                    }
                    if (doc.getFilepath().endsWith(".RAR") || doc.getFilepath().endsWith(".rar")) {
                        titleImg.setImageResource(R.drawable.rar);
                    }
                    if (doc.getFilepath().endsWith(".apk") || doc.getFilepath().endsWith(".APK")) {
                        titleImg.setImageResource(R.drawable.apk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached after show; clicks are handled on the main thread only after this
        // method returns, so none are missed.
        dialogMain.show();
        Read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialogMain.dismiss();
                    openDoc(doc.getFilepath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialogMain.dismiss();

                    AlertDialog.Builder builder = new AlertDialog.Builder(PdfFile.this);
                    // Not cancelable, so the user has to pick Delete or Cancel.
                    builder.setCancelable(false);
                    builder.setTitle("Delete");
                    builder.setMessage("Confirm permanently delete selected Content");
                    builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                File file = new File(doc.getFilepath());
                                // Tries a plain File.delete first. If that fails on API 21+ for a
                                // file on the external SD card, the stored SD-card URI is needed:
                                // with none stored it shows Utills.SDcardDialog and deletes
                                // nothing, otherwise it deletes through the DocumentFile from
                                // Utills.getDocumentFile. Any other failure falls back to deleting
                                // the MediaStore row.
                                if (file.delete()) {
                                    deleteFileFromList(doc, pos1);
                                } else {
                                    if (Build.VERSION.SDK_INT >= 21 && Utills.isOnExtSdCard(file, getApplicationContext())) {
                                        if (AppPref.getSDCardUri(getApplicationContext()).isEmpty()) {
                                            Utills.SDcardDialog(PdfFile.this);
                                        } else {
                                            if (Utills.getDocumentFile(file, false, PdfFile.this).delete()) {
                                                deleteFileFromList(doc, pos1);
                                            }
                                        }
                                    } else {
                                        int d = getContentResolver().delete(Utills.uriGetFilesFromDir, "_id=?", new String[]{String.valueOf(doc.getId())});
                                        // A zero row count means nothing was removed, so the lists
                                        // stay unchanged and only a toast appears.
                                        if (d == 0) {
                                            Toast.makeText(PdfFile.this, "Sorry, This file can't delete at this time. please try again...", Toast.LENGTH_SHORT).show();
                                        } else {
                                            deleteFileFromList(doc, pos1);
                                        }
                                    }
                                }
                                dialogInterface.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    dialogMain.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(PdfFile.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dailogView = inflater.inflate(R.layout.rename_dailog, null);
                    builder.setView(dailogView);
                    final EditText editText = dailogView.findViewById(R.id.renameText);
                    editText.setText(doc.getFilename());
                    builder.setTitle("Rename");
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                File file = new File(doc.getFilepath());
                                // The new name keeps the old suffix in the same folder: typing
                                // notes for /x/report.pdf gives /x/notes.pdf.
                                File newFile = new File(file.getParent(), editText.getText().toString() + getFileExt(doc.getFilepath()));
                                Log.i(TAG, "onClick: " + file.getAbsolutePath() + "------" + newFile.getAbsolutePath());
                                // If renameTo fails for a file on the external SD card, the rename
                                // is retried through the DocumentFile from Utills.getDocumentFile,
                                // passing only the new file name, and it needs the stored SD-card
                                // URI just as delete does.
                                if (file.renameTo(newFile)) {
                                    renameFileFromList(doc, pos1, editText.getText().toString(), newFile);
                                } else {
                                    if (Build.VERSION.SDK_INT >= 21 && Utills.isOnExtSdCard(file, getApplicationContext())) {
                                        if (AppPref.getSDCardUri(getApplicationContext()).isEmpty()) {
                                            Utills.SDcardDialog(PdfFile.this);
                                        } else {
                                            Log.i(TAG, "onClick: " + newFile.getName());
                                            if (Utills.getDocumentFile(file, true, getApplicationContext()).renameTo(newFile.getName())) {
                                                renameFileFromList(doc, pos1, editText.getText().toString(), newFile);
                                            }
                                        }
                                    } else {
                                        // Any other failed rename only shows a toast; no list is
                                        // changed.
                                        Toast.makeText(PdfFile.this, "File rename failed.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        shareFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialogMain.dismiss();
                    shareFile(doc.getFilepath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialogMain.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(PdfFile.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dailogView = inflater.inflate(R.layout.info_dailog, null);
                    builder.setView(dailogView);
                    TextView tvTitle = dailogView.findViewById(R.id.tv_info_title);
                    TextView tvFullName = dailogView.findViewById(R.id.tv_info_full_name);
                    TextView tvPath = dailogView.findViewById(R.id.tv_info_path);
                    TextView tvDate = dailogView.findViewById(R.id.tv_info_date);
                    TextView tvSize = dailogView.findViewById(R.id.tv_info_size);
                    tvTitle.setText(doc.getFilename());
                    tvFullName.setText(doc.getFilename());
                    tvPath.setText(doc.getFilepath());
                    // The date value is shown through its plain string form, with no formatting.
                    tvDate.setText("" + doc.date);
                    // From 1024 bytes up, the size is divided by 1024 and labelled kb; below that
                    // it is shown in bytes, e.g. 500 gives "500 bytes".
                    tvSize.setText(doc.size >= 1024 ? doc.size / 1024 + " kb" : doc.size + " bytes");
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true as soon as any network that getAllNetworkInfo reports is in the CONNECTED
     * state. A null context, a missing ConnectivityManager, a null array or an exception all give
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
                if (netInfoArray != null) {
                    for (int i = 0; i < netInfoArray.length; i++) {
                        if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
