/*
 * Carries one color value and serializes itself to JSON with Gson.
 */
package com.valtemex.melody.api.restapi.requestbody;

import com.google.gson.Gson;

public class Ext {

    public int mainColor;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
