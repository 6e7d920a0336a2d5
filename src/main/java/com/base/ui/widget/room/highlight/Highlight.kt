/*
 * Declares a class with no fields or methods; instances carry no data.
 */
package com.base.ui.widget.room.highlight

class Highlight
