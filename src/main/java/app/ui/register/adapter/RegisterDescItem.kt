/*
 * List entry carrying description text, tagged with the description view type.
 */
package app.ui.register.adapter

import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

class RegisterDescItem(val text: String) : MultiItemEntity(RegisterItemType.getDescType())
