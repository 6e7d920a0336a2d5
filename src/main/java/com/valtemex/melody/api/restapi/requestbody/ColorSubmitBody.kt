/*
 * Wraps a list of Answer selections; generated equality compares the lists element by element.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ColorSubmitBody(
    val selections: List<Answer>
)
