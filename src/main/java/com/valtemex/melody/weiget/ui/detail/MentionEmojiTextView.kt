/*
 * An emoji-capable text view that turns parts of the text it already holds into clickable spans:
 * "@nickname" mentions open a user page and web addresses open through CommonUtil.openUrl. Each
 * public span method reads the current text, finds character ranges (mentions by sequential
 * substring search, URLs by regex), records each range in a span object, then replaces the text
 * with a SpannableStringBuilder carrying those spans. Text must therefore be set before these
 * methods are called, and the range offsets are valid only for that text.
 */
package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import com.vanniktech.emoji.EmojiTextView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.requestbody.MentionUser
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.CustomLinkMovementMethod
import com.valtemex.melody.utils.router.Routers
import java.util.regex.Pattern

class MentionEmojiTextView : EmojiTextView {
    private val mentionPrefix = "@"
    /**
     * Read by every UserMentionSpan each time it draws, so a change made through setMentionColor
     * shows on the next redraw; the setter itself does not invalidate.
     */
    private var mentionColor = context.resources.getColor(R.color.purple_a366ff)
    private val urlRegex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#\$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#\$%^&*+?:_/=<>]*)?)"
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // ClickableSpan.onClick is only reached through a link movement method; the view-level
        // flags are cleared so the view itself does not take focus or click state.
        movementMethod = CustomLinkMovementMethod
        isFocusable = false
        isClickable = false
        isLongClickable = false
    }

    /**
     * Holds the user's id and the range it was found at; tapping routes to that user's page, and
     * drawing uses mentionColor without an underline.
     */
    inner class UserMentionSpan(val userId: Long, val start: Int, val end: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            Routers.toMatureUserActivity(context, userId)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = mentionColor
            ds.isUnderlineText = false
        }
    }

    inner class UrlSpan(val url: String, val start: Int, val end: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            val fullUrl = if (url.startsWith("www")) {
                "https://$url"
            } else {
                url
            }

            CommonUtil.openUrl(context, fullUrl, "")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.pink_f6a7d7)
            ds.isUnderlineText = false
        }
    }

    /**
     * URL spans are attached before mention spans; with SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at
     * either edge of a range is not covered by its span.
     */
    private fun applySpans(mentionSpans: ArrayList<UserMentionSpan>, urlSpans: ArrayList<UrlSpan>) {
        val spannable = SpannableStringBuilder(text)

        // 首先应用URL span
        urlSpans.forEach { urlSpan ->
            spannable.setSpan(urlSpan, urlSpan.start, urlSpan.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 然后应用@用户 span
        mentionSpans.forEach { mentionSpan ->
            spannable.setSpan(mentionSpan, mentionSpan.start, mentionSpan.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        text = spannable
    }

    private fun setSpans(mentionSpans: ArrayList<UserMentionSpan>) {
        val spannable = SpannableStringBuilder(text)
        mentionSpans.forEach { span ->
            spannable.setSpan(span, span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannable
    }

    /**
     * Only URLs are linked here; matches are collected left to right without overlapping, and
     * empty or null text leaves the view unchanged.
     */
    fun linkifyUrls() {
        if (text.isNullOrEmpty()) return

        val urlSpans = ArrayList<UrlSpan>()
        val pattern = Pattern.compile(urlRegex)
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            val url = matcher.group()
            val start = matcher.start()
            val end = matcher.end()
            urlSpans.add(UrlSpan(url, start, end))
        }

        val spannable = SpannableStringBuilder(text)
        urlSpans.forEach { urlSpan ->
            spannable.setSpan(urlSpan, urlSpan.start, urlSpan.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannable
    }

    fun setMentionColor(color: Int) {
        mentionColor = color
    }

    fun setMentionUsers(mentionUsers: List<MentionUser>?) {
        if (mentionUsers.isNullOrEmpty() || text.isNullOrEmpty()) {
            return
        }

        val mentionSpans = ArrayList<UserMentionSpan>()
        var currentIndex = 0

        mentionUsers.forEach { user ->
            val mentionText = "$mentionPrefix${user.nickName}"
            val index = text.findAnyOf(listOf(mentionText), currentIndex)

            if (index != null) {
                val startIndex = index.first
                val endIndex = startIndex + mentionText.length
                currentIndex = endIndex

                mentionSpans.add(UserMentionSpan(user.id, startIndex, endIndex))
            }
        }

        setSpans(mentionSpans)
    }

    /**
     * Same mention search as setMentionUsers, but a null or empty user list still lets URLs be
     * linked, and both span kinds are applied in one rebuild of the text.
     */
    fun setMentionUsersAndMoreClickSpans(mentionUsers: List<MentionUser>?) {
        if (text.isNullOrEmpty()) {
            return
        }

        val mentionSpans = ArrayList<UserMentionSpan>()
        var currentIndex = 0
        if (!mentionUsers.isNullOrEmpty()) {
            mentionUsers.forEach { user ->
                val mentionText = "$mentionPrefix${user.nickName}"
                val index = text.findAnyOf(listOf(mentionText), currentIndex)

                if (index != null) {
                    val startIndex = index.first
                    val endIndex = startIndex + mentionText.length
                    currentIndex = endIndex
                    mentionSpans.add(UserMentionSpan(user.id, startIndex, endIndex))
                }
            }
        }

        // 处理链接
        val urlSpans = ArrayList<UrlSpan>()
        val pattern = Pattern.compile(urlRegex)
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            val start = matcher.start()
            val end = matcher.end()
            urlSpans.add(UrlSpan(url, start, end))
        }
        applySpans(mentionSpans, urlSpans)
    }


    /**
     * Maps view ids to views found by findViewById; only non-null results are stored, so a missing
     * id is looked up again on each call, and clearViewCache must be called if children are
     * replaced or stale views are returned.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
