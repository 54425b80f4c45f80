/*
 * Immutable view item carrying the selected product list layout type; equality, hash code and
 * string form all depend on that single field.
 */
package app.ui.home;

import jp.telrelia.app.model.product.ProductListLayoutType;

public final class HomeTabMultiListLayoutTypeViewItem {
    public final ProductListLayoutType selectingLayoutType;

    public HomeTabMultiListLayoutTypeViewItem(ProductListLayoutType selectingLayoutType) {
        this.selectingLayoutType = selectingLayoutType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTabMultiListLayoutTypeViewItem)) {
            return false;
        }
        HomeTabMultiListLayoutTypeViewItem other = (HomeTabMultiListLayoutTypeViewItem) obj;
        // Compared by reference, so two items are equal only when they hold the very same layout
        // type object.
        return this.selectingLayoutType == other.selectingLayoutType;
    }

    @Override
    public final int hashCode() {
        return this.selectingLayoutType.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as HomeTabMultiListLayoutTypeViewItem(selectingLayoutType=X), where X is the
        // field's string form.
        return "HomeTabMultiListLayoutTypeViewItem(selectingLayoutType=" + this.selectingLayoutType + ")";
    }
}
