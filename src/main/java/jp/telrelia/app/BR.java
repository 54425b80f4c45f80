package jp.telrelia.app;

/** Ids of the data-binding variables. The bindings name all others by number; _all is any change. */
public class BR {
    public static final int _all = 0;
}
