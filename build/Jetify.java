// Build step: rewrites the served AARs that were compiled against the old support library
// (arouter-api, refresh-layout-kernel) to AndroidX, as an Android build with jetifier would.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // Only entries under the first argument whose whole names start with arouter-api or
        // refresh- are processed.
        for (File dir : new File(args[0]).listFiles()) {
            if (!dir.getName().matches("(arouter-api|refresh-).*")) continue;
            for (File aar : dir.listFiles((d, n) -> n.endsWith(".aar"))) {
                // Uses one marker per folder. An AAR is skipped when the marker is at least as new
                // as it, so an unchanged AAR is not rewritten twice.
                File done = new File(dir, "jetified");
                if (done.exists() && done.lastModified() >= aar.lastModified()) continue;
                // The rewrite goes to a temporary file and replaces the AAR only after transform2
                // returns.
                File out = new File(dir, "out.tmp.aar");
                Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, false, null);
                p.transform2(Set.of(new FileMapping(aar, out)), true, false);
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // Created after the move, so its time is not earlier than the rewritten AAR's.
                done.createNewFile();
            }
        }
    }
}
