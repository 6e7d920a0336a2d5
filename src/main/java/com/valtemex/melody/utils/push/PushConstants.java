/*
 * Holds fixed keys and IDs for the push services as static constants, plus a channel name read
 * from the installed package with Walle.
 */
package com.valtemex.melody.utils.push;

import com.valtemex.melody.MainApplication;

import com.meituan.android.walle.WalleChannelReader;

public class PushConstants {
    /**
     * Read once, when the class is first used, so MainApplication.getInstance() must already be
     * set by then; a package without channel info yields default_channel.
     */
    public static final String CHANNEL = WalleChannelReader.getChannel(MainApplication.getInstance(), "default_channel");
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_MESSAGE_SECRET";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_KEY";
    public static final String MEI_ZU_ID = "YOUR_MEIZU_ID";
    public static final String OPPO_KEY = "YOUR_OPPO_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";
    public static final String MI_KEY = "YOUR_MI_KEY";
    public static final String MI_ID = "YOUR_MI_ID";
}
