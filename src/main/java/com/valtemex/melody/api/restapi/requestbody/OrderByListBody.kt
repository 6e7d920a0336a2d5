/*
 * Uses var for pageNo, orderBy and tab, so one instance can be changed after creation.
 */
package com.valtemex.melody.api.restapi.requestbody

data class OrderByListBody(var pageNo: Int, var orderBy: Int, var tab: Long)
