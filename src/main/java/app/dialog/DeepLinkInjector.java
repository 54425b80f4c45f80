package app.dialog;

import jp.telrelia.app.ui.common.DeepLinkReceiverActivity;

/**
 * Supplies dependencies to a DeepLinkReceiverActivity; ComponentInjector calls it once per
 * activity instance.
 */
public interface DeepLinkInjector {
    void injectDeepLink(DeepLinkReceiverActivity activity);
}
