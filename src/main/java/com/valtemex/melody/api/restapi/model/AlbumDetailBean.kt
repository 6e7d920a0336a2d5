/*
 * Declares a class with no members, nesting AlbumData, which has none either.
 */
package com.valtemex.melody.api.restapi.model

class AlbumDetailBean {
    class AlbumData
}
