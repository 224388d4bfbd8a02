package com.welravik.zujiya.bean;

/**
 * One question of a help-center group. expand is the local open/closed state of the answer.
 */
public class ContentDTO {
    private String question;
    private String answer;
    private boolean expand;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
