/*
 * Derives display colours from bitmaps and from single ARGB colours, and reads and writes bitmaps.
 * getMainColor shrinks a bitmap to a quarter of each side, reads its pixels and averages them into
 * one opaque colour. The other colour methods split a colour with getRGB, then shift or scale its
 * channels and rebuild either an opaque colour or a top-to-bottom GradientDrawable. A luminance
 * helper decides whether genBackgroundByMainColor darkens or lightens. saveBitmap and
 * base64ToBitmap report failure with an empty path or null instead of throwing.
 */
package com.valtemex.melody.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.util.Log
import androidx.annotation.ColorInt
import com.valtemex.melody.MainApplication
import com.valtemex.melody.utils.extension.genColorWithAlpha
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BitmapUtil {

    companion object{

        private val useDarkerPlan = true

        /**
         * Writes the bitmap as quality-100 JPEG to savePath plus ".jpg", overwriting any earlier
         * file, so every call that uses the default path shares one cache file; returns the
         * absolute path, or an empty string when an IOException occurs.
         */
        fun saveBitmap(bitmap: Bitmap, savePath: String = MainApplication.peekInstance().cacheDir.absolutePath + File.separator + "cachePic"): String {
            val file = File(savePath + ".jpg")
            try {
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("BitmapUtil", "saveBitmap: 2return")
                return ""
            }
            Log.d("BitmapUtil", "saveBitmap: ${file.absolutePath}")
            return file.absolutePath
        }

        /**
         * Scaling both axes by 0.25 keeps a sixteenth of the pixels (400x400 becomes 100x100),
         * which keeps the averaging in getMainColor cheap; filtering blends neighbouring pixels
         * rather than dropping them.
         */
        private fun small(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.postScale(0.25f, 0.25f) //长和宽放大缩小的比例
            val resizeBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            return resizeBitmap
        }

        /**
         * Returns null when the text is not valid Base64, because the decoder throws and the catch
         * handles it, and also when the bytes are not a decodable image, because BitmapFactory
         * then returns null.
         */
        fun base64ToBitmap(qrCode: String): Bitmap? {
            return try {
                val decodeData = Base64.decode(qrCode, Base64.DEFAULT)
                val result = BitmapFactory.decodeByteArray(decodeData, 0, decodeData.size)
                result

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 获取图片色调加深的颜色
         */
        fun deepenMainColor(mainColor: Int): Int {

            var rgb = getRGB(mainColor)

            // Each channel is scaled and truncated, so (200, 200, 200) becomes (198, 156, 180),
            // which darkens the colour and shifts it toward red; alpha is dropped.
            val r = (rgb[0] * 0.99f).toInt()
            val g = (rgb[1] * 0.78f).toInt()
            val b = (rgb[2] * 0.90f).toInt()
            return Color.rgb(r, g, b)
        }


        /**
         * Lowers all channels by the same amount so that the smallest ends at 25 and the
         * differences between channels are kept: (200, 150, 100) loses 75 and becomes (125, 75,
         * 25). A colour whose smallest channel is already below 25 is returned unchanged, alpha
         * included; otherwise the result is opaque.
         */
        fun deepenMainColorDarker(mainColor: Int): Int {

            var rgb = getRGB(mainColor)

            var r = rgb[0]
            var g = rgb[1]
            var b = rgb[2]

            var minValue = min(r, min(g, b))

            minValue -= 25

            if (minValue < 0) {
                return mainColor
            }

            r -= minValue
            g -= minValue
            b -= minValue


            r = r and 0xff
            g = g and 0xff
            b = b and 0xff

            return (0xff shl 24) + (r shl 16) + (g shl 8) + b
        }


        /**
         * Uses the same shift as deepenMainColorDarker, but the smallest channel ends at 51, so
         * the result is lighter: (200, 150, 100) becomes (151, 101, 51).
         */
        fun deepenMainColorDarkerHalf(mainColor: Int): Int {

            var rgb = getRGB(mainColor)

            var r = rgb[0]
            var g = rgb[1]
            var b = rgb[2]

            var minValue = min(r, min(g, b))

            minValue -= 51

            if (minValue < 0) {
                return mainColor
            }

            r -= minValue
            g -= minValue
            b -= minValue

            r = r and 0xff
            g = g and 0xff
            b = b and 0xff

            return (0xff shl 24) + (r shl 16) + (g shl 8) + b
        }


        fun deepenMainColorNoWhite(mainColor: Int): Int {
            var rgb = getRGB(mainColor)

            var r = rgb[0] * 0.99f
            var g = rgb[1] * 0.78f
            var b = rgb[2] * 0.90f

            // Repeats subtract-20-then-scale until red and blue are both at most 200, so bright
            // colours do not come out near white. A channel that falls to zero or below is reset
            // to 20 before it is scaled. Green is not tested and only falls along with the others.
            // Each pass lowers red and blue, so the loop ends.
            while (r > 200 || b > 200) {
                r = r.minus(20).takeIf { it > 0 } ?: 20f
                g = g.minus(20).takeIf { it > 0 } ?: 20f
                b = b.minus(20).takeIf { it > 0 } ?: 20f

                r *= 0.99f
                g *= 0.78f
                b *= 0.90f
            }

            Log.i("TAG", "deepenMainColorNoWhite: r=$r,g=$g,b=$b")
            return Color.rgb(r.toInt(), g.toInt(), b.toInt())
        }

        /**
         * 获取图片色调加深的颜色(RGB通道对应值乘以不同的系数)
         */
        fun deepenMainColor(mainColor: Int, redPer: Float, greenPer: Float, bluePer: Float): Int {

            var rgb = getRGB(mainColor)

            val r = rgb[0] * redPer
            val g = rgb[1] * greenPer
            val b = rgb[2] * bluePer

            // A failure while building the colour yields 0 instead of an exception.
            return kotlin.runCatching {
                Color.rgb(r.toInt(), g.toInt(), b.toInt())
            }.getOrDefault(0)
        }

        /**
         * Returns darkness from 0 to 1, computed as one minus the luminance with weights
         * 0.299/0.587/0.114. White gives 0, black gives 1 and pure green gives about 0.41.
         * isLightColor treats any value under 0.5 as light.
         */
        private fun adjustJustColorDarker(color: Int): Double{
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val colorRate = (red* 0.299 + green * 0.587 + blue * 0.114) / 255
            return 1 - colorRate
        }

        fun isLightColor(color: Int): Boolean {
            return adjustJustColorDarker(color) < 0.5
        }

        fun genBackgroundByMainColor(mainColor: Int): Int{
            var rgb = getRGB(mainColor)

            var r = rgb[0]
            var g = rgb[1]
            var b = rgb[2]

            val darkRate = adjustJustColorDarker(mainColor)



            // A light colour is darkened by 51 to 127: the distance from 0.5 is clamped to
            // 0.2..0.5 and multiplied by 255, so white drops to 127 per channel. For a dark colour
            // the distance times 0.1 is at most 0.05, so the clamp always gives 0.2, and every
            // channel rises by 51, capped at 255.
            if (darkRate < 0.5){
                // 加深
                val value = min(0.5f, max(0.2f, abs(0.5f - darkRate).toFloat())) * 255
                r = max(0.0f, r - value).toInt()
                g = max(0.0f, g - value).toInt()
                b = max(0.0f, b - value).toInt()
            }else{
                // 加亮
                val value = min(0.5f, max(0.2f, abs(0.5f - darkRate).toFloat() * 0.1f)) * 255
                r = min(255f, r + value).toInt()
                g = min(255f, g + value).toInt()
                b = min(255f, b + value).toInt()
            }

            return Color.rgb(r, g, b)
        }

        fun genAppointmentStatusBarColor(mainColor: Int): Int{
            return deepenMainColorDarker(mainColor)
        }

        fun genAppointmentListColor(mainColor: Int): Int{
            var rgb = getRGB(mainColor)
            var r = rgb[0]
            var g = rgb[1]
            var b = rgb[2]

            var minValue = min(r, min(g, b))

            minValue -= 25

            // Rounding the shift down to a multiple of 4 leaves the smallest channel between 25
            // and 28. For example, (200, 150, 100) gives 75 / 4 = 18, a shift of 72, and the
            // result (128, 78, 28). A colour whose smallest channel is 25 or less comes back
            // opaque but otherwise unchanged.
            minValue = if (minValue > 0) minValue / 4 else 0

            r -= minValue * 4
            g -= minValue * 4
            b -= minValue * 4

            r = r and 0xff
            g = g and 0xff
            b = b and 0xff

            return (0xff shl 24) + (r shl 16) + (g shl 8) + b

        }

        fun genAppointmentBtnColor(mainColor: Int): Int{
            return deepenMainColorDarker(mainColor)
        }

        fun genAppointmentGradientColor(mainColor: Int): GradientDrawable{

            return genAppointmentGradientColorDarker(mainColor)
        }

        fun genAppointmentGradientColorDarker(mainColor: Int): GradientDrawable{

            val rgb = getRGB(mainColor)
            var r = rgb[0]
            var g = rgb[1]
            var b = rgb[2]

            // The gradient starts with the two genColorWithAlpha variants of mainColor (0.4 and
            // 0.5). It then has five opaque steps, each darker by the quarter shift computed
            // below. The last step equals the result of genAppointmentListColor for the same
            // colour.
            val colors = mutableListOf<Int>(genColorWithAlpha(mainColor, 0.4f), genColorWithAlpha(mainColor, 0.5f))

            var minValue = min(r, min(g, b))

            minValue -= 25

            minValue = if (minValue > 0) minValue / 4 else 0

            for (i in 0..4){

                val temp_r = r - i * minValue
                val temp_g = g - i * minValue
                val temp_b = b - i * minValue

                val tempColor = (0xff shl 24) + ((temp_r and 0xff) shl 16) + ((temp_g and 0xff) shl 8) + (temp_b and 0xff)
                colors.add(tempColor)
            }

            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.toIntArray())

            return gradientDrawable
        }

        fun genDetailGradientColor(mainColor: Int): GradientDrawable{

            val mainColorAlpha40 = genColorWithAlpha(mainColor, 0.4f)
            val mainColorAlpha50 = genColorWithAlpha(mainColor, 0.5f)

            // GradientDrawable spaces the eight stops evenly, so the change from the two
            // genColorWithAlpha variants to mainColor covers the top 2/7 of the height, and the
            // rest is solid mainColor.
            val colors = IntArray(8)
            colors.set(0, mainColorAlpha40)
            colors.set(1, mainColorAlpha50)
            colors.set(2, mainColor)
            colors.set(3, mainColor)
            colors.set(4, mainColor)
            colors.set(5, mainColor)
            colors.set(6, mainColor)
            colors.set(7, mainColor)

            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)

            return gradientDrawable
        }

        /**
         * 取平均值
         */
        fun getAverageColor(colors: IntArray ): Int {
            // The sums are Long so that a large pixel count does not overflow them. Alpha is
            // ignored and the result is always opaque. colors must not be empty, because each sum
            // is divided by its size.
            var averageRed = 0L
            var averageGreen = 0L
            var averageBlue = 0L
            colors.forEach {
                val r = (it and 0x00ff0000) shr 16
                val g = (it and 0x0000ff00) shr 8
                val b = it and 0x000000ff
                averageRed += r
                averageGreen += g
                averageBlue += b
            }

            averageRed /= colors.size
            averageGreen /= colors.size
            averageBlue /= colors.size


            averageRed = averageRed and 0xff
            averageGreen = averageGreen and 0xff
            averageBlue = averageBlue and 0xff

            return (0xff shl 24) + (averageRed.toInt() shl 16) + (averageGreen.toInt() shl 8) + averageBlue.toInt()
        }

        /**
         * 取主色调
         */
        fun getMainColor(bitmap: Bitmap?): Int {
            // A null bitmap, or any exception while scaling or reading pixels, gives 0.
            return kotlin.runCatching {
                bitmap ?: return 0
                val pixels = small(bitmap)
                val mainColor = getAverageColor(getPicturePixel(pixels))
                Log.i("TAG", "getMainColor:$mainColor")
                mainColor
            }.getOrDefault(0)
        }

        /**
         * 获取位图像素
         */
        fun getPicturePixel(bitmap: Bitmap): IntArray {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            // Fills a row-major ARGB array whose stride equals the width, so pixel (x, y) is at
            // index y * w + x.
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            return pixels
        }

        /**
         * 拆分出颜色的R、G、B三个通道的值
         */
        fun getRGB(@ColorInt rgbColor: Int): IntArray {
            // Kotlin's infix and and shr have the same precedence and group left to right, so each
            // line masks before it shifts; alpha is dropped. Every call logs the three values.
            var red = rgbColor and 0xFF0000 shr 16
            var green = rgbColor and 0x00FF00 shr 8
            var blue = rgbColor and 0x0000FF
            Log.i("TAG", "red:$red , green:$green , blue:$blue")
            return intArrayOf(red, green, blue)
        }

        fun handleMainColor(mainColor: Int): Int{
            var finColor = mainColor
            // Colour ints with alpha 0x80 or more are negative, so only non-zero colours with
            // alpha below 0x80 are rebuilt, and they come out fully opaque: 0x40FF0000 becomes
            // 0xFFFF0000. Negative values and 0 are returned unchanged.
            if (finColor > 0){
                val rgb = getRGB(finColor)
                finColor = Color.rgb(rgb[0], rgb[1], rgb[2])
            }
            return finColor
        }
    }

}
