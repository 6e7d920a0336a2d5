/*
 * Captures the whole scrollable content of a RecyclerView as one tall bitmap: it scrolls the list
 * back to the top, then down one viewport at a time, and draws each visible page into its own
 * slice bitmap. A scroll listener adds up the distance actually scrolled, which sizes both the
 * last partial slice and the final image. The slices are then stacked onto a canvas filled with a
 * background color, and the result is cached in mGeneratedBitmap.
 */
package com.valtemex.melody.utils.share

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.ui.base.BaseActivity
import kotlin.math.abs

class ShareUtil {
    companion object {

    
        fun shareImageToWx(activity: AppCompatActivity, bitmap: Bitmap?, doShareSuccess: () -> Unit = {}) {

        }

        fun shareImageToWxCircle(activity: AppCompatActivity, bitmap: Bitmap?, doShareSuccess: () -> Unit) {

        }

        fun shareWebToWxCircle(activity: AppCompatActivity, url: String, title: String, descprition: String, bitmap: Bitmap?, doShareSuccess: () -> Unit = {}) {

        }

        fun shareWebToWx(activity: AppCompatActivity, url: String, title: String, descprition: String, bitmap: Bitmap?, doShareSuccess: () -> Unit = {}) {

        }

        fun shareMiniProgramToWx(activity: AppCompatActivity, url: String, title: String, desc: String, bitmap: Bitmap?, id: Long, doShareSuccess: () -> Unit = {}) {

        }

        fun shareMiniProgramToWxCircle(activity: AppCompatActivity, url: String, title: String, desc: String, thumb: Bitmap, id: Long, doShareSuccess: () -> Unit = {}) {

        }

        fun shareWebToWxCircel(activity: BaseActivity, url: String, title: String, desc: String, bitmap: Bitmap?, doShareSuccess: () -> Unit = {}) {

        }


        fun shareWbTextAndImage(activity: AppCompatActivity, text: String, imageUrl: String?, doShareSuccess: () -> Unit = {}) {

        }

        fun shareImageToWb(activity: BaseActivity, bitmap: Bitmap?, doShareSuccess: () -> Unit = {}) {

        }

        fun shareWebToWb(activity: AppCompatActivity, url: String, title: String, descprition: String, bitmap: Bitmap?, doShareSuccess: () -> Unit = {}) {

        }

        fun sharePicToWxCircle(activity: BaseActivity, bitmap: Bitmap?, thumbnail: Bitmap?, doShareSuccess: () -> Unit = {}) {

        }

        /**
         * Cache for shotForBitmap. Once set, later calls return it whatever RecyclerView or color
         * they pass, until it is reassigned.
         */
        var mGeneratedBitmap: Bitmap? = null

        /**
         * Draws the current viewport into a bitmap shotHeight tall, keeping only the bottom
         * shotHeight pixels of the view.
         */
        private fun saveBitmapFromOnePageShot(
                recyclerView: RecyclerView,
                recyclerViewHeight: Int,
                shotHeight: Int,
                list: ArrayList<Bitmap>
        ) {
            // 创建对应大小的bitmap
            val bitmap = Bitmap.createBitmap(recyclerView.width, shotHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The offset is zero or negative. With a view 1000 tall and a shot 400 tall, it
            // translates by -600, so view rows 600–999 fill the bitmap.
            canvas.translate(0f, (shotHeight - recyclerViewHeight).toFloat())
            // 在canvas上进行draw
            recyclerView.draw(canvas)
            // 保存
            list.add(bitmap)
        }

        private fun shotForBitmap(recyclerView: RecyclerView, bgColor: Int): Bitmap? {
            // A cached image skips capturing entirely, so the list is not scrolled again.
            mGeneratedBitmap?.let {
                return mGeneratedBitmap
            }

            // 截取scrollY:即它已经滚动的距离
            var totalDy = 0
            // 重置view初始位置
            recyclerView.scrollBy(0, -Int.MAX_VALUE)
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 每次滚动都将移动的距离累加到totalDy中，用于记录RecyclerView的滑动距离
                    totalDy -= dy
                }
            }
            // 添加滑动事件监听
            recyclerView.addOnScrollListener(scrollListener)

            // 存储切图结果
            // 高度：列表原有的高度（滚动的top重置为0）
            val viewHeight: Int = recyclerView.height

            val list: ArrayList<Bitmap> = arrayListOf()

            // The finally block removes the listener even if drawing or bitmap allocation throws.
            try {
            // 自动滑动至RecyclerView底部
            do {
                // Each pass captures a full page and then scrolls one viewport. The last scroll
                // can move less than viewHeight, and the loop exits before capturing that final
                // position.
                saveBitmapFromOnePageShot(
                    recyclerView,
                    viewHeight,
                    viewHeight,
                    list
                )
                if (recyclerView.canScrollVertically(1)) {
                    recyclerView.scrollBy(0, viewHeight)
                }
            } while (recyclerView.canScrollVertically(1))

            // When nothing scrolled, the single page already holds everything. Otherwise,
            // finalHeight lies in 1..viewHeight: 2400 gives 400, while 2000 gives a full 1000.
            if (totalDy != 0) {
                // 保存最后一张切图（剩余的高度）
                val finalHeight: Int = (abs(totalDy) - 1) % viewHeight + 1
                // 把未绘制的bitmap进行绘制
                saveBitmapFromOnePageShot(
                    recyclerView,
                    viewHeight,
                    finalHeight, list
                )
            }

            } finally {
            // 注销滚动监听
            recyclerView.removeOnScrollListener(scrollListener)
            }

            // The height equals the sum of the slices. For a viewport of 1000 and totalDy of 2400,
            // that is three 1000-pixel pages plus the 400-pixel tail, 3400 in all.
            val bitmap =
                Bitmap.createBitmap(recyclerView.width, viewHeight + abs(totalDy), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The fill shows through any transparent parts of the slices.
            canvas.drawColor(bgColor)
            var activeHeight = 0f
            list.forEach {
                canvas.drawBitmap(it, 0f, activeHeight, null)
                activeHeight += it.height
                // Each slice is recycled once copied, so the list must not be reused afterwards.
                it.recycle()
            }

            mGeneratedBitmap = bitmap
            return bitmap
        }
    }
}
