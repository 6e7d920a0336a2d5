package com.valtemex.melody;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.valtemex.melody.utils.DisplayUtil;
import com.valtemex.melody.utils.db.CommonDatabase;

public class MainApplication extends Application {
    public static MainApplication instance;
    public static Context context;

    public static MainApplication getInstance() {
        return instance;
    }

    public static MainApplication peekInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        initMainProcess();
    }

    /** What the app needs before its first screen, and what nothing else starts. */
    public void initMainProcess() {
        DisplayUtil.initialize(this);
    }

    /** The app's local database of recent chats, audio-read marks and chat users. */
    public CommonDatabase getDatabase() {
        return CommonDatabase.Companion.getDatabase(this);
    }

    /** Removes the app's notifications, as a fresh login does. */
    public void clearWithNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
