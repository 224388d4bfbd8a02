package com.welravik.zujiya.bean;

/**
 * A text page (agreement, rules): title in remark, HTML in content.
 */
public class TextContentBean {
    private String remark;
    private String content;

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }
}
