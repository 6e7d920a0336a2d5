/*
 * One page of audio items with a tab number; the paging fields come from BaseListBean.
 */
package com.valtemex.melody.api.restapi.model

class AudioListBean: BaseListBean() {
    var list: List<AudiosBean>? = null
    var tab: Int? = null
}
