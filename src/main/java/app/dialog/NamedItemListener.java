/*
 * A callback that receives a long key together with a name.
 */
package app.dialog;

public interface NamedItemListener {
    void onItemNamed(long key, String name);
}
