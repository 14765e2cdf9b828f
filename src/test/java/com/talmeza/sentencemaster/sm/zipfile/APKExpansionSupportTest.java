/*
 * Tests APKExpansionSupport.getAPKExpansionZipFile. With no obb file it gives null, and with a
 * main obb it reads that file's entries. Once a patch obb exists, the patch's entry wins for a
 * shared name, while other names still come from the main file. writeObb writes these zips into
 * the app's obb folder, and read turns an entry back into text.
 */
package com.talmeza.sentencemaster.sm.zipfile;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class APKExpansionSupportTest {

    /** Gives the app an obb folder (Robolectric has none by itself) and writes a zip into it. */
    public static File writeObb(Context context, String name, String... entriesAndTexts) throws IOException {
        if (context.getObbDir() == null) {
            ShadowEnvironment.addExternalDir("sdcard");
        }
        File obbDir = context.getObbDir();
        obbDir.mkdirs();
        // Named as name, package and .obb; for example, main.2 gives main.2.<package name>.obb,
        // which the support class finds by its version number.
        File obb = new File(obbDir, name + "." + context.getPackageName() + ".obb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            // Arguments alternate entry name and text, so an odd count throws on the last name.
            for (int i = 0; i < entriesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entriesAndTexts[i]));
                zip.write(entriesAndTexts[i + 1].getBytes("UTF-8"));
            }
        }
        return obb;
    }

    private static String read(ZipResourceFile file, String entry) throws IOException {
        InputStream in = file.getInputStream(entry);
        // An absent entry gives a null stream, and read passes that on as null.
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void findsEntriesOfTheMainFileAndLetsThePatchFileOverrideThem() throws IOException {
        Context context = RuntimeEnvironment.getApplication();

        // Main version 2 and patch version 1 match the main.2 and patch.1 files written below.
        assertNull(APKExpansionSupport.getAPKExpansionZipFile(context, 2, 1));

        writeObb(context, "main.2", "a.mp3", "main a", "b.mp3", "main b");
        ZipResourceFile mainOnly = APKExpansionSupport.getAPKExpansionZipFile(context, 2, 1);
        assertEquals("main a", read(mainOnly, "a.mp3"));
        assertNull(read(mainOnly, "missing.mp3"));

        writeObb(context, "patch.1", "a.mp3", "patch a");
        ZipResourceFile patched = APKExpansionSupport.getAPKExpansionZipFile(context, 2, 1);
        assertEquals("patch a", read(patched, "a.mp3"));
        assertEquals("main b", read(patched, "b.mp3"));
        assertNull(read(patched, "missing.mp3"));
    }
}
