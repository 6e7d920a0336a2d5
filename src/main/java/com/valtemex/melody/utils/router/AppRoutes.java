package com.valtemex.melody.utils.router;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The app's @Route screens (group "app"), registered at start with ARouter.addRouteGroup, since
 * ARouter's own lookup scans dex files that a JVM host does not have. A screen left out of the
 * build is not registered.
 */
public class AppRoutes implements IRouteGroup {
    private static final String[][] ROUTES = {
            {"/app/home", "com.valtemex.melody.ui.home.MainActivity"},
            {"/app/splash", "com.valtemex.melody.ui.splash.SplashActivity"},
            {"/app/ai-guide", "com.valtemex.melody.ui.splash.AiGuideActivity"},
            {"/app/login", "com.valtemex.melody.ui.login.LoginActivity"},
            {"/app/setting", "com.valtemex.melody.ui.user.settings.SettingsActivity"},
            {"/app/contact", "com.valtemex.melody.ui.user.settings.ContactActivity"},
            {"/app/pay/bonus", "com.valtemex.melody.ui.bonus.BonusActivity"},
            {"/app/pay/point", "com.valtemex.melody.ui.bonus.PointActivity"},
            {"/app/h5", "com.valtemex.melody.ui.web.CommonWebActivity"},
            {"/app/common", "com.valtemex.melody.ui.common.CommonActivity"},
            {"/app/picture", "com.valtemex.melody.ui.web.pictureview.PictureWatcher"},
            {"/app/multi/picture", "com.valtemex.melody.ui.web.pictureview.MultiPictureWatcherActivity"},
            {"/app/token/h5", "com.valtemex.melody.payment.webView.DataWebViewActivity"},
            {"/app/token/h5_transparent", "com.valtemex.melody.payment.webView.TransparentDataWebViewActivity"},
    };

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        for (String[] route : ROUTES) {
            try {
                atlas.put(route[0], RouteMeta.build(RouteType.ACTIVITY, Class.forName(route[1]), route[0], "app", null, -1, Integer.MIN_VALUE));
            } catch (ClassNotFoundException e) {
                // left out of the build
            }
        }
    }
}
