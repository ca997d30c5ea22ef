// Stand-in for RongCloud IMLib 2.x io.rong.imlib.model.Message (not served): a received message (the app only passes it on).
package io.rong.imlib.model;

public class Message {
}
