// Stand-in for the Walle channel reader (not served by Maven Central): reads the channel that a
// packaging step wrote as JSON ({"channel": ...}) into the APK signing block under id 0x71777777.
package com.meituan.android.walle;

import android.content.Context;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        String apk = context.getApplicationInfo().sourceDir;
        String channel = apk == null ? null : readChannel(new File(apk));
        return channel == null ? defaultChannel : channel;
    }

    static String readChannel(File apk) {
        if (!apk.isFile()) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // the zip's end-of-central-directory record: at least 22 bytes, with a comment of up to 64 KiB
            for (long eocd = length - 22; eocd >= 0 && eocd >= length - 22 - 0xFFFF; eocd--) {
                file.seek(eocd);
                if (Integer.reverseBytes(file.readInt()) != 0x06054b50) continue;
                file.seek(eocd + 16);
                long centralDirectory = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
                if (centralDirectory < 32) return null;
                // the signing block ends just before the central directory: its size, then its magic
                file.seek(centralDirectory - 24);
                long blockSize = Long.reverseBytes(file.readLong());
                byte[] magic = new byte[16];
                file.readFully(magic);
                if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) return null;
                long pair = centralDirectory - blockSize;
                while (pair < centralDirectory - 24) {
                    file.seek(pair);
                    long pairLength = Long.reverseBytes(file.readLong());
                    int id = Integer.reverseBytes(file.readInt());
                    if (id == CHANNEL_BLOCK_ID) {
                        byte[] value = new byte[(int) (pairLength - 4)];
                        file.readFully(value);
                        String channel = new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel");
                        return channel.isEmpty() ? null : channel;
                    }
                    pair += 8 + pairLength;
                }
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
