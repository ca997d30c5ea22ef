// Stand-in for RongCloud Push io.rong.push.notification.PushNotificationMessage (not served): a push notification's content.
package io.rong.push.notification;

public class PushNotificationMessage {
}
