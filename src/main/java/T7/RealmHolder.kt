package T7

import F7.RealmStore

/**
 * Holds the store so emitters reach it through realmProvider.
 */
class RealmHolder(val realmProvider: RealmStore)
