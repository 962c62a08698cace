/*
 * Test helpers that index a folder into a fake media provider, launch the home screen, and drive
 * its tiles. start scans the folder before the activity is set up, so the first scan sees the
 * files, and then waits for that scan. open taps a tile and builds the list screen from the intent
 * the tap started.
 */
package com.talsavel.documentmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talsavel.documentmanager.Fragment.PdfFile;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import host.MediaStoreFiles;

// Starts the app on the documents of a folder, as the phone's media scanner would index them
public class Docs {

    /**
     * Tile labels by position. Tests pass these positions to count and open; for example, position
     * 1 gives the PDF list.
     */
    public static final String[] TILES = {"All", "PDF", "Word", "Text", "Excel", "PPT", "Zip", "Rar", "Apk"};

    public static MainActivity start(File folder) {
        Robolectric.setupContentProvider(MediaStoreFiles.class, "media").scan(folder);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        load();
        return activity;
    }

    // Waits for the home screen's scan, while its loading dialog shows
    public static void load() {
        Dialog progress = ShadowDialog.getLatestDialog();
        // Gives up after 500 rounds of about 10 ms each, roughly five seconds, and does not fail
        // if the dialog is still showing.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static RecyclerView tiles(MainActivity activity) {
        return activity.findViewById(R.id.home_list);
    }

    public static String count(MainActivity activity, int tile) {
        // Reads the count text shown on the tile at that position.
        return ((TextView) tiles(activity).getChildAt(tile).findViewById(R.id.file_count)).getText().toString();
    }

    // Taps the tile and opens the screen it starts
    public static PdfFile open(MainActivity activity, int tile) {
        tiles(activity).getChildAt(tile).findViewById(R.id.rel).performClick();
        // Builds the next activity from the intent the tap recorded, then runs its queued
        // main-thread work.
        PdfFile list = Robolectric.buildActivity(PdfFile.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        return list;
    }
}
