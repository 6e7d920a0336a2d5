/*
 * A shared no-argument callback that does nothing when invoked.
 */
package ai.image.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
