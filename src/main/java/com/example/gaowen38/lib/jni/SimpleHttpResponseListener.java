/*
 * Captures the concrete bean class a subclass gives for T.
 */
package com.example.gaowen38.lib.jni;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class SimpleHttpResponseListener<T> implements HttpResponseListener<T> {

    private Class<T> clz;

    public SimpleHttpResponseListener() {
        Type sType = getClass().getGenericSuperclass();
        // Needs a subclass naming a plain class for T, e.g. new
        // SimpleHttpResponseListener<UserBeanEvent>(){}; otherwise a cast throws.
        Type generic = ((ParameterizedType) sType).getActualTypeArguments()[0];
        clz = (Class<T>) generic;
    }
}
