/*
 * One page of AiWriteBean entries in a multi-type list. Paging starts at pageNo 1 with hasNext
 * false, and the itemType constructor picks the row type.
 */
package com.valtemex.melody.api.restapi.model;

import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity;

import java.util.List;

public class SzoneDetailListBean extends MultiItemEntity {
    public List<AiWriteBean> list;
    public boolean hasNext = false;
    public int pageNo = 1;
    public String pageInfo;
    public String hint;
    public boolean isTracked = false;

    public SzoneDetailListBean(){

    }

    public SzoneDetailListBean(int itemType) {
        super(itemType);
    }
}
