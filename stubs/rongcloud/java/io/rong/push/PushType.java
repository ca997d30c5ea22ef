// Stand-in for RongCloud Push io.rong.push.PushType (not served): the push channel of a notification.
package io.rong.push;

public enum PushType {
    RONG
}
