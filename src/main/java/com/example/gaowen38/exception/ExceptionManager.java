/*
 * Turns a server failure state and message into an IOException.
 */
package com.example.gaowen38.exception;

import java.io.IOException;

public class ExceptionManager {

    /**
     * 服务器返回非成功状态时的异常，getMessage()为服务器的message
     */
    public static IOException buildServerErrorMessage(int state, String message) {
        // A null message falls back to text such as "state 3".
        return new IOException(message != null ? message : "state " + state);
    }
}
