/*
 * Declares a class with no members that is still Java-serializable.
 */
package com.valtemex.melody.api.restapi.model

class HxRoomBean : java.io.Serializable
