/*
 * Keeps one Base64 QR code string per share channel, and each get...Bitmap method decodes its own
 * field through toQrCodeBitmap.
 */
package com.valtemex.melody.api.restapi.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class QrCodeNewBean {

    public String momentsQrCode;
    public String qqQrCode;
    public String weiboQrCode;
    public String wxQrCode;

    public Bitmap getMomentsBitmap() {
        return toQrCodeBitmap(momentsQrCode);
    }

    public Bitmap getQQQrCodeBitmap() {
        return toQrCodeBitmap(qqQrCode);
    }

    public Bitmap getWeiboBitmap() {
        return toQrCodeBitmap(weiboQrCode);
    }

    public Bitmap getWxQrCodeBitmap() {
        return toQrCodeBitmap(wxQrCode);
    }

    /**
     * Turns Base64 text into bytes and then into a Bitmap, returning null if decoding throws or
     * the bytes are not a readable image.
     */
    public Bitmap toQrCodeBitmap(String base64) {
        try {
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
