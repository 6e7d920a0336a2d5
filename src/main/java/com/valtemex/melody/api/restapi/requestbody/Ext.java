package com.valtemex.melody.api.restapi.requestbody;

import i.l.h.e_2;

public class Ext {

    public int mainColor;

    public String toJson() {
        return new e_2().D(this);
    }
}
