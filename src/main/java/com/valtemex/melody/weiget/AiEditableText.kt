/*
 * An EditText whose text can be selected but not changed while canEdit is true. Turning canEdit on
 * selects all the text, snapshots it in saveText and registers the view as its own TextWatcher.
 * Turning it off drops focus and unregisters. onSelectionChanged ends edit mode when the selection
 * collapses. onTextChanged overrides TextView's hook and, having the same signature, also serves
 * as the TextWatcher callback, restoring the snapshot on any change.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

class AiEditableText:EditText, TextWatcher {

    constructor(context: Context):super(context)

    constructor(context: Context, attributeSet: AttributeSet?):super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int):super(context, attributeSet, defStyle)

    var canEdit = false
        set(value) {
            field = value
            if(value){
                // Set before requestFocus so onSelectionChanged, which clears focus when
                // inSelectMode is false, doesn't undo the focus being requested.
                inSelectMode = true
                requestFocus()
                setSelection(0, text.length)
                saveText()
            }else{
                inSelectMode = false
                clearFocus()
                removeTextChangedListener(this)
            }
        }

    var inSelectMode = false
    /**
     * Compared via toString, so only the characters matter, not spans.
     */
    private var lastText: CharSequence? = null
    override fun afterTextChanged(s: Editable?) {
        // no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    private fun saveText(){
        lastText = text?.toString()
        // Removing first keeps repeated enabling from registering the watcher twice.
        removeTextChangedListener(this)
        addTextChangedListener(this)
    }

    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Placing a cursor collapses the selection, which leaves edit mode.
        if(!hasSelection() && canEdit){
            canEdit = false
            clearFocus()
        }
        if(!inSelectMode){
            clearFocus()
        }
    }

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Redo the text if not supposed to be changed
        if(canEdit && text.toString() != lastText.toString()){
            // The watcher is removed during setText so the restore doesn't re-enter through the
            // TextWatcher path. The TextView hook still fires, but the text then equals lastText,
            // so nothing loops.
            removeTextChangedListener(this)
            setText(lastText)
            addTextChangedListener(this)
        }
    }
}
