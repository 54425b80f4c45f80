/*
 * Persists, per integer key, a last-selected product list layout and a last-selected child tab id
 * through the shared Preference object. Each setter copies the current decoded map, sets one entry
 * and serializes the whole map to JSON with a freshly built Moshi adapter. It then writes the JSON
 * back to the matching string property. The getters read the map properties directly, so an absent
 * key gives null. Setting an existing key overwrites its entry.
 */
package app.preference.store

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.telrelia.app.model.product.ProductListLayoutType
import jp.telrelia.app.util.Preference

class ProductListPreferenceStore : ProductListLayoutStore {
    override fun setLayoutType(key: Int, layoutType: ProductListLayoutType) {
        Preference.run {
            // Copying into a mutable map leaves the stored map untouched until the string property
            // is written back.
            val presets = homeTabIdToLastSelectedProductListLayoutTypeMap.toMutableMap().apply {
                this[key] = layoutType
            }

            // A serialization failure is caught and turned into "{}", so the saved string then
            // holds no entries at all rather than the previous ones.
            homeTabIdToLastSelectedProductListLayoutTypeString = try {
               Moshi.Builder().build().adapter<Map<Int, ProductListLayoutType>>(
                   Types.newParameterizedType(Map::class.java,
                       Int::class.javaObjectType,
                       ProductListLayoutType::class.java
                   ),
                   Util.NO_ANNOTATIONS,
                   null
               ).run {
                    toJson(presets)
                }
            } catch (e: Exception) {
                null
            } ?: "{}"
        }
    }

    override fun getName(key: Int): String? {
       return Preference.run {
           homeTabIdToLastSelectedChildTabIdMap.get(key)
       }
    }

    override fun setName(key: Int, childTabId: String) {
        Preference.run {
            val presets = homeTabIdToLastSelectedChildTabIdMap.toMutableMap().apply {
                this[key] = childTabId
            }

            homeTabIdToLastSelectedChildTabIdString = try {
                // Int::class.javaObjectType gives the boxed Integer key type, and Moshi writes
                // those keys as JSON object names.
                Moshi.Builder().build().adapter<Map<Int, String>>(
                    Types.newParameterizedType(Map::class.java,
                        Int::class.javaObjectType, String::class.java
                    ),
                    Util.NO_ANNOTATIONS,
                    null
                ).run {
                    toJson(presets)
                }
            } catch (e: Exception) {
                null
            } ?: "{}"
        }
    }

    override fun getLayoutType(key: Int): ProductListLayoutType? {
        return Preference.run {
            homeTabIdToLastSelectedProductListLayoutTypeMap.get(key)
        }
    }
}
