/*
 * Holds the two view-type ids that the register step adapter maps to layouts.
 */
package app.ui.register.adapter

object RegisterItemType {
    private const val STEP_TYPE = 1
    private const val DESC_TYPE = 2

    fun getStepType() = STEP_TYPE

    fun getDescType() = DESC_TYPE
}
