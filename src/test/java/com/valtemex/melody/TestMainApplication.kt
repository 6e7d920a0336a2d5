package com.valtemex.melody

import androidx.core.content.FileProvider
import com.valtemex.melody.api.restapi.TokenStore

/**
 * The application Robolectric gives each test (it takes "Test" + the manifest's application class).
 * Each test gets a new application, as a new process would, while statics live on: ARouter keeps
 * the first application it was given and starts screens from it, so this hands it the current one;
 * the process-wide TokenStore would hand an old test's token on, so this clears it; FileProvider
 * keeps the folders of the first test that shared a file, so this forgets them.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        TokenStore.clear()
        super.onCreate()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
