/*
 * Groups an id, an integer sectionType and a sectionId into one value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class SectionIdBody(val id: Long, val sectionType: Int, val sectionId: Long)
