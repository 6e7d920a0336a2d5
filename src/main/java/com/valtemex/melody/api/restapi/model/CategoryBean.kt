/*
 * A category with a name, url and id, plus main and chat flags that are false by default.
 */
package com.valtemex.melody.api.restapi.model

class CategoryBean {
    var name: String?
    var url: String?
    var id: Long
    var main = false
    var chat = false

    /**
     * Fills in empty strings and id 0, so name and url start non-null.
     */
    constructor() {
        name = ""
        url = ""
        id = 0
    }

    constructor(name: String?, id: Long, main: Boolean, isChat: Boolean, url: String?) {
        this.name = name
        this.id = id
        this.main = main
        this.chat = isChat
        this.url = url
    }


}
