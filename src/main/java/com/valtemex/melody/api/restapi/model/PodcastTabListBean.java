/*
 * Extends BaseListBean with only a list of PodcastBean items.
 */
package com.valtemex.melody.api.restapi.model;

import java.util.List;

public class PodcastTabListBean extends BaseListBean {

    public List<PodcastBean> list;
}
