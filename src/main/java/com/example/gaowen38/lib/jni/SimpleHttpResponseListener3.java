/*
 * Download listener adding start and progress events; DownLoadApkManager passes byte length and
 * percent.
 */
package com.example.gaowen38.lib.jni;

public interface SimpleHttpResponseListener3 extends SimpleHttpResponseListener2{

    void onProgress(int total, int current);

    void onStart();
}
