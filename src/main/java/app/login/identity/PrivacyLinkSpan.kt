/*
 * Makes a clickable text link that opens url with title through CommonUtil.openUrl, reports the
 * click to Sensors Data, and draws in the main_tint color without an underline.
 */
package app.login.identity

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.utils.CommonUtil
import java.lang.ref.WeakReference

/**
 * The context is held weakly, so once it has been collected the click passes null to openUrl.
 */
class PrivacyLinkSpan(private val weakContext: WeakReference<Context>, val url: String, val title: String) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        CommonUtil.openUrl(weakContext.get(), url, title)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The color is resolved from the application instance rather than weakContext, so drawing
        // does not depend on the held context still being alive.
        ds.color = ContextCompat.getColor(MainApplication.instance, R.color.main_tint)
        ds.isUnderlineText = false
    }
}
