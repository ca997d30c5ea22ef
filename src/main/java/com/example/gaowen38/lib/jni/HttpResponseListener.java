/*
 * Callback pair for one typed request result: a parsed bean or error text.
 */
package com.example.gaowen38.lib.jni;

interface HttpResponseListener<T> {

    void onSuccess(T bean);

    void onError(String msg);

}
