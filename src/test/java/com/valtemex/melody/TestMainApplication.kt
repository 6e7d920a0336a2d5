package com.valtemex.melody

import com.valtemex.melody.api.restapi.TokenStore
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The application Robolectric gives each test (it takes "Test" + the manifest's application class).
 * Each test gets a new application, as a new process would, while statics live on: ARouter keeps
 * the first application it was given and starts screens from it, so this hands it the current one;
 * the process-wide TokenStore would hand an old test's token on, so this clears it. The main
 * thread outlives the test too: a network call that ends after the test would post its answer into
 * the next test's main looper, so each test ends once its calls have ended.
 */
class TestMainApplication : MainApplication(), TestLifecycleApplication {
    override fun onCreate() {
        TokenStore.clear()
        super.onCreate()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        // OkHttp names a thread after the URL it is calling while the call runs
        repeat(250) {
            if (Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") }) return
            Thread.sleep(20)
        }
    }
}
