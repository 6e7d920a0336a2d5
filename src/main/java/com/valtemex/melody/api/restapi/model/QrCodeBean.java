/*
 * Holds QR code data for each share channel, once as a plain string field and once as a Base64
 * field. The get...Bitmap methods return the plain strings unchanged, while the to...Bitmap
 * methods decode the matching Base64 field into an Android Bitmap.
 */
package com.valtemex.melody.api.restapi.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class QrCodeBean {

    public String momentsQrCode;
    public String momentsQrCodeBase64;
    public String qqQrCode;
    public String qqQrCodeBase64;
    public String weiboQrCode;
    public String weiboQrCodeBase64;
    public String wxQrCode;
    public String wxQrCodeBase64;
    public String qrCodeBase64;

    public String getMomentsBitmap() {
        return momentsQrCode;
    }

    public String getQQQrCodeBitmap() {
        return qqQrCode;
    }

    public String getWeiboBitmap() {
        return weiboQrCode;
    }

    public String getWxQrCodeBitmap() {
        return wxQrCode;
    }

    /**
     * Decodes momentsQrCodeBase64 into bytes and then into a Bitmap. It returns null both when
     * decoding throws, as on malformed Base64, and when BitmapFactory cannot read the bytes as an
     * image.
     */
    public Bitmap toMomentBitmap() {
        try {
            byte[] decode = Base64.decode(momentsQrCodeBase64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Follows the same steps as toMomentBitmap but reads qqQrCodeBase64; the weibo and wx variants
     * below work the same way on their own fields.
     */
    public Bitmap toQQQrCodeBitmap() {
        try {
            byte[] decode = Base64.decode(qqQrCodeBase64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap toWeiboQrCodeBitmap() {
        try {
            byte[] decode = Base64.decode(weiboQrCodeBase64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap toWxQrCodeBitmap() {
        try {
            byte[] decode = Base64.decode(wxQrCodeBase64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
