package com.valtemex.melody;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.valtemex.melody.utils.manager.ActivityStackManager;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.valtemex.melody.account.AccountManager;
import app.flutter.bridge.FlutterManager;
import com.valtemex.melody.utils.DisplayUtil;
import com.valtemex.melody.utils.emoji.EmojiHelper;
import com.valtemex.melody.utils.db.CommonDatabase;
import com.valtemex.melody.utils.router.AppRoutes;
import com.valtemex.melody.utils.sound.SoundPoolHelper;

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
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { ActivityStackManager.INSTANCE.addActivity(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { ActivityStackManager.INSTANCE.removeActivity(activity, true, false); }
        });
        initMainProcess();
    }

    /** What the app needs before its first screen, and what nothing else starts. */
    public void initMainProcess() {
        DisplayUtil.initialize(this);
        initRouter();
        EmojiHelper.INSTANCE.initialize();
        AccountManager.INSTANCE.initialization();
        com.liulishuo.filedownloader.FileDownloader.setup(this);
        FlutterManager.INSTANCE.init();
        SoundPoolHelper.INSTANCE.initSoundPool(this);
    }

    /**
     * ARouter finds routes by scanning dex files, which a JVM host lacks: its own interceptor
     * service (group "arouter") goes in before init, which looks it up, and the app's screens after.
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new AppRoutes());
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
