/*
 * Serves as a function reference object that, when called with a member deserializer and a
 * protobuf function, forwards to the deserializer's e method. INSTANCE is the single shared
 * reference, described as the two-argument loadFunction member with its JVM signature and flags of
 * 0.
 */
package reflect.callable

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as h_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as E_2

class LoadFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags), (E_2, h_2) -> Any? {

  override fun invoke(functionLoader: E_2, protoFunction: h_2): Any? = functionLoader.e(protoFunction)

  companion object {
    @JvmField
    val INSTANCE = LoadFunctionReference(
      2,
      E_2::class.java,
      "loadFunction",
      "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
      0
    )
  }
}
