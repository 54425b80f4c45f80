package app.di;

import app.base2.AppAware;

/**
 * Component type that gathers the entry points exposed to activities.
 */
public abstract class BaseActivityBinder
        implements
        o6.a_2.a_3,
        r6.c_2.a_2,
        r6.g_2.a_2,
        u6.a_2,
        ApplicationInjector,
        AppAware {
}
