package app.calendar.listeners;

import jp.telrelia.app.ui.zennero.ZenneRoActivity;

public interface ZenneRoInjector {

    /**
     * Injects members into ZenneRoActivity. ZenneRoCallback calls it once when
     * the context becomes available.
     */
    void inject(ZenneRoActivity activity);

}
