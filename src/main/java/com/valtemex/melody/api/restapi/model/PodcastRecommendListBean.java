/*
 * Pairs a tab label with the PodcastBean items listed under it.
 */
package com.valtemex.melody.api.restapi.model;

import java.util.List;

/**
 * 播客推荐首页列表
 */
public class PodcastRecommendListBean {

    //标签名称
    public String tab;
    public List<PodcastBean> list;
}
