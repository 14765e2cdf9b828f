import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/** Rewrites an AAR built on the old support library to AndroidX, in place (run by the pom before aapt). */
public class Jetify {
    public static void main(String[] args) {
        File aar = new File(args[0]);
        File out = new File(aar.getPath() + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
        // The AAR is swapped only after the whole output exists. A failed delete or rename ends
        // the build with an exception instead of going on.
        if (!aar.delete() || !out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
    }
}
