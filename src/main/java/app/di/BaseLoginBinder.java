package app.di;

/**
 * Component type that gathers the entry points exposed to view models.
 */
public abstract class BaseLoginBinder implements
        q6.b_2.b_3, u6.a_2 {
}
