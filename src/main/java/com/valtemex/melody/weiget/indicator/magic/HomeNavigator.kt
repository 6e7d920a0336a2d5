package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The navigator of the home and category tab rows: titles from its adapter, the adapter's
 * indicator under the selected one.
 */
class HomeNavigator(context: Context?) : CommonNavigator(context)
