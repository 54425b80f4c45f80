/*
 * Copies a drop-down dialog fragment's fields into an Android Bundle and back, using fixed string
 * keys shared by pack, bind and Builder. pack requires items, writes titleRes and title only when
 * they are non-null, and always writes position and itemSpacing. bind reads these values back,
 * throws when the items key is missing, and leaves a field untouched when its optional key is
 * absent. Builder starts a Bundle that holds only items.
 */
package jp.telrelia.app.ui.common;

import android.os.Bundle;

public final class DropDownDialogFragmentAutoBundle {
    public static void pack(DropDownDialogFragment target, Bundle bundle) {
        // A null items array throws here before anything is written, so a packed bundle always
        // carries items.
        if (target.getItems() == null) {
            throw new IllegalStateException("items must not be null.");
        }
        bundle.putStringArray("items", target.getItems());
        if (target.getTitleRes() != null) {
            bundle.putInt("titleRes", target.getTitleRes());
        }
        if (target.getTitle() != null) {
            bundle.putString("title", target.getTitle());
        }
        // position and itemSpacing are written with no null check, so a bundle filled by pack
        // always lets bind restore both.
        bundle.putInt("position", target.getPosition());
        bundle.putInt("itemSpacing", target.getItemSpacing());
    }

    public static void bind(DropDownDialogFragment target) {
        Bundle bundle = target.g;

        // When target.g is null, bind returns and no field of the target is touched.
        if (bundle == null) {
            return;
        }
        bind(target, bundle);
    }

    public static void bind(final DropDownDialogFragment target, final Bundle bundle) {
        if (!bundle.containsKey("items")) {
            throw new IllegalStateException("items is required, but not found in the bundle.");
        }
        target.setItems(
                (java.lang.String[]) bundle.getStringArray("items")
        );
        if (bundle.containsKey("titleRes")) {
            target.setTitleRes(bundle.getInt("titleRes"));
        }
        if (bundle.containsKey("title")) {
            target.setTitle(bundle.getString("title"));
        }
        if (bundle.containsKey("position")) {
            target.setPosition(bundle.getInt("position"));
        }
        if (bundle.containsKey("itemSpacing")) {
            target.setItemSpacing(bundle.getInt("itemSpacing"));
        }
    }

    public static Builder builder(java.lang.String[] items) {
        return new Builder(items);
    }

    public static final class Builder {
        public final Bundle bundle;

        public Builder(java.lang.String[] items) {
            bundle = new Bundle();
            bundle.putStringArray("items", items);
        }
    }
}
