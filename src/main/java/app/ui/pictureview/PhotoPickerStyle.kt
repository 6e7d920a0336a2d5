/*
 * Supplies the photo picker's image engine as one shared instance that is built lazily; each photo
 * load hands the uri to Glide, tied to the given context.
 */
package app.ui.pictureview

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * How the photo picker draws its pictures: through Glide.
 */
class PhotoPickerStyle private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    companion object {
        /**
         * The instance is built on the first getInstance call, and by lazy synchronizes that first
         * build by default.
         */
        private val shared by lazy { PhotoPickerStyle() }

        @JvmStatic
        fun getInstance(): PhotoPickerStyle = shared
    }
}
