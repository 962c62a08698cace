/*
 * Robolectric tests of the document list screen opened from the home tiles, covering rows, search,
 * sort, opening, the options dialog, delete, rename, share, info, SD card access and ads. Each
 * test starts from three files written into a temporary folder, indexed, and shown on the All
 * tile. Helpers find rows by their displayed name, open the options dialog with a long press, and
 * press alert buttons. Dialog and toast checks read the latest one shown, so each result must be
 * asserted before the next dialog opens.
 */
package com.talsavel.documentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.provider.DocumentsContract;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavel.documentmanager.Fragment.PdfFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.ExternalStorageDocuments;

@RunWith(RobolectricTestRunner.class)
public class FileListTest {

    /**
     * A fresh folder for each test, deleted afterwards, so files made by one test never reach
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    MainActivity main;
    /**
     * The list screen under test. Several tests replace it by reopening a tile or by building one
     * directly.
     */
    PdfFile list;

    // Names, dates and sizes each sort the three files in another order
    @Before
    public void setUp() throws IOException {
        // report is 3 KB from 2020, notes is 1 KB from 2022, and budget is 2 KB from 2021. By name
        // they sort budget, notes, report; by date report, budget, notes; by size notes, budget,
        // report.
        file("report.pdf", 3, 2020);
        file("notes.txt", 1, 2022);
        file("budget.xlsx", 2, 2021);
        main = Docs.start(folder.getRoot());
        // Tile 0 lists every type, so all three rows show.
        list = Docs.open(main, 0);
    }

    File file(String name, int kb, int year) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes kb times 1024 zero bytes; for example, 3 gives 3072 bytes, shown as 3 kb.
            out.write(new byte[kb * 1024]);
        }
        // The 365L makes the product a long, because the millisecond count exceeds int range. Leap
        // days are ignored, so 2020 gives 50 times 365 days, which lands in late December 2019 but
        // still keeps the years in order.
        file.setLastModified((year - 1970) * 365L * 24 * 3600 * 1000);
        return file;
    }

    List<String> rows() {
        RecyclerView recycle = list.findViewById(R.id.recycle);
        List<String> names = new ArrayList<>();
        // Collects names from the laid-out child views in display order.
        for (int i = 0; i < recycle.getChildCount(); i++) {
            names.add(((TextView) recycle.getChildAt(i).findViewById(R.id.tv_file_name)).getText().toString());
        }
        return names;
    }

    View row(String name) {
        // indexOf gives -1 for a name that is not shown, and getChildAt then returns null, so the
        // caller fails when it uses the row.
        return ((RecyclerView) list.findViewById(R.id.recycle)).getChildAt(rows().indexOf(name));
    }

    // Long press on the row, then the option of its dialog
    void option(String name, int option) {
        row(name).performLongClick();
        // Clicks the option by its view id in the dialog the long press opened, then runs queued
        // main-thread work.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Docs.idle();
    }

    void answer(int button) {
        // Presses the given button of the most recent alert dialog, then runs queued work.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Docs.idle();
    }

    int indexed(String path) {
        // Counts media store rows whose _data equals the path; 0 means the file is no longer
        // indexed.
        Cursor cursor = list.getContentResolver().query(Utills.uriGetFilesFromDir, null, "_data=?", new String[]{path}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The tests check rows right after this with no idle step, so filtering must happen on the
     * text change itself.
     */
    void search(String text) {
        ((EditText) list.findViewById(R.id.search_src_text)).setText(text);
    }

    /**
     * Tile 1 lists only the PDF under the title PDF File. Its row shows the size in kb, the
     * modified date as dd-MM-yyyy, and the PDF icon.
     */
    @Test
    public void rowsShowNameSizeDateAndIconOfTheTilesType() {
        list = Docs.open(main, 1);
        assertEquals("PDF File", ((TextView) list.findViewById(R.id.toolbar_text1)).getText().toString());
        assertEquals(Arrays.asList("report"), rows());
        View row = row("report");
        assertEquals("Size: 3 kb", ((TextView) row.findViewById(R.id.tv_file_size)).getText().toString());
        // Formats in the default time zone, the same way the row's text is expected to be
        // formatted.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new File(folder.getRoot(), "report.pdf").lastModified());
        assertEquals("Date: " + date, ((TextView) row.findViewById(R.id.tv_file_date)).getText().toString());
        assertEquals(R.drawable.pdf, shadowOf(((ImageView) row.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void typingFiltersByNameAndClosingEndsTheSearch() {
        // Mixed-case OT still matches notes and nothing else, so the filter ignores case.
        search("OT");
        assertEquals(Arrays.asList("notes"), rows());
        ((android.view.ViewGroup) list.findViewById(R.id.searchView)).getChildAt(1).performClick();
        // After the search view's second child is tapped to close the search, all three rows
        // return.
        assertEquals(3, rows().size());
        // A delete after the search has closed removes report from the full list.
        option("report", R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, rows().size());
        assertFalse(rows().contains("report"));

        // A screen that lists nothing closes its search too
        list = Robolectric.buildActivity(PdfFile.class, new Intent(main, PdfFile.class).putExtra("key", 8)).setup().get();
        ((android.view.ViewGroup) list.findViewById(R.id.searchView)).getChildAt(1).performClick();
        // The close tap must leave the empty list empty and not throw.
        assertTrue(rows().isEmpty());
    }

    @Test
    public void sortMenuSortsByNameDateAndSize() {
        // The menu items are in the same order as the expected orders. With setUp's years and
        // sizes, date ascending and size descending both give report, budget, notes, and date
        // descending and size ascending both give notes, budget, report.
        int[] items = {R.id.ascending, R.id.descending, R.id.date_ascending, R.id.date_descending, R.id.size_ascending, R.id.size_descending};
        String[][] orders = {{"budget", "notes", "report"}, {"report", "notes", "budget"}, {"report", "budget", "notes"},
                {"notes", "budget", "report"}, {"notes", "budget", "report"}, {"report", "budget", "notes"}};
        for (int i = 0; i < items.length; i++) {
            // Each click re-sorts the current rows, and the order is checked after every click.
            shadowOf(list).clickMenuItem(items[i]);
            assertEquals(Arrays.asList(orders[i]), rows());
        }
    }

    @Test
    public void tapOpensTheFileWithItsTypeOrSaysNoAppTakesIt() {
        // A tap opens the file through the app's content provider URI with the PDF MIME type.
        row("report").performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().startsWith("content://com.talsavel.documentmanager.provider/"));
        assertTrue(view.getData().getPath().endsWith("/report.pdf"));

        // With activity checks on, starting an intent that no activity resolves throws. The test
        // expects the Read option to show the No Application Found dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        option("notes", R.id.read);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Application Found", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void eachExtensionOpensWithItsMimeType() throws IOException {
        // The initials a to g are unique and differ from setUp's names, so row finds each file by
        // its first letter; rar is expected to open as zip.
        String[] names = {"a.doc", "b.xls", "c.ppt", "d.pptx", "e.zip", "f.rar", "g.apk"};
        String[] types = {"application/msword", "application/vnd.ms-excel", "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/zip", "application/zip",
                "application/vnd.android.package-archive"};
        for (String name : names) {
            file(name, 1, 2020);
        }
        // Restarts so the new files are indexed together with setUp's three.
        main = Docs.start(folder.getRoot());
        list = Docs.open(main, 0);
        for (int i = 0; i < names.length; i++) {
            row(names[i].substring(0, 1)).performClick();
            assertEquals(names[i], types[i], shadowOf(list).getNextStartedActivity().getType());
        }
        // setUp's xlsx opens with the same type as .xls, and .txt opens as text/plain.
        row("budget").performClick();
        assertEquals("application/vnd.ms-excel", shadowOf(list).getNextStartedActivity().getType());
        row("notes").performClick();
        assertEquals("text/plain", shadowOf(list).getNextStartedActivity().getType());
    }

    @Test
    public void optionsDialogShowsTheFilesNameAndIcon() {
        String[] names = {"report", "notes", "budget"};
        // Expected icons by extension: pdf, txt and xlsx.
        int[] icons = {R.drawable.pdf, R.drawable.txt, R.drawable.xls};
        Dialog dialog = null;
        for (int i = 0; i < names.length; i++) {
            // The row's more button opens an options dialog titled with the name without its
            // extension.
            row(names[i]).findViewById(R.id.ivMore).performClick();
            dialog = ShadowDialog.getLatestDialog();
            assertEquals(names[i], ((TextView) dialog.findViewById(R.id.titleTxt)).getText().toString());
            assertEquals(names[i], icons[i], shadowOf(((ImageView) dialog.findViewById(R.id.titleImg)).getDrawable()).getCreatedFromResId());
        }
        // Every option in the last dialog opened must be visible.
        for (int id : new int[]{R.id.read, R.id.delete, R.id.rename, R.id.share, R.id.info}) {
            assertTrue(dialog.findViewById(id).isShown());
        }

        // A held press opens the options, and its release opens no file
        View row = row("report");
        // Press and release at (1,1) about a second apart, past the long-press timeout, so the
        // press counts as a long press.
        row.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Docs.idle();
        assertEquals("report", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleTxt)).getText().toString());
        // No activity was started, so the release did not also count as a tap.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesTheFileFromDiskMediaStoreListAndHomeCounts() {
        File report = new File(folder.getRoot(), "report.pdf");
        option("report", R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(report.exists());
        assertEquals(0, indexed(report.getPath()));
        assertEquals(2, rows().size());
        assertFalse(rows().contains("report"));
        // The still-running home screen updates its counts: All drops from 3 to 2 and PDF from 1
        // to 0.
        assertEquals("2", Docs.count(main, 0));
        assertEquals("0", Docs.count(main, 1));
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteFallsBackToTheMediaStoreThenSaysItCant() {
        // The file is gone from disk but still indexed, and deleting it must still remove its row.
        new File(folder.getRoot(), "notes.txt").delete();
        option("notes", R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(rows().contains("notes"));

        File report = new File(folder.getRoot(), "report.pdf");
        report.delete();
        // With both the file and its media row gone, the delete fails, shows the retry toast, and
        // keeps the row.
        list.getContentResolver().delete(Utills.uriGetFilesFromDir, "_data=?", new String[]{report.getPath()});
        option("report", R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Sorry, This file can't delete at this time. please try again...", ShadowToast.getTextOfLatestToast());
        assertTrue(rows().contains("report"));
    }

    @Test
    public void renameRenamesOnDiskInMediaStoreAndInTheList() {
        // The rename box starts with the name without its extension, and the extension is kept, so
        // summary becomes summary.pdf.
        option("report", R.id.rename);
        EditText name = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.renameText);
        assertEquals("report", name.getText().toString());
        name.setText("summary");
        answer(DialogInterface.BUTTON_POSITIVE);
        File summary = new File(folder.getRoot(), "summary.pdf");
        assertTrue(summary.exists());
        assertFalse(new File(folder.getRoot(), "report.pdf").exists());
        assertEquals(1, indexed(summary.getPath()));
        // date_modified is stored in seconds, hence lastModified divided by 1000.
        Cursor cursor = list.getContentResolver().query(Utills.uriGetFilesFromDir, new String[]{"date_modified"}, "_data=?", new String[]{summary.getPath()}, null);
        cursor.moveToFirst();
        assertEquals(summary.lastModified() / 1000, cursor.getLong(0));
        cursor.close();
        assertTrue(rows().contains("summary"));
        assertFalse(rows().contains("report"));
    }

    @Test
    public void renameOfAFileThatIsGoneFails() {
        // Renaming a file that is already gone from disk shows the failure toast.
        new File(folder.getRoot(), "notes.txt").delete();
        option("notes", R.id.rename);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("File rename failed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameAndDeleteWhileSearchingActOnTheFoundFile() {
        // Sorts by name first so the filtered rows come in a fixed order.
        shadowOf(list).clickMenuItem(R.id.ascending);
        // o matches notes and report but not budget.
        search("o");
        assertEquals(Arrays.asList("notes", "report"), rows());
        option("report", R.id.rename);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.renameText)).setText("proposal");
        answer(DialogInterface.BUTTON_POSITIVE);
        // proposal still contains o, so it stays in the filtered list.
        assertEquals(Arrays.asList("notes", "proposal"), rows());
        option("notes", R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("proposal"), rows());
        assertTrue(new File(folder.getRoot(), "proposal.pdf").exists());
        assertFalse(new File(folder.getRoot(), "notes.txt").exists());
        // Clearing the search shows the full list with the rename and delete applied, still sorted
        // by name.
        search("");
        assertEquals(Arrays.asList("budget", "proposal"), rows());
    }

    @Test
    public void shareSendsTheFilesUriThroughAChooser() {
        option("report", R.id.share);
        // Share starts a chooser that wraps an ACTION_SEND whose stream extra is the file's URI.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/report.pdf"));
    }

    @Test
    public void infoShowsNamePathDateAndSize() {
        // Info shows the name without its extension, the full path, the Date text of lastModified,
        // and the size in kb.
        option("report", R.id.info);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        File report = new File(folder.getRoot(), "report.pdf");
        assertEquals("report", ((TextView) info.findViewById(R.id.tv_info_full_name)).getText().toString());
        assertEquals(report.getPath(), ((TextView) info.findViewById(R.id.tv_info_path)).getText().toString());
        // Date.toString uses the default time zone, so the expected text is built the same way.
        assertEquals("" + new java.util.Date(report.lastModified()), ((TextView) info.findViewById(R.id.tv_info_date)).getText().toString());
        assertEquals("3 kb", ((TextView) info.findViewById(R.id.tv_info_size)).getText().toString());
    }

    // On a removable SD card, a file that can't be deleted or renamed directly (here a folder that holds a page,
    // or a file that is gone) asks for the card's root; then a delete goes through the tree the user granted
    @Test
    public void sdCardFilesAskForTheCardsRootThenDeleteThroughIt() {
        // Adds a fake external volume named 1234-5678 and marks it removable, so files under it
        // count as being on a removable card.
        File root = ShadowEnvironment.addExternalDir("1234-5678");
        ShadowEnvironment.setExternalStorageRemovable(root, true);
        // Registers a fake documents provider for the volume, so tree URIs on it resolve.
        Robolectric.setupContentProvider(ExternalStorageDocuments.class, "com.android.externalstorage.documents").addVolume(root);
        File locked = new File(root, "docs/locked.pdf");
        // locked.pdf is made as a folder holding a file named page, which a plain File delete
        // cannot remove.
        new File(locked, "page").mkdirs();
        File gone = new File(root, "gone.pdf");
        // gone.pdf exists while the list loads and is removed afterwards, so its row stays with
        // nothing behind it.
        gone.mkdir();
        main = Docs.start(root);
        list = Docs.open(main, 0);
        gone.delete();
        option("gone", R.id.rename);
        // The failed rename on the card opens the SD Card dialog.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("SD Card", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The first pick is the primary volume's root, which checkIfSDCardRoot rejects because its
        // id starts with primary. The second pick ends in a colon and names the card, so it is
        // accepted.
        String[] trees = {"primary:", "1234-5678:"};
        for (String tree : trees) {
            option("locked", R.id.delete);
            answer(DialogInterface.BUTTON_POSITIVE);
            // The first press confirms the delete, and the second presses Select in the SD Card
            // dialog, which starts the tree picker as request 555.
            answer(DialogInterface.BUTTON_POSITIVE);
            ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
            assertEquals(555, pick.requestCode);
            Uri treeUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", tree);
            // Delivers the picked tree as the result for request 555.
            shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(treeUri));
        }
        assertTrue(ShadowToast.showedToast("Please Select Right SD Card."));
        // Only the accepted tree is saved, URI-encoded with the colon as %3A.
        assertEquals("content://com.android.externalstorage.documents/tree/1234-5678%3A", AppPref.getSDCardUri(list));
        // The folder is still there after the grant; the next delete does the work.
        assertTrue(locked.exists());
        option("locked", R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        // This time the delete goes through the granted tree. The folder and its page are removed,
        // while its parent docs remains, and both the media row and the list row go.
        assertFalse(locked.exists());
        assertTrue(locked.getParentFile().exists());
        assertEquals(0, indexed(locked.getPath()));
        assertFalse(rows().contains("locked"));
    }

    @Test
    public void bannerStaysHiddenAndBackPressOrUpLeaves() {
        // The banner container holds one child yet stays GONE.
        RelativeLayout banner = list.findViewById(R.id.adView);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        // With the counter at 3, a back press still finishes the screen.
        Ad_Global.adCounter = 3;
        list.onBackPressed();
        assertTrue(list.isFinishing());
        list = Docs.open(main, 0);
        // The toolbar's home item finishes the screen too.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void adFreeShowsNoBanner() {
        // commit writes synchronously, so the flag is set before the next screen opens and reads
        // it.
        AppPref.getPref(main).edit().putBoolean(AppPref.IS_ADFREE, true).commit();
        list = Docs.open(main, 0);
        // With the ad-free flag set, no banner view is added to the container.
        assertEquals(0, ((RelativeLayout) list.findViewById(R.id.adView)).getChildCount());
    }
}
