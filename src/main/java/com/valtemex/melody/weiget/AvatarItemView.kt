/*
 * Frame layout that inflates item_home_avatar into itself when constructed.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.widget.FrameLayout
import com.valtemex.melody.R

class AvatarItemView:FrameLayout{

    constructor(context: Context): super(context){
        inflate(context, R.layout.item_home_avatar, this)
    }
}
