/*
 * Request body that carries a single numeric id.
 */
package com.valtemex.melody.api.restapi.requestbody;

public class WidgetSchemeBody {
    public long id;

    public WidgetSchemeBody(long id){
        this.id=id;
    }
}
