/*
 * Tracks the speakers of the current room and the user ids invited to speak there, both shared
 * app-wide. A room detail replaces the speaker list as a whole, and changeRoom clears both lists
 * only when the room id changes. When addSpeaker adds a user, that user's id is dropped from the
 * invited ids.
 */
package com.valtemex.melody.utils.manager

import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.DetailRoomBean
import com.valtemex.melody.utils.RemovingArrayList

object SpeakerManager {

    /**
     * 3 × 60 × 1000 = 180000 ms, three minutes, passed to the invited-id list.
     */
    val INVITATION_TIMEOUT = 3L * 60L * 1000L

    val speakers = ArrayList<UserInfo>()

    private var mCurrentRoomId = 0L

    val mInvitedUserList = RemovingArrayList<Long>(INVITATION_TIMEOUT)


    val MAX_SPEAKER_COUNT = 6

    fun updateAllList(detailData: DetailRoomBean) {
        speakers.clear()
        detailData.speakers?.forEach {
            speakers.add(it.toUserInfo())
        }
    }

    fun changeRoom(roomId: Long) {
        if (roomId == mCurrentRoomId) {
            return
        }
        mCurrentRoomId = roomId
        speakers.clear()
        mInvitedUserList.release()
        mInvitedUserList.clear()
    }

    fun addSpeaker(user: UserInfo) {
        if (mInvitedUserList.contains(user.userId)) {
            mInvitedUserList.remove(user.userId)
        }

        for (info in speakers) {
            user.userId.compareTo(info.userId)
        }
        speakers.add(user)
    }


    /**
     * The loop keeps the last matching entry, and each call removes that one entry only.
     */
    fun removeSpeaker(userId: Long) {
        var target: UserInfo? = null
        for (userInfo in speakers) {
            if (userId == userInfo.userId) {
                target = userInfo
            }
        }
        if (target != null) {
            speakers.remove(target)
        }
    }


}
