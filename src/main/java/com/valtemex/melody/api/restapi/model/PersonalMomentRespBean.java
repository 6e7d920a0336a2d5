/*
 * Carries only the numeric id returned for a personal moment.
 */
package com.valtemex.melody.api.restapi.model;

public class PersonalMomentRespBean {
    /**
     * 动态id
     */
    public long id;
}
