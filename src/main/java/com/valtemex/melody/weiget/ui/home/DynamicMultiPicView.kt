/*
 * Shows one to four post images inside an inflated layout and sizes them to fit a given width.
 * layoutPictures is the entry point. It picks the visible container through setLayoutForCount,
 * binds tap handlers, loads each URL and sets each image's layout params. It then returns the
 * height the pictures will take. Views are looked up through getCachedView, which stores
 * findViewById results in viewCache, and clearViewCache forces fresh lookups. A tap goes through
 * the companion's openPictureWatcher to the private openPicturePreview, which opens the picture
 * viewer on the tapped index.
 */
package com.valtemex.melody.weiget.ui.home

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.valtemex.melody.utils.DensityUtil
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.ui.web.pictureview.PictureWatchList
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.router.Routers

class DynamicMultiPicView : FrameLayout {


    /**
     * Drops every stored view, so the next getCachedView call searches the view hierarchy again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Each constructor adds the same inflated layout as the only child. viewCache and the size
     * fields are already initialized when this body runs, because property initializers run before
     * a secondary constructor's body.
     */
    constructor(context: Context) : super(context) {
        addView(inflate(context, R.layout.layout_dynamic_multi_pic_vie, null))
    }

    /**
     * Returns the stored view, or finds it and stores it. A missing id returns null and is not
     * stored, so it is searched for again on every call.
     */
    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    val viewCache = mutableMapOf<Int, View>()


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(inflate(context, R.layout.layout_dynamic_multi_pic_vie, null))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(inflate(context, R.layout.layout_dynamic_multi_pic_vie, null))
    }


    /**
     * Converted from dp once at construction: 4dp between cells, a 164dp square for a single image
     * with unknown dimensions, and 200dp as the cap on a single image's height.
     */
    private val gridSpacing = DensityUtil.dpToPx(4)
    private val defaultImageSize = DensityUtil.dpToPx(164)
    private val maxImageSize = DensityUtil.dpToPx(200)

    /**
     * 根据图片数量动态调整布局
     */
    private fun setLayoutForCount(count: Int) {
        // Only counts 1 to 4 change visibility. Any other count leaves the containers as an
        // earlier call set them.
        when (count) {
            1 -> {
                (getCachedView(R.id.iv_1) as ShapeableImageView).visibility = View.VISIBLE
                (getCachedView(R.id.ll_2) as LinearLayout).visibility = View.GONE
                (getCachedView(R.id.ll_3) as LinearLayout).visibility = View.GONE
            }

            // Two images use the top row of the two-row container, with the bottom row hidden.
            2 -> {
                (getCachedView(R.id.iv_1) as ShapeableImageView).visibility = View.GONE
                (getCachedView(R.id.ll_2) as LinearLayout).visibility = View.VISIBLE
                (getCachedView(R.id.ll_3) as LinearLayout).visibility = View.GONE
                (getCachedView(R.id.ll_2_top) as LinearLayout).visibility = View.VISIBLE
                (getCachedView(R.id.ll_2_bottom) as LinearLayout).visibility = View.GONE
            }

            3 -> {
                (getCachedView(R.id.iv_1) as ShapeableImageView).visibility = View.GONE
                (getCachedView(R.id.ll_2) as LinearLayout).visibility = View.GONE
                (getCachedView(R.id.ll_3) as LinearLayout).visibility = View.VISIBLE
            }

            // Four images reuse the container used for two, with both rows shown.
            4 -> {
                (getCachedView(R.id.iv_1) as ShapeableImageView).visibility = View.GONE
                (getCachedView(R.id.ll_2) as LinearLayout).visibility = View.VISIBLE
                (getCachedView(R.id.ll_3) as LinearLayout).visibility = View.GONE
                (getCachedView(R.id.ll_2_top) as LinearLayout).visibility = View.VISIBLE
                (getCachedView(R.id.ll_2_bottom) as LinearLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sizes iv_1 to the image's aspect ratio and returns the resulting height in px.
     */
    private fun calcSingleImageHeight(width: Int, mediaBean: SendPostMessageBody.MediaBean): Int {
        val imageHeight = if (mediaBean.width != 0 && mediaBean.height != 0) {
            val iv1 = (getCachedView(R.id.iv_1) as ShapeableImageView)
            iv1?.scaleType = ImageView.ScaleType.FIT_XY
            // This is the height that keeps the aspect ratio at full width. For width 600 and a
            // 1000x2000 image it is 2000*600/1000 = 1200.
            val imageHeight = (mediaBean.height * width).toFloat() / mediaBean.width
            // A too-tall image gets its height capped and its width shrunk to keep the ratio. With
            // a 600px cap, the example above becomes 1000/2000*600 = 300 wide by 600 high, and 600
            // is returned.
            if (imageHeight > maxImageSize) {
                iv1?.layoutParams?.width = (mediaBean.width.toFloat() / mediaBean.height * maxImageSize).toInt()
                iv1?.layoutParams?.height = maxImageSize
                maxImageSize.toFloat()
            } else {
                iv1?.layoutParams?.width = width
                iv1?.layoutParams?.height = imageHeight.toInt()
                imageHeight
            }
        } else {
            // If either dimension is 0, the image gets a fixed square with center crop. This
            // branch returns early, so the log below is skipped.
            val iv1 = (getCachedView(R.id.iv_1) as ShapeableImageView)
            iv1.layoutParams?.width = defaultImageSize
            iv1.layoutParams?.height = defaultImageSize
            iv1.scaleType = ImageView.ScaleType.CENTER_CROP
            return defaultImageSize
        }
        Log.i("TAG", "计算单图高度：$imageHeight")
        return imageHeight.toInt()
    }

    companion object {

        /**
         * The companion can reach the private openPicturePreview and simply delegates to it. The
         * click lambdas call this method.
         */
        fun openPictureWatcher(
            view: DynamicMultiPicView,
            context: Context,
            data: List<SendPostMessageBody.MediaBean>,
            currentPosition: Int
        ) {
            view.openPicturePreview(context, data, currentPosition)
        }


        private fun loadFirstImage(
            thisView: DynamicMultiPicView,
            bubbleList: List<SendPostMessageBody.MediaBean>
        ) {
            // This runs later from a posted runnable, outside layoutPictures' own runCatching. Any
            // failure here, such as an empty list or a view of another type, is printed instead of
            // thrown.
            runCatching {
                (thisView.getCachedView(R.id.iv_1) as ShapeableImageView?)?.loadImage(bubbleList[0].url)
            }.onFailure {
                (it as java.lang.Throwable).printStackTrace()
            }

        }

    }

    /**
     * 为 ImageView 绑定点击事件
     */
    private fun bindClickListeners(bubbleList: List<SendPostMessageBody.MediaBean>) {
        (getCachedView(R.id.iv_1) as ShapeableImageView).setOnSingleClickListener {
            // All eight cells are bound on every call, including ones hidden for the current
            // count. Each cell passes a fixed list index, and an index past the list end is
            // rejected by openPicturePreview.
            openPictureWatcher(this, context, bubbleList, 0)
        }
        (getCachedView(R.id.iv_2_1) as ShapeableImageView).setOnSingleClickListener {
            openPictureWatcher(this, context, bubbleList, 0)
        }
        (getCachedView(R.id.iv_2_2) as ShapeableImageView).setOnSingleClickListener {
            openPictureWatcher(this, context, bubbleList, 1)
        }
        (getCachedView(R.id.iv_2_3) as ShapeableImageView).setOnSingleClickListener {
            openPictureWatcher(this, context, bubbleList, 2)
        }
        (getCachedView(R.id.iv_2_4) as ShapeableImageView).setOnSingleClickListener {
            openPictureWatcher(this, context, bubbleList, 3)
        }
        (getCachedView(R.id.iv_3_1) as ShapeableImageView).setOnSingleClickListener {
            openPictureWatcher(this, context, bubbleList, 0)
        }
        (getCachedView(R.id.iv_3_2) as ShapeableImageView).setOnSingleClickListener {
            openPictureWatcher(this, context, bubbleList, 1)
        }
        (getCachedView(R.id.iv_3_3) as ShapeableImageView).setOnSingleClickListener {
            openPictureWatcher(this, context, bubbleList, 2)
        }
    }

    /**
     * 打开图片查看器
     */
    private fun openPicturePreview(
        context: Context,
        bubbleList: List<SendPostMessageBody.MediaBean>,
        currentPosition: Int
    ) {
        // An index outside bubbleList opens nothing.
        if (currentPosition < 0 || currentPosition >= bubbleList.size) {
            return
        }

        // Only non-empty URLs are passed to the viewer, so pictureList can be shorter than
        // bubbleList.
        val pictureList = ArrayList<String>()
        bubbleList.forEach {
            if (!it.url.isNullOrEmpty()) {
                pictureList.add(it.url!!)
            }
        }
        if (currentPosition > pictureList.size) {
            return
        }
        // The context must be an Activity, or the cast throws ClassCastException.
        Routers.toPicturesWatcher(
            context as Activity,
            PictureWatchList(pictureList),
            currentPosition
        )
    }

    /**
     * 主要布局方法
     * @return 返回当前ImageView的高度
     */
    fun layoutPictures(width: Int, bubbleList: List<SendPostMessageBody.MediaBean>?): Int {
        // runCatching is inline, so the returns inside it leave layoutPictures directly. Anything
        // thrown, such as a layout view of another type or a missing id hitting the casts, is
        // printed and yields 0 through getOrElse.
        runCatching {
            // A null or empty list gives height 0 and changes no views.
            if ((bubbleList == null) || bubbleList.isEmpty()) {
                return 0
            }
            // Without iv_1 the expected layout is not present, so nothing is bound or sized.
            if (getCachedView(R.id.iv_1) == null) {
                return 0
            }


            // 配置布局结构
            setLayoutForCount(bubbleList.size)

            // 绑定点击事件
            bindClickListeners(bubbleList)
            // 根据图片数量调整大小和间距
            return when (bubbleList.size) {
                // The load is posted, so it runs on a later message. By then calcSingleImageHeight
                // below has already set iv_1's size and scale type.
                1 -> {
                    getCachedView(R.id.iv_1)?.post {
                        loadFirstImage(this, bubbleList)
                    }
                    calcSingleImageHeight(width, bubbleList[0])
                }

                // Two square cells sit side by side. With width 1000 and 12px spacing, each is
                // (1000 - 12) / 2 = 494, which is also returned as the height.
                2 -> {
                    (getCachedView(R.id.iv_2_1) as ShapeableImageView).loadImage(bubbleList[0].url)
                    (getCachedView(R.id.iv_2_2) as ShapeableImageView).loadImage(bubbleList[1].url)
                    (getCachedView(R.id.iv_2_1) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_1) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_2) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_2) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing) / 2
                    (width - gridSpacing) / 2
                }

                // Three square cells sit in one row. With the same numbers, each is (1000 - 24) /
                // 3 = 325, also the returned height, and integer division drops the remainder.
                3 -> {
                    (getCachedView(R.id.iv_3_1) as ShapeableImageView).loadImage(bubbleList[0].url)
                    (getCachedView(R.id.iv_3_2) as ShapeableImageView).loadImage(bubbleList[1].url)
                    (getCachedView(R.id.iv_3_3) as ShapeableImageView).loadImage(bubbleList[2].url)

                    (getCachedView(R.id.iv_3_1) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing * 2) / 3
                    (getCachedView(R.id.iv_3_1) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing * 2) / 3
                    (getCachedView(R.id.iv_3_2) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing * 2) / 3
                    (getCachedView(R.id.iv_3_2) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing * 2) / 3
                    (getCachedView(R.id.iv_3_3) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing * 2) / 3
                    (getCachedView(R.id.iv_3_3) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing * 2) / 3
                    (width - gridSpacing * 2) / 3
                }

                // Uses the same cell size as two images, spread over two rows.
                4 -> {
                    (getCachedView(R.id.iv_2_1) as ShapeableImageView).loadImage(bubbleList[0].url)
                    (getCachedView(R.id.iv_2_2) as ShapeableImageView).loadImage(bubbleList[1].url)
                    (getCachedView(R.id.iv_2_3) as ShapeableImageView).loadImage(bubbleList[2].url)
                    (getCachedView(R.id.iv_2_4) as ShapeableImageView).loadImage(bubbleList[3].url)

                    (getCachedView(R.id.iv_2_1) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_1) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_2) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_2) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_3) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_3) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_4) as ShapeableImageView).layoutParams?.width =
                        (width - gridSpacing) / 2
                    (getCachedView(R.id.iv_2_4) as ShapeableImageView).layoutParams?.height =
                        (width - gridSpacing) / 2
                    // two rows of two: the grid is as tall as it is wide
                    width
                }
                else -> {
                    // More than four images give height 0, and setLayoutForCount left the
                    // containers unchanged.
                    0
                }
            }
        }.getOrElse {
            (it as java.lang.Throwable).printStackTrace()
            // A failure anywhere above reports height 0, the same as empty input.
            return 0
        }
    }
}
