/*
 * A stateless singleton whose invoke does nothing, usable wherever a no-argument callback is
 * required.
 */
package ai.viewmodel.coroutines

/**
 * 空动作 action
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
