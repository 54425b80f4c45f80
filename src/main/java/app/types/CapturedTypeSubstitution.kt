/*
 * Maps each captured type constructor to its stored projection and returns null for any other key.
 */
package app.types

import inference.CapturedTypeConstructor
import typesystem.TypeConstructor
import typesystem.TypeProjection
import typesystem.TypeProjectionImpl
import typesystem.TypeSubstitution
import typesystem.Variance

class CapturedTypeSubstitution : TypeSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        val capturedTypeConstructor = key as? CapturedTypeConstructor ?: return null
        // A star projection is rewritten as an out-projection of its stored type, and other
        // projections are returned unchanged.
        if(capturedTypeConstructor.projection.isStarProjection) {
            val type = capturedTypeConstructor.projection.type
            return TypeProjectionImpl(Variance.OUT_VARIANCE, type)
        }
        return capturedTypeConstructor.projection
    }
}
