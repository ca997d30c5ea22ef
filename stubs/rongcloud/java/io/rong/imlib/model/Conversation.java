// Stand-in for RongCloud IMLib 2.x io.rong.imlib.model.Conversation (not served): the conversation types with their names.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, SYSTEM, PUBLIC_SERVICE;

        public String getName() {
            return name().toLowerCase();
        }
    }
}
