/*
 * Holds a reply keyed by an integer code rather than a state, a message, and a DataBean of
 * payment-order strings: app id, partner id, prepay id, package, nonce, timestamp, signature and
 * trade number. Every value, the timestamp included, stays a string, so nothing is parsed here.
 */
package com.example.gaowen38.data.bean;

import com.google.gson.annotations.SerializedName;

public class VipSignatureForEvent {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * A Java field cannot be named package, a keyword, so Gson maps the JSON key "package"
         * onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String out_trade_no;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
