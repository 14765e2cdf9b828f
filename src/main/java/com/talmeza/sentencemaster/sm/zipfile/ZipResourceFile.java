package com.talmeza.sentencemaster.sm.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads entries out of the APK expansion zip files. A file added later (the patch file) overrides
 * the entries of the files before it (the main file).
 */
public class ZipResourceFile {
    /**
     * Files are kept in the order added, and a higher index wins in getInputStream.
     */
    private final ArrayList<ZipFile> zipFiles = new ArrayList<>();

    public ZipResourceFile(String zipFileName) throws IOException {
        addPatchFile(zipFileName);
    }

    /**
     * The zip is opened here, so an unreadable file throws IOException now rather than on a later
     * read.
     */
    void addPatchFile(String zipFileName) throws IOException {
        zipFiles.add(new ZipFile(zipFileName));
    }

    /**
     * Returns the stream of the entry at assetPath, or null when no file holds that entry.
     */
    public InputStream getInputStream(String assetPath) throws IOException {
        // Searching from the last file added lets a patch entry shadow the main file's entry of
        // the same path.
        for (int i = zipFiles.size() - 1; i >= 0; i--) {
            ZipFile zipFile = zipFiles.get(i);
            ZipEntry entry = zipFile.getEntry(assetPath);
            if (entry != null) {
                return zipFile.getInputStream(entry);
            }
        }
        return null;
    }
}
