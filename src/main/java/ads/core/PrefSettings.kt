package ads.core

/** PrefUtils under the name its read/write callers use. */
typealias PrefSettings = PrefUtils
