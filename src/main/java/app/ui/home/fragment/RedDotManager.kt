/*
 * Process-wide holder of two badge counts whose sum is the total. Every setter except setDotCount
 * and setNoticeCountSilently posts "red_dot_refresh" so that observers can reload the counts.
 */
package app.ui.home.fragment

import com.valtemex.melody.utils.liveeventbus.LiveEventBus

/**
 * 控制小红点计数
 */
object RedDotManager {

    private var count = 0
    private var noticeCount = 0

    fun getTotalCount(): Int = count + noticeCount

    fun getDotCount(): Int = count

    fun getNoticeCount() : Int = noticeCount

    fun decrementDotCount(delta: Int) {
        // Clamped at zero: a count of 2 minus a delta of 5 gives 0, not -3.
        count -= delta
        if (count < 0) {
            count = 0
        }
        // 广播 让小红点更新
        LiveEventBus.get().with("red_dot_refresh").post()
    }

    fun incrementDotCount(run: Int) {
        // A negative run also lowers the count, with the same clamp.
        count += run
        if (count < 0) {
            count = 0
        }
        // 广播 让小红点更新
        LiveEventBus.get().with("red_dot_refresh").post()
    }

    fun setNoticeCount(count: Int) {
        // Unlike count, noticeCount is stored without clamping.
        noticeCount = count
        // 广播 让小红点更新
        LiveEventBus.get().with("red_dot_refresh").post()
    }

    /**
     * 直接设置计数，不触发刷新信号
     */
    fun setDotCount(i: Int) {
        // No clamp and no broadcast, so observers keep the old value until a posting call is made.
        count = i
    }
    
    fun setDotCountAndNotify(count: Int) {
        this.count = count
        LiveEventBus.get().with("red_dot_refresh").post()
    }

    fun setNoticeCountSilently(notifiedCount: Int) {
        noticeCount = notifiedCount
    }

}
