/*
 * Static helpers used across the app: audio output detection, clipboard, dialing-code lookup,
 * parsing of shared music links and titles, URL extraction, simple phone and country checks, and
 * launching mail, the dialer and in-app web pages. The link helpers work as a chain:
 * isNetEaseMusic tests a shared text, getUrlFromString pulls the URLs out, and getNetEaseMusicId
 * and getNetEaseMusicTitle extract the id and the title between 《 and 》. Every launcher goes
 * through activityStartActivity or contextStartActivity, which log the call and return early on a
 * null intent.
 */
package com.valtemex.melody.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;

import com.safedk.android.utils.Logger;
import com.valtemex.melody.MainApplication;
import com.valtemex.melody.R;
import com.valtemex.melody.ui.web.CommonWebActivity;
import com.valtemex.melody.ui.web.CommonWebParams;

import app.codes.ExtraKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    public static String netEaseMusicUrl = "music.163.com";

    /**
     * On API 23 and later the list of output devices decides; older versions use the AudioManager
     * flags. Bluetooth outputs count too, so true means any headset or headphone route.
     */
    public static boolean checkIsWired() {
        AudioManager localAudioManager = (AudioManager) MainApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (AudioDeviceInfo audioDeviceInfo : localAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                int type = audioDeviceInfo.getType();
                if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }
            }
            return false;
        }

        return localAudioManager.isWiredHeadsetOn() || localAudioManager.isBluetoothScoOn() || localAudioManager.isBluetoothA2dpOn();
    }


    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("with", text);
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * Each CountryCodes entry is split as "code,country", so every entry needs a comma. The first
     * entry whose second field equals the default locale's country supplies the result; for
     * example, "86,CN" gives "86" when the locale country is CN. No match gives an empty string.
     */
    public static String getCountryZipCode(Context context) {
        String CountryID;
        String CountryZipCode;

        CountryID = Locale.getDefault().getCountry();
        String[] rl = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < rl.length; i++) {
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(CountryID.trim())) {
                CountryZipCode = g[0];
                return CountryZipCode;
            }
        }
        CountryZipCode = "";
        return CountryZipCode;
    }

    /**
     * 从网易云音乐分享链接中取出歌曲id
     *
     * @param text 分享链接
     * @return 歌曲id，取不到时为null
     */
    public static String getNetEaseMusicId(String text) {
        try {
            Uri uri = Uri.parse(text);
            String id = uri.getQueryParameter("id");
            if (id != null && !id.equals("")) {
                return id;
            }

            // Otherwise the path segment right after a "song" segment is the id, so /song/456
            // gives 456; with no such segment the method ends at null.
            List<String> segments = uri.getPathSegments();
            boolean nextIsId = false;
            for (String segment : segments) {
                if (nextIsId) {
                    return segment;
                }
                if (segment.equals("song")) {
                    nextIsId = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getNetEaseMusicTitle(String text) {
        try {
            // Uses the first 《 and the last 》, so nested titles stay whole. If either mark is
            // missing, "" is returned.
            int start = text.indexOf("《");
            int end = text.lastIndexOf("》");
            if (start < 0) {
                return "";
            }
            // Because the first 《 is paired with the last 》, the text "《A《B》》x" gives start 0 and
            // end 5 and returns "A《B》"; if 》 comes before 《, substring throws and the catch
            // returns "".
            return text.substring(start + 1, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the name of the running process whose pid matches, or null when the list is null or
     * no process matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static List<String> getUrlFromString(String string) {
        // Matches http, https, ftp and file URLs; the last character cannot be punctuation such as
        // . , ; : ! or ?, so a trailing full stop is left out of the match.
        String regex = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(string);
        List<String> s = new ArrayList<>();
        while (matcher.find()) {
            s.add(matcher.group());
        }
        return s;
    }

    /**
     * A null or empty code counts as the +86 case; any other value has to equal "+86" exactly.
     */
    public static boolean isChinese(String countryCode) {
        String code = "+86";
        if (countryCode == null) {
            return true;
        }
        if (countryCode.isEmpty()) {
            return true;
        }
        return countryCode.equals(code);
    }

    /**
     * Only the length is checked: any string longer than four characters passes, and a null
     * argument throws.
     */
    public static boolean isMobileNO(String mobiles) {

        if (mobiles.length() > 4) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNetEaseMusic(String text) {
        // Both conditions have to hold: the host text must appear, and getUrlFromString must find
        // at least one URL.
        return text.contains(netEaseMusicUrl) && getUrlFromString(text).size() > 0;
    }

    /**
     * Prints the title parsed from a sample share text to standard output.
     */
    public static void main(String[] args) {
        String s = getNetEaseMusicTitle("分享卢冠廷/莫文蔚的单曲《一生所爱 (电影《大话西游》插曲)》https://y.music.163.com/m/song?id=25707139&uct=KP35fWlaTdfzfCEVV7mK1w%3D%3D&app_version=8.7.46 (@网易云音乐)");
        System.out.println("s = " + s);
    }

    public static void openEmail(Activity activity, String emailAddress) {
        try {
            // SENDTO with a bare mailto: URI offers only mail handlers; the address goes in
            // EXTRA_EMAIL and the subject is the app name plus the feedback string. Any exception
            // is printed and swallowed.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback));
            activityStartActivity(activity, Intent.createChooser(intent, "发送邮件"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPhoneCall(Activity activity, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        activityStartActivity(activity, intent);
    }

    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        CommonWebParams params = new CommonWebParams(url, title);
        intent.putExtra(ExtraKeys.getDataKey(), params);
        // NEW_TASK lets a context that is not an Activity start the web screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contextStartActivity(context, intent);
    }

    /**
     * 打开网页，可选择是否附带token
     *
     * @param isWithToken 是否附带token
     */
    public static void openUrl(Context context, String url, String title, boolean isWithToken) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        CommonWebParams params = new CommonWebParams(url, title);
        intent.putExtra(ExtraKeys.getDataKey(), params);
        // The token choice travels as its own boolean extra, alongside the params.
        intent.putExtra(ExtraKeys.getHasTokenKey(), isWithToken);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contextStartActivity(context, intent);
    }
    public static void activityStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
    public static void contextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
