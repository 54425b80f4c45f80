/*
 * Stores one search condition as a persisted value and label pair. toSearchConditionId copies both
 * strings into a SearchConditionId.
 */
package app.model.search

import io.realm.RealmObject
import jp.telrelia.app.model.search.condition.SearchConditionId

open class SearchCondition2(private var value: String = "", private var label: String = "") : RealmObject() {

	/**
	 * Passes the constructor arguments back through the setters, so both fields end up holding
	 * exactly what was passed in.
	 */
	init {
		setValue(value)
		setLabel(label)
	}

	fun getLabel(): String {
		return label
	}

	fun getValue(): String {
		return value
	}

	fun setLabel(label: String) {
		this.label = label
	}

	fun setValue(value: String) {
		this.value = value
	}

	/**
	 * SearchConditionId takes its arguments by position, so value goes first and label second.
	 */
	fun toSearchConditionId(): SearchConditionId {
		return SearchConditionId(this.getValue(), this.getLabel())
	}
}
