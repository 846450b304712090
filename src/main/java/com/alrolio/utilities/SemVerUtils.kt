package com.alrolio.utilities

import android.util.Log

/**
 * Utility for comparing semantic versions and version strings.
 *
 * This object provides methods for:
 * - **Semantic versioning**: Compare semantic versions (major.minor.patch)
 * - **Version validation**: Versions must have at least three numeric components
 * - **Version preference**: Pick the larger of two versions
 *
 * **Semantic Versioning (SemVer):**
 * Follows the format: MAJOR.MINOR.PATCH
 *
 * **Usage:**
 * ```kotlin
 * val comparison = SemVerUtils.compareVersions("1.2.3", "1.2.4")
 * val larger = SemVerUtils.getLargerVersion("1.2.3", "1.2.4")
 * ```
 */
object SemVerUtils {
	
	/** Log tag for debugging version operations */
	private const val LOG_TAG = "SemVerUtils"
	
	/**
	 * Represents the result of comparing two versions.
	 */
	enum class VersionComparison {
		/** Version 1 is greater than version 2 */
		VERSION1_GREATER,
		/** Version 2 is greater than version 1 */
		VERSION2_GREATER,
		/** Versions are equal */
		EQUAL
	}
	
	/**
	 * Represents a semantic version with comparison capabilities.
	 * 
	 * @property version The version string
	 */
	data class SemVer(val version: String) : Comparable<SemVer> {
		override fun compareTo(other: SemVer): Int {
			Log.d(LOG_TAG, "SemVer.compareTo: '$version' vs '${other.version}'")
			val result = compareVersions(version, other.version)
			// VERSION1_GREATER maps to 1 because this instance is passed as version1 above. An
			// empty or invalid side yields -1 whichever way round the pair is compared, so neither
			// side ever counts as greater.
			val comparisonResult = when (result) {
				VersionComparison.VERSION1_GREATER -> {
					Log.d(LOG_TAG, "SemVer result: $version > ${other.version}")
					1
				}
				
				VersionComparison.VERSION2_GREATER -> {
					Log.d(LOG_TAG, "SemVer result: $version < ${other.version}")
					-1
				}
				
				VersionComparison.EQUAL -> {
					Log.d(LOG_TAG, "SemVer result: $version == ${other.version}")
					0
				}
			}
			return comparisonResult
		}
		
		override fun toString(): String = version
	}
	
	/**
	 * Extension function to convert a string to SemVer.
	 * 
	 * @return SemVer instance
	 */
	fun String.semver(): SemVer = SemVer(this)
	
	/**
	 * Compares two version strings according to semantic versioning rules.
	 * 
	 * This method:
	 * 1. Logs comparison details for debugging
	 * 2. Validates that both versions are non-empty
	 * 3. Parses version components (major.minor.patch)
	 * 4. Validates that the first three components are numeric
	 * 5. Compares components in order
	 * 6. Prefers version 2 if either version is empty or invalid
	 * 
	 * **Comparison Rules:**
	 * - Empty versions: Prefer version 2
	 * - Invalid versions: Prefer version 2
	 * - Component comparison: Left-to-right, major first
	 * - Different component counts: The version with more components is greater
	 * - Equal components: Continue to next component
	 * 
	 * @param version1 First version string to compare
	 * @param version2 Second version string to compare
	 * @return VersionComparison result indicating which version is greater
	 */
	fun compareVersions(version1: String, version2: String): VersionComparison {
		Log.d(LOG_TAG, "Comparing versions - v1: '$version1', v2: '$version2'")
		
		// Handle empty versions
		val v1HasVersion = version1.isNotEmpty()
		val v2HasVersion = version2.isNotEmpty()
		Log.d(LOG_TAG, "Version status - v1HasVersion: $v1HasVersion, v2HasVersion: $v2HasVersion")
		// Empty input returns before splitting. Splitting "" gives one empty part, which would
		// also fail the three-part check below with the same result.
		if (!v1HasVersion || !v2HasVersion) {
			Log.d(LOG_TAG, "One or both versions empty, preferring version 2, returning VERSION2_GREATER")
			return VersionComparison.VERSION2_GREATER // Prefer second for empty cases
		}
		
		// Parse version components
		val v1Parts = version1.split(".")
		val v2Parts = version2.split(".")
		Log.d(LOG_TAG, "Version components - v1: $v1Parts, v2: $v2Parts")
		
		// Validate versions have at least major.minor.patch
		val v1Valid = v1Parts.size >= 3 && v1Parts.take(3).all { it.all { c -> c.isDigit() } }
		// An empty part passes the digit check, so "1..3" is valid and its middle part compares as
		// 0. Parts after the third are never checked here.
		val v2Valid = v2Parts.size >= 3 && v2Parts.take(3).all { it.all { c -> c.isDigit() } }
		Log.d(LOG_TAG, "Version validity - v1Valid: $v1Valid, v2Valid: $v2Valid")
		
		// The same value is returned whichever argument is bad, so swapping the arguments does not
		// change the result for invalid input.
		if (!v1Valid || !v2Valid) {
			// Prefer second if either version is invalid
			Log.d(LOG_TAG, "One or both versions invalid, preferring version 2, returning VERSION2_GREATER")
			return VersionComparison.VERSION2_GREATER
		}
		
		val maxLength = minOf(v1Parts.size, v2Parts.size)
		Log.d(LOG_TAG, "Comparing $maxLength version components")
		
		for (i in 0 until maxLength) {
			val p1 = v1Parts[i].toIntOrNull() ?: 0
			val p2 = v2Parts[i].toIntOrNull() ?: 0
			Log.d(LOG_TAG, "Component $i - v1: $p1, v2: $p2")
			
			when {
				p1 < p2 -> {
					Log.d(LOG_TAG, "v1 < v2, returning VERSION2_GREATER")
					return VersionComparison.VERSION2_GREATER
				}
				p1 > p2 -> {
					Log.d(LOG_TAG, "v1 > v2, returning VERSION1_GREATER")
					return VersionComparison.VERSION1_GREATER
				}
			}
		}
		
		// If all compared parts are equal, the version with more components wins
		val result = when {
			v1Parts.size < v2Parts.size -> {
				Log.d(LOG_TAG, "v1 has fewer components, returning VERSION2_GREATER")
				VersionComparison.VERSION2_GREATER
			}
			v1Parts.size > v2Parts.size -> {
				Log.d(LOG_TAG, "v1 has more components, returning VERSION1_GREATER")
				VersionComparison.VERSION1_GREATER
			}
			else -> {
				Log.d(LOG_TAG, "Versions are equal, returning EQUAL")
				VersionComparison.EQUAL
			}
		}
		return result
	}
	
	/**
	 * Returns the larger version from two version strings.
	 * 
	 * **Preference Logic:**
	 * - If version1 is newer: return version1
	 * - If version2 is newer: return version2
	 * - If only version1 is empty or invalid: return version2
	 * - Otherwise: return version1
	 * 
	 * @param version1 First version string
	 * @param version2 Second version string
	 * @return The larger version string
	 */
	fun getLargerVersion(version1: String, version2: String): String {
		Log.d(LOG_TAG, "Getting larger version between '$version1' and '$version2'")
		
		val v1 = version1.semver()
		val v2 = version2.semver()
		
		// With an empty or invalid argument both comparisons are false. Only an empty or invalid
		// version does not equal itself, so a valid version2 wins over such a version1, and
		// otherwise the else branch returns version1.
		val result = when {
			v1 > v2 -> {
				Log.d(LOG_TAG, "Version1 is larger, returning '$version1'")
				version1
			}
			v2 > v1 -> {
				Log.d(LOG_TAG, "Version2 is larger (or preferred), returning '$version2'")
				version2
			}
			v1.compareTo(v1) != 0 && v2.compareTo(v2) == 0 -> {
				Log.d(LOG_TAG, "Version1 is empty or invalid, returning '$version2'")
				version2
			}
			else -> {
				Log.d(LOG_TAG, "Versions are equal, returning '$version1'")
				version1
			}
		}
		Log.d(LOG_TAG, "Larger version result: '$result'")
		return result
	}
}
