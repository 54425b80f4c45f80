/*
 * Groups a type parameter descriptor with its in and out projection descriptors.
 */
package app.types

import descriptors.PropertyDescriptor
import typesystem.CallableMemberDescriptor

class TypeParameterProjection(val typeParameter: PropertyDescriptor, val inProjection: CallableMemberDescriptor, val outProjection: CallableMemberDescriptor)
