package app.dsl

/** The type a declared name gets. */
enum class Types { DEFAULT }

/** A definition built from the names declared in its function scope, each with its type. */
class Definition(val declarations: Map<String, Types>) {
    class Builder {
        class FunctionScope {
            val declarations = LinkedHashMap<String, Types>()

            fun declare(name: String, type: Types) {
                declarations[name] = type
            }
        }
    }
}
