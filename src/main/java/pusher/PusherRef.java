/*
 * Pairs a client with a token string, both fixed at construction.
 */
package pusher;

public final class PusherRef {
    public final PusherClient pusher;
    public final String token;

    public PusherRef(PusherClient pusher, String token) {
        super();
        this.pusher = pusher;
        this.token = token;
    }
}
