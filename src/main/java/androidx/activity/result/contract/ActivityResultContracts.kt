/*
 * The private constructor leaves the outer class as a namespace. The media types are singleton
 * objects of a sealed interface, so a when over them can be exhaustive without an else.
 */
package androidx.activity.result.contract

/** The standard activity result contracts; of them, the Photo Picker's media types. */
class ActivityResultContracts private constructor() {
    open class PickVisualMedia {
        sealed interface VisualMediaType

        object ImageOnly : VisualMediaType

        object VideoOnly : VisualMediaType

        object ImageAndVideo : VisualMediaType
    }
}
