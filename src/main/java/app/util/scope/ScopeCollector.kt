/*
 * Acts as a depth-first search handler that adds to result the members that getMembers selects
 * from each StaticScope met during the walk.
 */
package app.util.scope

import app.descriptors.ClassDescriptor
import app.graph.DepthFirstSearch
import app.scopes.MemberScope

internal class ScopeCollector(
    val derivedClassDescriptor: JavaClassDescriptor,
    val result: MutableSet<Any>,
    val getMembers: (MemberScope) -> Collection<Any>
) : DepthFirstSearch.NodeHandler<ClassDescriptor, Unit>() {

    override fun result() = Unit

    /**
     * Returns true for the start class and for classes whose static scope is another kind, and
     * false after a StaticScope's members are added.
     */
    override fun visit(current: ClassDescriptor): Boolean {
        if (current === derivedClassDescriptor) return true

        val memberScope = current.staticScope
        if (memberScope is StaticScope) {
            result.addAll(getMembers(memberScope))
            return false
        }
        return true
    }

}
