/*
 * Pairs a richContent string with a Long topicId as one value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PersonalMomentBody(val richContent: String, val topicId: Long)
