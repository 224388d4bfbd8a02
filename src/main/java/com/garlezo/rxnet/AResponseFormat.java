/*
 * Method annotation that tells JsonOrBeanConverterFactory to return raw JSON text ("json") or
 * convert the response into an entity ("bean", the default).
 */
package com.garlezo.rxnet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AResponseFormat {
    /**  返回值为实体类  */
    String BEAN = "bean";
    /**  返回JSON文本  */
    String JSON = "json";

    String value() default BEAN;
}
