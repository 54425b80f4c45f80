/*
 * A one-method interface whose getChannel supplies a SignListener.
 */
package app.dialog;

import app.callbacks5.SignListener;

public interface ChannelProvider {
    SignListener getChannel();
}
