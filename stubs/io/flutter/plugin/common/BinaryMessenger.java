// Stand-in for the Flutter engine's message pipe (the Flutter engine is not rebuilt here).
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
