/*
 * Collects product and promotion entries plus impression items grouped by list name, and merges
 * them into another set of the same class by appending rather than replacing; toString gathers
 * only the non-empty groups into a map under fixed keys.
 */
package app.tagmanager;

import app.analytics.DataSet;
import app.ecommerce.ContainerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContainerDataSet extends DataSet {
    public final ArrayList<Object> products;
    public final ArrayList<Object> promotions;
    public final HashMap<String, List<ContainerItem>> impressions;

    public ContainerDataSet() {
        products = new ArrayList<>();
        promotions = new ArrayList<>();
        impressions = new HashMap<>();
    }

    @Override
    public final void mergeInto(DataSet other) {
        // The cast throws ClassCastException when other is any other DataSet subclass.
        ContainerDataSet target = (ContainerDataSet) other;
        // These are plain appends: entries already in the target stay, and duplicates are kept.
        target.products.addAll(products);
        target.promotions.addAll(promotions);
        for (Map.Entry<String, List<ContainerItem>> entry : impressions.entrySet()) {
            String listName = entry.getKey();
            for (ContainerItem item : entry.getValue()) {
                // Null items are dropped, so a list holding only nulls adds no key to the target.
                if (item != null) {
                    List<ContainerItem> list;
                    // A null list name is folded into the empty-string key, so items under null
                    // and under "" end up in one target list.
                    String key = listName == null ? "" : listName;
                    // An existing target list is appended to in place; a new list is created and
                    // stored only on the first non-null item for a key.
                    if (target.impressions.containsKey(key)) {
                        list = (List) target.impressions.get(key);
                    } else {
                        list = new ArrayList<>();
                        target.impressions.put(key, list);
                    }
                    list.add(item);
                }
            }
        }
        throw null;
    }

    @Override
    public final String toString() {
        HashMap data = new HashMap();
        if (!products.isEmpty()) {
            data.put("products", products);
        }
        if (!promotions.isEmpty()) {
            data.put("promotions", promotions);
        }
        if (!impressions.isEmpty()) {
            data.put("impressions", impressions);
        }
        throw null;
    }
}
