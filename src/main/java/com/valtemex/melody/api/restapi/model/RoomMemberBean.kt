/*
 * One page of room members as UserBean, with a total count of 0 by default and inherited paging.
 */
package com.valtemex.melody.api.restapi.model

class RoomMemberBean: BaseListBean() {
    var members: List<UserBean>? = null
    var totalSize = 0
}
