/*
 * Serves as the base for static scopes: there is no package fragment, addNames adds nothing, and
 * every method resolves to a signature built only from the given parts.
 */
package app.util.scope

import app.descriptors.PackageFragment
import app.names.LoginEvent
import app.resolve.ResolverContext
import app.structure.JavaMethodInfo
import app.types.ResolvedType

internal abstract class StaticScope(context: ResolverContext, packageFragment: BaseJavaScope):
    BaseJavaScope(context, packageFragment)
{
    /**
     * Final, so no subclass can supply a fragment.
     */
    final override fun getPackageFragment(): PackageFragment? = null

    override fun addNames(result: ArrayList<Any>, name: LoginEvent) {
        // Static scopes add no names here.
    }

    /**
     * The method itself is not used; the signature is the return type, value and type parameters,
     * and an empty list.
     */
    final override fun resolveMethod(method: JavaMethodInfo, typeParameters: ArrayList<Any>, returnType: ResolvedType, valueParameters: List<Any>)
        = BaseJavaScope.MethodSignature(returnType, valueParameters, typeParameters, emptyList())

}
