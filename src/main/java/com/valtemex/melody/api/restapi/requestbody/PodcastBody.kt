/*
 * Wraps one Long podcastId in a data class compared by value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class PodcastBody(val podcastId: Long)
