/*
 * Stores a received id on the view model's current receiveMsg value, if one exists.
 */
package ai.image.ui


class BeanIdSetter(private val fragment: AiChatFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.aiViewModel.receiveMsg.value?.id = id
    }
}
