// Build helper: rewrites a library jar compiled against the old support library to androidx (jetifier).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/**
 * Rewrites each input jar to androidx using the built-in default mapping config.
 */
public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // Arguments are input/output pairs; a trailing unpaired argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            p.transform2(Collections.singleton(new FileMapping(new File(args[i]), new File(args[i + 1]))), true, false);
        }
    }
}
