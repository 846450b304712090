/*
 * Declares four media kinds as plain enum constants, in this order.
 */
package wix.com.mediamanager.newupload

/** The kinds of media JS may ask the picker for. */
enum class MediaTypeFilter {
    IMAGES,
    VIDEOS,
    AUDIO,
    DOCUMENTS
}
