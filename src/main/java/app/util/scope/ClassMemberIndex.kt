/*
 * Builds name lookups over a JavaClassInfo's methods, fields and properties, keeping only the
 * members the filter accepts. The maps are built once, at construction. Methods are grouped into
 * lists because overloads share a name. Fields and properties map each name to one member. The
 * method and field name sets are recomputed on every call in declaration order, while property
 * names come from the map's keys.
 */
package app.util.scope

import app.names.LoginEvent
import app.structure.JavaClassInfo
import app.structure.JavaFieldInfo
import app.structure.JavaMemberInfo
import app.structure.JavaMethodInfo
import app.structure.JavaPropertyInfo

/**
 * Index of the methods, fields and properties of a [JavaClassInfo] by name.
 *
 * @param jClass the indexed class
 * @param memberFilter if false then member will not be processed
 */
internal class ClassMemberIndex(
    private val jClass: JavaClassInfo,
    private val memberFilter: (JavaMemberInfo) -> Boolean
) : MemberIndex {

    /**
     * Narrows the filter to methods so it can be passed to the method sequence's filter.
     */
    private val listMemberPredicate = { member: JavaMethodInfo -> memberFilter(member) }

    /**
     * Overloads share one entry: two accepted methods named foo give a list of two.
     */
    private val methodsByName = jClass.methods
        .asSequence()
        .filter(listMemberPredicate)
        .groupBy { it.name }

    /**
     * On duplicate names associateBy keeps the last field.
     */
    private val fieldsByName = jClass.fields
        .asSequence()
        .filter(memberFilter)
        .associateBy { it.name }

    private val propertiesByName = jClass.properties
        .filter(memberFilter)
        .associateBy { it.name }

    override fun getProperty(name: LoginEvent): JavaPropertyInfo? = propertiesByName[name]

    override fun getField(name: LoginEvent): JavaFieldInfo? = fieldsByName[name]

    /**
     * An unknown name gives an empty list, never null.
     */
    override fun getMethods(name: LoginEvent): Collection<JavaMethodInfo> = methodsByName[name] ?: emptyList()

    /**
     * Walks the methods again on each call; the linked set keeps first-seen order and lists an
     * overloaded name once.
     */
    override fun getMethodNames(): Set<LoginEvent> =
        jClass.methods
            .asSequence()
            .filter(listMemberPredicate)
            .mapTo(linkedSetOf()) { it.name }

    override fun getFieldNames(): Set<LoginEvent> =
        jClass.fields
            .asSequence()
            .filter(memberFilter)
            .mapTo(linkedSetOf()) { it.name }

    override fun getPropertyNames(): Set<LoginEvent> = propertiesByName.keys

}
