/*
 * Wraps a Firebase RemoteMessage as a MessagePayload, and getPayload returns that message as
 * given.
 */
package push.firebase;

import ads.sdk.api.MessagePayload;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessage implements MessagePayload {
    private RemoteMessage message;

    public FirebaseMessage(RemoteMessage message) {
        this.message = message;
    }

    @Override
    public Object getPayload() {
        return this.message;
    }
}
