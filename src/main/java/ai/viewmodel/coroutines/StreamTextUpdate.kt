/*
 * Replaces the view model's status text with the given string when run.
 */
package ai.viewmodel.coroutines

class StreamTextUpdate(
    private val viewModel: AiViewModel,
    private val text: String,
) {
    fun run() {
        viewModel.statusText.value = this.text
    }
}
