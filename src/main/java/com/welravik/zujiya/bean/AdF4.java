package com.welravik.zujiya.bean;

/**
 * The four home-page picture ads, slots f1 to f4.
 */
public class AdF4 {
    private AdF4DTo f1;
    private AdF4DTo f2;
    private AdF4DTo f3;
    private AdF4DTo f4;

    public AdF4DTo getF1() {
        return f1;
    }

    public AdF4DTo getF2() {
        return f2;
    }

    public AdF4DTo getF3() {
        return f3;
    }

    public AdF4DTo getF4() {
        return f4;
    }
}
