/*
 * Reads views' positions on screen and writes them to the debug log under a tag the caller
 * supplies.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

class LocationUtils {
    /**
     * Returns the view's screen position as {x, y}.
     */
    static int[] getLocationOnScreen(View v) {
        // Android fills the array with the view's top-left corner in screen pixels, x first.
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);

        int locX = loc[0];
        int locY = loc[1];

        return loc;
    }

    public static void printLocationFromLoc(int[] loc, String tag) {
        Log.d(tag, "locX: " + loc[0]);
        Log.d(tag, "locY: " + loc[1]);
    }

    /**
     * For each view, logs its list index, its id and its x and y, with each key suffixed by the
     * index.
     */
    static void printLocations(ArrayList<TextView> tvs, String tag) {
        for (int i = 0; i < tvs.size(); i++) {
            int[] loc = getLocationOnScreen(tvs.get(i));

            int locX = loc[0];
            int locY = loc[1];

            Log.d(tag, "id_" + i + ": " + tvs.get(i).getId());
            Log.d(tag, "locX_" + i + ": " + locX);
            Log.d(tag, "locY_" + i + ": " + locY);
        }
    }

    /**
     * Logs the view's id and position, and also returns that same array so the caller can use it.
     */
    static int[] printLocation(View tv, String tag) {
        int[] loc = getLocationOnScreen(tv);

        int locX = loc[0];
        int locY = loc[1];

        Log.d(tag, "id: " + tv.getId());
        Log.d(tag, "locX: " + locX);
        Log.d(tag, "locY: " + locY);

        return loc;
    }
}
