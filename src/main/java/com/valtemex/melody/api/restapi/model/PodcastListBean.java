/*
 * Extends BaseListBean with a named list of PodcastBean items, a tab value and focusTabForMore.
 */
package com.valtemex.melody.api.restapi.model;

import java.util.List;

public class PodcastListBean extends BaseListBean {

    public List<PodcastBean> list;
    public String name;
    //当该列表为栏目时，tab会变成二级分类的id
    public Integer tab;

    public int focusTabForMore;
}
