package com.valtemex.melody

/**
 * The application Robolectric gives each test (it takes "Test" + the manifest's application class).
 * Each test gets a new application, while ARouter keeps the first one it was given in a static and
 * starts screens from it; this hands it the current one.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        super.onCreate()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }
}
