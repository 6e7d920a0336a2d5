/*
 * Holds one typed piece of home content with its raw JSON payload.
 */
package com.valtemex.melody.api.restapi.model.home;

import com.google.gson.JsonObject;

public class Component {
    public String componentType;
    public JsonObject data;
}
