/*
 * Callback for requests that hand back raw JSON text or an error message.
 */
package com.example.gaowen38.lib.jni;

public interface SimpleHttpResponseListener2 {
    void onSuccess(String json);

    void onError(String msg);
}
