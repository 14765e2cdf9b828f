/*
 * Checks with Robolectric that Czech.prepareData reads a deck of notes and its media map from JSON
 * assets. The test writes those assets into a zip at run time and adds the zip to the app's
 * AssetManager. It first sees null while no deck exists, then builds 150 notes and checks the
 * split into 100 and 50 sentences.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.res.AssetManager;

import com.talmeza.sentencemaster.sm.contents.Czech;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class JsonHelperTest {

    /**
     * A Czech deck exported from Anki (cz1.json, 150 notes, well over one 8 KB read, with
     * non-ASCII text) and its media map, read by the app's deck loader.
     */
    @Test
    public void deckLoaderReadsTheNotesAndMediaMapOfTheJsonAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no deck in the assets yet, the loader returns null.
        assertNull(Czech.prepareData(context, true, null));

        StringBuilder deck = new StringBuilder("[");
        StringBuilder media = new StringBuilder("{");
        for (int i = 0; i < 150; i++) {
            // Joins the fields inside "flds"; the asserts below expect field one as
            // sentenceContent and field two as sentenceContent2.
            String sep = "----------";
            deck.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"flds\":\"Dobrý den ").append(i)
                    .append(sep).append("Good day ").append(i).append(sep).append("note").append(sep)
                    .append("[sound:cz_").append(i).append(".mp3]\"}");
            // For note 99 the sound tag names cz_99.mp3, which this map lists under key "99", and
            // sound is expected to be "99".
            media.append(i == 0 ? "" : ",").append("\"").append(i).append("\":\"cz_").append(i).append(".mp3\"");
        }
        addAssets(context, "cz1.json", deck.append("]").toString(), "cz1_media.json", media.append("}").toString());

        Sentence[] main = Czech.prepareData(context, true, null);
        // With true the first 100 notes come back; with false the other 50, so rest[49] is note
        // 149.
        assertEquals(100, main.length);
        assertEquals("Dobrý den 99", main[99].sentenceContent);
        assertEquals("Good day 99", main[99].sentenceContent2);
        assertEquals("99", main[99].sound);

        Sentence[] rest = Czech.prepareData(context, false, null);
        assertEquals(50, rest.length);
        assertEquals("Dobrý den 149", rest[49].sentenceContent);
        assertEquals("149", rest[49].sound);
    }

    /** Adds a package of assets to the app's AssetManager, as the build would bundle them. */
    private static void addAssets(Context context, String... namesAndTexts) throws Exception {
        // Entries go under "assets/" so the AssetManager finds them by bare name, e.g. cz1.json.
        File apk = new File(context.getCacheDir(), "test-assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Arguments must come in name/text pairs.
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry("assets/" + namesAndTexts[i]));
                // UTF-8 keeps the Czech "ý" intact for the loader to read.
                zip.write(namesAndTexts[i + 1].getBytes("UTF-8"));
            }
        }
        // Calls addAssetPath by reflection so the zip becomes an extra asset source of this
        // context.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(context.getAssets(), apk.getPath());
    }
}
