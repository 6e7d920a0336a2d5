/*
 * Each of i, d and e prints the message to logcat at its level, then passes a timestamped line to
 * write. write appends that line to the log file on a background executor. The executor has a
 * single thread, so lines reach the file in the order they were queued.
 */
package com.valtemex.melody.utils.log;

import android.util.Log;

import com.valtemex.melody.MainApplication;
import com.valtemex.melody.utils.FileUtil;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's log: each line goes to logcat and, off the calling thread, to the log file that
 * LogRecorder zips for upload.
 */
public class TrendLog {

    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    private static void write(String level, String tag, String msg) {
        // Until the application context is set, messages reach logcat only.
        if (MainApplication.context == null) return;
        // The time is taken on the calling thread, so it records when the call was made, not when
        // the queued write runs. A new formatter is built per call rather than shared.
        String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + level + "/" + tag + ": " + msg + "\n";
        writer.execute(() -> {
            String path = FileUtil.INSTANCE.initializeLogFile(MainApplication.context);
            if (path.isEmpty()) return;
            // Append mode keeps earlier lines, and the file is opened and closed for each line. If
            // the write throws, that line is dropped.
            try (FileWriter out = new FileWriter(path, true)) {
                out.write(line);
            } catch (Exception ignored) {
            }
        });
    }
}
