/*
 * List entry carrying a step title, tagged with the step view type.
 */
package app.ui.register.adapter

import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

class RegisterStepItem(val text: String) : MultiItemEntity(RegisterItemType.getStepType())
