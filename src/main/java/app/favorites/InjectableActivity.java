package app.favorites;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.dialog.ComponentInjector;
import app.dialog.SwipeBackActivity;

/**
 * 依存性注入を行うActivity用のベースクラス
 *
 * デフォルトのViewModelファクトリーを差し替えます。
 */
public abstract class InjectableActivity extends SwipeBackActivity implements u6.b_2 {
    public volatile r6.a_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public r6.f_2 delegate;

    public InjectableActivity() {
        Q(new ComponentInjector(this, 2));
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure only one r6.a_2 is created
     * and other threads see it fully built.
     */
    public final r6.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new r6.a_2(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    /**
     * @return  デフォルトのViewModelファクトリーをラップしたファクトリー
     */
    @Override
    public final Factory o() {
        return q6.a_2.a(this, super.o());
    }

    /**
     * @param savedInstanceState
     *   アプリケーションがコンポーネントを保持している場合、CreationExtrasを設定します。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if( getApplication() instanceof u6.b_2) {
            delegate = getComponentManager().b();
            // The field a is set only when delegate.a() returns true, and onDestroy clears it
            // again.
            if (delegate.a())
                delegate.a = (G0.b_2) p();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // delegate stays null when the application is not a u6.b_2, so this check is required.
        if (delegate!=null)
            delegate.a=null;
    }
}
