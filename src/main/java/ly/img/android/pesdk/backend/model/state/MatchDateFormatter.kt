package ly.img.android.pesdk.backend.model.state

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.text.MatchResult

// Formats the current date with the pattern captured in the first group
private object MatchDateFormatter : (MatchResult) -> CharSequence {
  override fun invoke(match: MatchResult): CharSequence {
    // Without a capture group this returns an empty string; a malformed pattern makes
    // SimpleDateFormat throw.
    return if (match.groupValues.size > 1) {
      SimpleDateFormat(match.groupValues[1], SaveSettings.US_LOCALE).format(Date())
    } else ""
  }
}

/**
 * Replaces each <pattern> in a file name by the current date in that SimpleDateFormat pattern.
 */
class `SaveSettings$Companion$convertFileName$1` private constructor() : (String) -> String {
  override fun invoke(name: String): String = Regex("<([^>]*)>").replace(name, MatchDateFormatter)

  companion object {
    @JvmField
    val INSTANCE = `SaveSettings$Companion$convertFileName$1`()
  }
}
