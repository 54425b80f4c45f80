// Stand-in for the Rtoaster SDK's collection and string helpers (jp.co.elviro.rtoaster.core.util),
// vendor parts that are not in the tree: read-only copies, UUID detection, JSONArray mapping.
package jp.co.elviro.rtoaster.core.util

import org.json.JSONArray
import java.util.Collections

fun <T> Iterable<T>.toImmutableList(): List<T> = Collections.unmodifiableList(toList())

fun <T> Iterable<T>.toImmutableSet(): Set<T> = Collections.unmodifiableSet(toCollection(LinkedHashSet()))

fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(this))

private val UUID_PATTERN = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

fun String.isUUID(): Boolean = UUID_PATTERN.matches(this)

fun <R> JSONArray.map(transform: (Any) -> R): List<R> = (0 until length()).map { transform(get(it)) }

fun <T> Array<out T>.toImmutableList(): List<T> = Collections.unmodifiableList(toList())
