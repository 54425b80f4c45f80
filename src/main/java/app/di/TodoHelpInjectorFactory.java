package app.di;

import android.content.ComponentCallbacks;

import jp.telrelia.app.ui.main.manage.TodoHelpActivity;

public final class TodoHelpInjectorFactory implements k6.b_2.a_2 {
    public final AppComponent component;

    public TodoHelpInjectorFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks callbacks) {
        ((TodoHelpActivity) callbacks).getClass();
        return new app.injector.TodoHelpInjector(component);
    }
}
