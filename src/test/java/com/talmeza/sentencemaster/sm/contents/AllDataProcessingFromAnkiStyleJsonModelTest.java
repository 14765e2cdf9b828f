package com.talmeza.sentencemaster.sm.contents;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.talmeza.sentencemaster.sm.modals.Sentence;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A small Anki-style deck that the test writes (the notes with their fields joined by
 * "----------" in "flds", and the media map), read through the assets of the context as the
 * language classes read their deck.
 */
@RunWith(RobolectricTestRunner.class)
public class AllDataProcessingFromAnkiStyleJsonModelTest {
    /**
     * This separates the fields inside a note's "flds" string.
     */
    private static final String SEP = "----------";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context deckContext;

    /** 103 Czech notes (one without its sound field) with their media, and a French deck without. */
    @Before
    public void writeDecks() throws Exception {
        StringBuilder notes = new StringBuilder("[");
        StringBuilder media = new StringBuilder("{");
        for (int i = 0; i < 103; i++) {
            // Note 2 ends after its third field, so it has no sound field.
            String flds = "Věta " + i + SEP + "Sentence " + i + SEP + "note" + (i == 2 ? "" : SEP + "[sound:cz_" + i + ".mp3]");
            // A comma goes before every entry except the first, which keeps the JSON array valid.
            notes.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"flds\":\"").append(flds).append("\"}");
            // Anki numbers its media files; the key is the name the sound is stored under.
            media.append(i == 0 ? "" : ",").append('"').append(500 + i).append("\":\"cz_").append(i).append(".mp3\"");
        }
        // The deck is a zip with an .apk name, and its files sit under "assets/" so the asset
        // manager can read them as APK assets.
        File apk = folder.newFile("decks.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            put(zip, "cz1.json", notes.append("]").toString());
            put(zip, "cz1_media.json", media.append("}").toString());
            // The French note has an empty third field and a sound, but no media map.
            put(zip, "fr1.json", "[{\"flds\":\"Bonjour" + SEP + "Hello" + SEP + SEP + "[sound:fr_0.mp3]\"}]");
        }
        // An asset manager over the written file (the framework's own, hidden from the SDK).
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Only getAssets is overridden, so the language classes read the test deck while
        // everything else comes from the application.
        deckContext = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    private static void put(ZipOutputStream zip, String asset, String text) throws Exception {
        zip.putNextEntry(new ZipEntry("assets/" + asset));
        // The bytes are UTF-8 so that "ě" in the Czech text survives being read back.
        zip.write(text.getBytes("UTF-8"));
        zip.closeEntry();
    }

    @Test
    public void languageClassLoadsTheDeckInMainAndExtraParts() {
        List<Integer> progress = new ArrayList<>();
        Sentence[] main = Czech.prepareData(deckContext, true, progress::add);
        // The first 100 notes (LanguageHelper.sentenceLimit) less the one without a sound field.
        assertEquals(99, main.length);
        assertEquals("Věta 0", main[0].sentenceContent);
        assertEquals("Sentence 0", main[0].sentenceContent2);
        assertNull(main[0].sentenceContent3);
        // The sound is the media key the file is stored under: cz_0.mp3 is stored under 500.
        assertEquals("500", main[0].sound);
        // Index 2 holds note 3 because note 2 was dropped.
        assertEquals("Věta 3", main[2].sentenceContent);
        assertEquals("503", main[2].sound);
        // Progress is reported once for each note read, including the dropped one, so it counts 1
        // to 100.
        assertEquals(100, progress.size());
        assertEquals(Integer.valueOf(100), progress.get(99));

        // The extra part is notes 100 to 102, so extra[2] is note 102, stored under 500 + 102 =
        // 602.
        Sentence[] extra = Czech.prepareData(deckContext, false, null);
        assertEquals(3, extra.length);
        assertEquals("Věta 100", extra[0].sentenceContent);
        assertEquals("602", extra[2].sound);

        // Without the media map the sound stays unknown; without the deck there is nothing.
        assertNull(French.prepareData(deckContext, true, null)[0].sound);
        assertEquals("Hello", French.prepareData(deckContext, true, null)[0].sentenceContent2);
        // No Danish deck was written, so this returns null and not an empty array.
        assertNull(Danish.prepareData(deckContext, true, null));
    }
}
