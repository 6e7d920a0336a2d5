/*
 * Reads a streamed response body as a series of JSON objects and turns each into chat callbacks. A
 * code field starts the reply (0) or ends it with an error (non-zero). An id field marks the end
 * of a message. A type field sets the current message type, which later objects keep until another
 * type arrives. Text content is applied under type 1, and type 4 registers a pull request. Most
 * handlers run on Dispatchers.Main, and the body is closed on every path.
 */
package ai.viewmodel.coroutines

import com.common.util.type.TypeUtil
import com.google.gson.JsonObject
import com.google.gson.JsonStreamParser
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.utils.log.TrendLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.InputStreamReader

/**
 * 接收服务器AI数据流消息处理
 * @param body 流返回的body
 * @param msgBean 可更新消息体
 * @param callback 消息接收完成后进入
 */
suspend fun AiViewModel.receiveAiStreamMsg(
    body: ResponseBody,
    msgBean: AiChatMsgAdapterBean,
    callback: (AiChatCallbackHolder) -> Unit,
    contentBean: AiChatContentBean
) {
    // One holder is shared by every handler and by the final callback, so they all act on the same
    // instance.
    val callbackHolder = AiChatCallbackHolder()
    // 当前消息类型，默认为 1
    val flag = object {
        var value = 1
    }
    try {
        TrendLog.i("TAG", "receiveAiStreamMsg: getResponse")
        val source = body.byteStream()
        // JsonStreamParser reads back-to-back top-level JSON values; a value that is not an object
        // makes asJsonObject throw, which goes to the catch below.
        val reader = JsonStreamParser(InputStreamReader(source))
        // Set from the data.value of the code-0 object; it stays 0 if a type-4 object arrives
        // before any code-0 object.
        var cacheRequestId = 0L
        // Set only for a non-zero code, because receiveAiStreamMsgWithText has then handled the
        // end; this skips the completion calls after the loop.
        var isBreak = false
        while (reader.hasNext()) {
            val obj: JsonObject = reader.next().asJsonObject
            TrendLog.i("TAG", "receiveAiStreamMsg: $obj")
            val code = obj.get("code")
            if (code != null) {
                val codeVal = code.asInt
                if (codeVal == 0) {
                    receiveMsg.postValue(msgBean)
                    withContext(Dispatchers.Main) {
                        receiveAiStreamMsgEmpty(
                            callbackHolder,
                            callback,
                            msgBean,
                            contentBean,
                            codeVal
                        )
                    }
                    // A code-0 object must carry data.value as a number; if it is missing, the
                    // call throws and the error handler runs.
                    val value = obj.get("data").asJsonObject.get("value").asLong
                    withContext(Dispatchers.Main) {
                        receiveAiStreamMsgNotifyStart(callbackHolder, callback, value)
                    }
                    cacheRequestId = value
                    // The code-0 object is not checked for id, type or content.
                    continue
                } else {
                    isBreak = true
                    withContext(Dispatchers.Main) {
                        receiveAiStreamMsgWithText(
                            codeVal,
                            obj,
                            callbackHolder,
                            callback,
                            msgBean,
                            contentBean
                        )
                    }
                    // Any objects still in the stream are left unread.
                    break
                }
            }
            val mid = obj.get("id")
            if (mid != null) {
                val id = mid.asLong
                withContext(Dispatchers.Main) {
                    receiveAiStreamMsgNotifyEnd(callbackHolder, callback, id)
                }
            }
            val type = obj.get("type")
            if (type?.asInt != null) {
                val wtf = obj.get("type")?.asInt ?: 1
                flag.value = wtf
                withContext(Dispatchers.Main) {
                    // Called each time a type field appears, even when it repeats the current
                    // type.
                    StreamSuccessHandler(callbackHolder, callback, flag.value).run()
                }
            }
            // 类型 1 携带文本内容
            if (TypeUtil.isType(flag.value, 1)) {
                val content = obj.get("content")?.asString
                if (content != null) {
                    withContext(Dispatchers.Main) {
                        StreamTextUpdate(this@receiveAiStreamMsg, content).run()
                    }
                }
            }
            // Checked on every object after the type-1 check, not instead of it, using the type
            // kept from earlier objects.
            if (TypeUtil.isType(flag.value, 4)) {
                // Without a current user this returns at once, skipping the final callback; body is
                // still closed.
                val user = user ?: return
                // Uses the request id from the most recent code-0 object.
                addPullRequest(cacheRequestId, user.userId)
            }
        }
        // For example, with code 0, then content objects, then an id, the stream ends normally, so
        // callback and finishCallback run once each.
        if (!isBreak) {
            // Unlike the other handlers, these two run on the caller's context, not in
            // withContext(Dispatchers.Main).
            callback.invoke(callbackHolder)
            callbackHolder.finishCallback.invoke()
        }
    } catch (e: Throwable) {
        (e as java.lang.Throwable).printStackTrace()
        // Receives failures from parsing, missing fields or handlers, whether they happen before
        // or after any callbacks have run.
        withContext(Dispatchers.Main) {
            StreamErrorHandler(callbackHolder, callback, e).run()
        }
    } finally {
        // Reached after success, a caught error or the early return above.
        body.close()
    }
}
