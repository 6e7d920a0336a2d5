/*
 * Declares a class with no members, so it holds no data.
 */
package com.valtemex.melody.api.restapi.model.badge

class BadgeListResultBean
