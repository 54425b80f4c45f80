package app.di;

import jp.telrelia.app.TelreliaApplication;

public abstract class BaseApplication extends l6.b_2 implements u6.b_2 {

    public boolean injected = false;

    public final r6.d_2 componentHolder = new r6.d_2(new Object() {

    });

    @Override
    public final Object i() {
        return componentHolder.i();
    }

    @Override
    public void onCreate() {
        // The flag makes injection run once per instance even if onCreate is entered again.
        // Injection happens before super.onCreate.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentHolder.i()).inject((TelreliaApplication) this);
        }
        super.onCreate();
    }
}
