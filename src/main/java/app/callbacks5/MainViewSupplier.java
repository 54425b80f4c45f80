package app.callbacks5;

import jp.telrelia.app.R;
import jp.telrelia.app.ui.main.MainActivity;

import app.databinding.NavigationBinding;

public final class MainViewSupplier implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public MainViewSupplier(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.DEFAULT_INDEX;
        // Each invocation calls androidx.databinding.DataBindingUtil.c again with R.layout.main. The cast requires the result to
        // be a NavigationBinding.
        return (NavigationBinding) androidx.databinding.DataBindingUtil.setContentView(this.activity, R.layout.main);
    }
}
