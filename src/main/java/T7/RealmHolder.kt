/*
 * Holds the RealmStore that subscribers open their Realm from.
 */
package T7

import app.realm.RealmStore

class RealmHolder(val realmProvider: RealmStore)
