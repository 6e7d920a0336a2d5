/*
 * Deletes one chat message through the view model, then removes it from the adapter, shows a
 * success toast and updates the recent-chat record on the IO dispatcher. A thrown failure other
 * than cancellation, or an unsuccessful result, ends in an error toast.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMsgCoroutine(private val bean: AiChatMsgAdapterBean, private val fragment: AiChatFragment) {
    suspend fun invokeSuspend() {
        // An exception from deleteSection is reported with an error toast.
        runCatching { fragment.aiViewModel.deleteSection(bean.id, 1, 0L) }
            .onFailure { if (it !is CancellationException) fragment.showErrorToast(it as? RequestException) }
            .getOrNull()?.let { result ->
            bean.richContentBody?.audios?.isEmpty()
            // The adapter removal comes before the recent-chat update, so that update finds the
            // newest remaining message rather than the deleted one.
            if (result.isSuccess()) {
                fragment.chatAdapter.remove(bean)
                fragment.showToast(R.string.delete_success)
                // withContext suspends until the database work ends.
                withContext(Dispatchers.IO) { RecentChatUpdateCoroutine(fragment, bean).invokeSuspend() }
            } else {
                fragment.showErrorToast(result.exception)
            }
        } ?: return
    }
}
