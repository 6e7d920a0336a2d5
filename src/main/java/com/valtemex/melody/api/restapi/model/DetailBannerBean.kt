/*
 * Declares a class with no members, nesting BannersBean, which has none either.
 */
package com.valtemex.melody.api.restapi.model

class DetailBannerBean {
    class BannersBean
}
