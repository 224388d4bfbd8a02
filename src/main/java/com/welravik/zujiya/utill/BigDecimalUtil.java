/*
 * Performs add, subtract, multiply and divide on doubles through BigDecimal, and rounds each
 * result to two decimal places with HALF_UP.
 */
package com.welravik.zujiya.utill;

import java.math.BigDecimal;

/**
 * Java手动实现 Double精确运算
 * BigDecimal 进行精准度计算的问题
 * 该类解决大数浮点小数加减乘除的问题
 * 建议返回精确小数两位数
 */
public class BigDecimalUtil {

    //加
    public static BigDecimal add(double d1, double d2) {
        // Double.toString gives the shortest decimal form, so 0.1 enters as exactly 0.1 rather
        // than its binary expansion. add(0.1, 0.2) therefore gives 0.30, not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    //减
    public static BigDecimal sub(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    //乘
    public static BigDecimal mul(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    //除
    public static BigDecimal div(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // Rounding happens during the division itself, so 1 / 3 gives 0.33 and 2 / 3 gives 0.67; a
        // zero divisor throws ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);//四舍五入,保留2位小数
    }
}
