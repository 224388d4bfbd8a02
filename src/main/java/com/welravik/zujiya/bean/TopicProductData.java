package com.welravik.zujiya.bean;

import java.util.List;

/**
 * Page of a topic's product list.
 */
public class TopicProductData {
    private List<TopicProductBean> list;

    public List<TopicProductBean> getList() {
        return list;
    }
}
