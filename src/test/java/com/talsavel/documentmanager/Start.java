package com.talsavel.documentmanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

// The app's start in Robolectric: mvn -q test -Dtest=Start -Ddocs=FOLDER prints the home screen's tiles
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Without -Ddocs it scans the working directory, ".".
        MainActivity activity = Docs.start(new File(System.getProperty("docs", ".")));
        for (int i = 0; i < Docs.TILES.length; i++) {
            System.out.println(Docs.TILES[i] + " " + Docs.count(activity, i));
        }
    }
}
