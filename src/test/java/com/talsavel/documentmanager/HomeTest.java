package com.talsavel.documentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talsavel.documentmanager.Font.TextViewFontStyle;
import com.talsavel.documentmanager.Font.TextViewFontStyleBOLD;
import com.talsavel.documentmanager.Fragment.HomeFragment;
import com.talsavel.documentmanager.Fragment.PdfFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Empty files are enough, because counting goes by name suffix.
     */
    MainActivity start(String... names) throws IOException {
        for (String name : names) {
            folder.newFile(name);
        }
        return Docs.start(folder.getRoot());
    }

    void assertCounts(MainActivity activity, String... counts) {
        for (int i = 0; i < counts.length; i++) {
            // The tile name labels a failing count.
            assertEquals(Docs.TILES[i], counts[i], Docs.count(activity, i));
        }
    }

    @Test
    public void homeShowsTheLoadingDialogThenTheCountOfEachType() throws IOException {
        // "b.PDF" counts as PDF along with "a.pdf".
        MainActivity activity = start("a.pdf", "b.PDF", "c.docx", "d.txt");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Data .....", shadowOf(progress).getMessage().toString());
        // Docs.start waits for the dialog to close, so it is hidden by now.
        assertFalse(progress.isShowing());
        // All is 4, the sum of PDF 2, Word 1 and Text 1.
        assertCounts(activity, "4", "2", "1", "1", "0", "0", "0", "0", "0");
        for (int i = 0; i < Docs.TILES.length; i++) {
            assertEquals(Docs.TILES[i], ((TextView) Docs.tiles(activity).getChildAt(i).findViewById(R.id.file_type)).getText().toString());
        }

        // A fragment whose view is made anew counts the documents anew
        HomeFragment home = new HomeFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Docs.load();
        // Detaching then attaching rebuilds the fragment's view, which runs the count again.
        activity.getFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getFragmentManager().beginTransaction().attach(home).commitNow();
        Docs.load();
        // The counters are static, and two more counts still give 4 and 2, so each count starts
        // from zero.
        assertEquals(4, HomeFragment.counter_all);
        assertEquals(2, HomeFragment.counter_pdf);
    }

    // The suffix filter takes each type in either case, the dotted ".pptx" entry too, and nothing else;
    // the counters count the cases that they name
    @Test
    public void suffixFilterAndCountersTakeEachTypeAndNothingElse() throws IOException {
        // "k.mp3", a bare "pdf" with no dot, and "l.pdf.bak" match no type.
        MainActivity activity = start("a.doc", "b.docx", "c.TXT", "d.xls", "e.XLSX", "f.ppt", "g.PPTX", "h.ZIP", "i.rar", "j.APK",
                "k.mp3", "pdf", "l.pdf.bak");
        // The type tiles add up to All: 0+2+1+2+2+1+1+1 = 10.
        assertCounts(activity, "10", "0", "2", "1", "2", "2", "1", "1", "1");
    }

    @Test
    public void tileTapListsJustItsTypeAndAnEmptyTileSaysSo() throws IOException {
        MainActivity activity = start("a.pdf", "b.txt", "c.zip", "d.ZIP");
        // All is 4, PDF 1, Text 1, and Zip 2 from c.zip and d.ZIP; the other tiles are empty.
        int[] sizes = {4, 1, 0, 1, 0, 0, 2, 0, 0};
        for (int tile = 0; tile < sizes.length; tile++) {
            if (sizes[tile] == 0) {
                Docs.tiles(activity).getChildAt(tile).findViewById(R.id.rel).performClick();
                assertEquals("No File Found..", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(activity).getNextStartedActivity());
            } else {
                PdfFile list = Docs.open(activity, tile);
                // The tile's index travels in the "key" extra.
                assertEquals(tile, list.getIntent().getIntExtra("key", -1));
                assertEquals(sizes[tile], ((RecyclerView) list.findViewById(R.id.recycle)).getChildCount());
            }
        }
    }

    String font(TextView view) {
        // Reads the family name that Robolectric's typeface shadow recorded.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void textViewsUseRobotoFromTheAssets() throws IOException {
        MainActivity activity = start("a.pdf");
        TextView count = Docs.tiles(activity).getChildAt(0).findViewById(R.id.file_count);
        assertTrue(count instanceof TextViewFontStyleBOLD);
        assertEquals("Roboto-Regular.ttf", font(count));
        // The bold view keeps the regular font file and adds the bold style.
        assertEquals(Typeface.BOLD, count.getTypeface().getStyle());
        TextView size = Docs.open(activity, 0).findViewById(R.id.tv_file_size);
        assertTrue(size instanceof TextViewFontStyle);
        assertEquals("Roboto-Regular.ttf", font(size));
    }
}
