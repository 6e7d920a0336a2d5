/*
 * Holds a list of WCoin entries in its single field.
 */
package com.valtemex.melody.api.restapi.model;

import java.util.List;

public class PayCoinList {
    public List<WCoin> list;
}
