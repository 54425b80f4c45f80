/*
 * Implements one Function1 for two jobs, chosen by box. With box 0 the argument is a Name: it goes
 * to f on the captured KotlinBuiltIns' builtInsPackageScope with FROM_BUILTINS, and the result
 * must be a ClassDescriptor. Any other box casts the argument to the nested builder type and calls
 * its a with the captured String and the qualifiers K_2.b and K_2.c, yielding Unit.
 */
package builtins.lookup

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as h_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as c_2
import kotlin.reflect.jvm.internal.impl.load.java.PredefinedEnhancementInfoKt as K_2
import kotlin.reflect.jvm.internal.impl.load.java.SignatureEnhancementBuilder as T_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers as g_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class BuiltInsFunction(val box: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(fqName: Any?): Any? = when (this.box) {
        0 -> {
            val name = fqName as f_2
            // A null classifier raises AssertionError instead, so null is never returned.
            val classifier: h_2 = (captured as KotlinBuiltIns).builtInsPackageScope.f(
                name,
                c_2.FROM_BUILTINS
            ) ?: throw AssertionError(
                "Built-in class ${StandardNames.BUILT_INS_PACKAGE_FQ_NAME.a(name)} is not found"
            )
            if (classifier !is e_2) {
                throw AssertionError("Must be a class descriptor $name, but was $classifier")
            }
            classifier
        }
        else -> {
            val builder = fqName as T_2.a_2.a_3
            val qualifiers = arrayOf<g_2>(K_2.b, K_2.c)
            builder.a(captured as String, *qualifiers)
            Unit
        }
    }
}
