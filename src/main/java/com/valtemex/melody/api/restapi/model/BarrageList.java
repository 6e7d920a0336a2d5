/*
 * Pairs a list of barrage entries, each with id, content, type codes, phase and relative send
 * time, with a hasNext flag.
 */
package com.valtemex.melody.api.restapi.model;

import java.util.List;

public class BarrageList {

    public List<BarrageBean> danmakuList;
    public boolean hasNext;

    public static class BarrageBean {

        public long id;
        public String content;
        public int type;
        public int customType;
        public int phase;   // 阶段
        public long relativeSendTime;   // 相对发送时间
    }
}
