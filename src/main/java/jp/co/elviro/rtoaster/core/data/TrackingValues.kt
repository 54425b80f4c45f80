/*
 * Holds tracking parameters (a session id, an opt-in/opt-out flag and two string identifiers) and
 * writes them into a string map under fixed keys ahead of the inherited AppKeyValues entries. A
 * nested Builder can start empty, copy an existing TrackingValues, or run an initializer lambda
 * after either. build() hands the builder to the constructor, which copies its fields. Non-null
 * uid and oid values go through checkBlank at every assignment, in the builder and in the built
 * value alike.
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException

open class TrackingValues(builder: Builder) : AppKeyValues(builder) {
	/**
	 * value is the number written to the map under OPT: Out gives 0, In gives 1.
	 */
	enum class Opt(val value: Int) {
		Out(0),
		In(1)
	}

	open class Builder : AppKeyValues.Builder {
		var sessionId: SessionId? = null
		internal var opt: Opt? = null
		@set:Throws(RtoasterIllegalParameterException::class)
		internal var uid: String? = null
			set(value) {
				// apply returns the same string after checkBlank runs, so the checked value is
				// what gets stored; a null skips the check.
				field = value?.apply { checkBlank(this) }
			}
		@set:Throws(RtoasterIllegalParameterException::class)
		internal var oid: String? = null
			set(value) {
				field = value?.apply { checkBlank(this) }
			}

		constructor()
		/**
		 * Copies the tracking fields, and the super constructor copies the inherited ones, so a
		 * built value can be reopened for further edits.
		 */
		constructor(values: TrackingValues) : super(values) {
			sessionId = values.sessionId
			opt = values.opt
			uid = values.uid
			oid = values.oid
		}

		/**
		 * The initializer runs after the no-arg constructor, so anything it sets replaces the null
		 * defaults.
		 */
		constructor(initializer: Builder.() -> Unit) : this() {
			initializer.invoke(this)
		}

		constructor(values: TrackingValues, initializer: Builder.() -> Unit) : this(values) {
			initializer.invoke(this)
		}

		override fun build(): TrackingValues {
			return TrackingValues(this)
		}

		fun sessionId(value: SessionId?): Builder {
			sessionId = value
			return this
		}

		@Throws(RtoasterIllegalParameterException::class)
		internal fun opt(value: Opt?): Builder {
			opt = value
			return this
		}

		@Throws(RtoasterIllegalParameterException::class)
		internal fun uid(value: String?): Builder {
			uid = value
			return this
		}

		internal fun oid(value: String?): Builder {
			oid = value
			return this
		}
	}

	val sessionId = builder.sessionId
	internal val opt = builder.opt
	/**
	 * This is assigned in init rather than at the declaration so that the setter, and with it
	 * checkBlank, runs on the value taken from the builder.
	 */
	internal var uid: String? = null
		set(value) {
			field = value?.apply { checkBlank(this) }
		}
	internal var oid: String? = null
		set(value) {
			field = value?.apply { checkBlank(this) }
		}

	constructor(values: TrackingValues) : this(Builder(values))
	constructor(initializer: Builder.() -> Unit) : this(Builder(initializer))
	constructor(values: TrackingValues, initializer: Builder.() -> Unit) : this(
		Builder(values, initializer)
	)

	init {
		uid = builder.uid
		oid = builder.oid
	}

	/**
	 * Writes only the non-null fields and then passes the same map to AppKeyValues.toMap. For
	 * example, with opt In and no uid or oid, the map gains _rt.of=1 and no _rt.uid or _rt.oid
	 * key.
	 */
	override fun toMap(destination: MutableMap<String, String>): MutableMap<String, String> {
		sessionId?.also { destination[SESSION_ID] = it.toString() }
		opt?.also { destination[OPT] = it.value.toString() }
		uid?.also { destination[UID] = it }
		oid?.also { destination[OID] = it }
		return super.toMap(destination)
	}

	companion object {
		const val SESSION_ID = "_rt.sid"
		const val OPT = "_rt.of"
		const val OID = "_rt.oid"
		const val UID = "_rt.uid"
	}
}
