// Stand-in for Flutter's embedding (the host, not served by any registry): one end of a linked pair
// of messengers, the platform's and Dart's. Messages are objects as they are, with no byte encoding.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private BinaryMessenger peer;

    public BinaryMessenger() {
    }

    /** Links this end and the peer, each sending to the other. */
    public BinaryMessenger(BinaryMessenger peer) {
        this.peer = peer;
        peer.peer = this;
    }

    /** The handler that gets what the other end sends on the channel; null removes it. */
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers the message to the other end's handler on the channel; with none, the reply is null. */
    public void send(String channel, Object message, Reply callback) {
        Reply reply = callback != null ? callback : ignored -> { };
        // Flutter delivers later on another thread and refuses a second reply; here the handler
        // runs at once inside send, and a reply may repeat.
        MessageHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
