package com.valtemex.melody.api.restapi.model.home;

import i.l.h.n_2;

public class Component {
    public String componentType;
    public n_2 data;
}
