// Stand-in for a Flutter engine group (the Flutter engine is not rebuilt here): each engine it makes
// is told its entrypoint.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.List;

public class FlutterEngineGroup {
    public static class Options {
        private final Context context;
        private DartExecutor.DartEntrypoint dartEntrypoint;
        private List<String> dartEntrypointArgs;

        public Options(Context context) {
            this.context = context;
        }

        public Options setDartEntrypoint(DartExecutor.DartEntrypoint dartEntrypoint) {
            this.dartEntrypoint = dartEntrypoint;
            return this;
        }

        public Options setDartEntrypointArgs(List<String> dartEntrypointArgs) {
            this.dartEntrypointArgs = dartEntrypointArgs;
            return this;
        }
    }

    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Options options) {
        FlutterEngine engine = new FlutterEngine(options.context);
        // With no entrypoint set, Flutter runs the default one; this stub runs nothing. It also
        // drops dartEntrypointArgs, which Flutter passes on.
        if (options.dartEntrypoint != null) engine.getDartExecutor().executeDartEntrypoint(options.dartEntrypoint);
        return engine;
    }
}
