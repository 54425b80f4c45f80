// Stand-in for Realm's Sort (Realm cannot load on the JVM): the sort orders of queries.
package io.realm

enum class Sort { ASCENDING, DESCENDING }
