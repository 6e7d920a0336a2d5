// Stand-in for the Flutter host activity (the Flutter engine is not rebuilt here): it opens as a
// plain, empty screen. A page asking for a cached engine that was never created fails, as there.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    public static class CachedEngineIntentBuilder {
        private final String cachedEngineId;

        CachedEngineIntentBuilder(String cachedEngineId) {
            this.cachedEngineId = cachedEngineId;
        }

        public Intent build(Context context) {
            return new Intent(context, FlutterActivity.class).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
        }
    }

    public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
        return new CachedEngineIntentBuilder(cachedEngineId);
    }

    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = provideFlutterEngine(this);
        String cachedId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        if (engine == null && cachedId != null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + cachedId + "'");
        }
        setContentView(new FrameLayout(this));
    }

    /**
     * Flutter's version returns null by default and looks up the cached engine separately; this
     * stub returns the cached engine, so an override here decides what onCreate checks.
     */
    public FlutterEngine provideFlutterEngine(Context context) {
        String id = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        return id == null ? null : FlutterEngineCache.getInstance().get(id);
    }
}
