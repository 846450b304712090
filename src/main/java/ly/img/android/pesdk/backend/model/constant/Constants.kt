/*
 * Holds small enums that settings use: how a value reverts, where output goes, when to export, the
 * export format, and the blend mode.
 */
package ly.img.android.pesdk.backend.model.constant

/**
 * How a setting goes back to an earlier state.
 */
enum class RevertStrategy { PRIMITIVE, NONE }

/**
 * Where an export is written.
 */
enum class OutputType { TEMP, USER_URI, GALLERY_URI }

enum class OutputMode { EXPORT_ALWAYS }

enum class ExportFormat { AUTO, IMAGE_JPEG }

enum class BlendMode { NORMAL, MULTIPLY }
