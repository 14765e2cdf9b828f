package com.talmeza.sentencemaster.sm.zipfile;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Finds the app's APK expansion files, main.<version>.<package>.obb and
 * patch.<version>.<package>.obb, in its obb folder.
 */
public class APKExpansionSupport {

    /**
     * Returns the paths of the expansion files that exist, main first and then patch. A version
     * of 0 or less means that file is not looked for.
     */
    static String[] getAPKExpansionFiles(Context context, int mainVersion, int patchVersion) {
        String packageName = context.getPackageName();
        File obbDir = context.getObbDir();
        // With no obb folder, nothing is looked up and the empty array means no expansion files.
        if (obbDir == null) {
            return new String[0];
        }
        // For example, main 2 and patch 0 give {"main.2.<package>.obb", null}.
        String[] candidates = new String[]{
                mainVersion > 0 ? "main." + mainVersion + "." + packageName + ".obb" : null,
                patchVersion > 0 ? "patch." + patchVersion + "." + packageName + ".obb" : null
        };
        int count = 0;
        // The array is sized for both files and trimmed to count below. If only the patch exists,
        // count is 1 and the result holds just the patch path.
        String[] found = new String[candidates.length];
        for (String candidate : candidates) {
            if (candidate == null) {
                continue;
            }
            File file = new File(obbDir, candidate);
            if (file.isFile()) {
                found[count++] = file.getPath();
            }
        }
        String[] result = new String[count];
        System.arraycopy(found, 0, result, 0, count);
        return result;
    }

    /**
     * Opens the expansion files as one ZipResourceFile in which the patch file's entries override
     * the main file's, or returns null when neither file exists.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context context, int mainVersion, int patchVersion) throws IOException {
        String[] expansionFiles = getAPKExpansionFiles(context, mainVersion, patchVersion);
        if (expansionFiles.length == 0) {
            return null;
        }
        // The first path is the base file. When the main file is absent, the patch itself is the
        // base.
        ZipResourceFile zipResourceFile = new ZipResourceFile(expansionFiles[0]);
        // Order matters, because each file added later overrides the entries of those before it.
        for (int i = 1; i < expansionFiles.length; i++) {
            zipResourceFile.addPatchFile(expansionFiles[i]);
        }
        return zipResourceFile;
    }
}
