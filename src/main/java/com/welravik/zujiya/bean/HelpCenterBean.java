package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One help-center group: its type (see HelpCenterEnum) and its questions.
 */
public class HelpCenterBean {
    private int type;
    private List<ContentDTO> content;

    public int getType() {
        return type;
    }

    public List<ContentDTO> getContent() {
        return content;
    }
}
