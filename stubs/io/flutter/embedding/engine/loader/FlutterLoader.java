// Stand-in for the Flutter engine's asset loader (the Flutter engine is not rebuilt here).
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    /** Where a Flutter app keeps its compiled Dart bundle inside the APK's assets. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
