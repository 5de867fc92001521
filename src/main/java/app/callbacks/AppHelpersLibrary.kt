// Library code (OneSignal, ExoPlayer MPEG audio, Firebase Analytics and GMS internals) that the build
// had merged into AnimeListCallback; it is not the app's, nothing calls it, and it is left out of the build.
package app.callbacks

import android.os.Bundle
import com.onesignal.q3_2
import java.util.Locale
import ads.core.c_2
import ads.core.ep1
import ads.core.iq0
import ads.core.js0
import ads.core.sl
import ads.core.v41
import org.json.JSONException
import org.json.JSONObject
import s5.va_2
import s5.wa_2
import z5.f1_2
import z5.h1_2

/**
 * The class has no instance state; it implements its three interfaces through c, f_5 and zza_2,
 * while the companion holds shared instances, static helpers for push payloads, HTTP methods and
 * MPEG audio frame headers, a clamp, and parallel tables of analytics names.
 */
class AppHelpersLibrary : js0, d6.h_2, f1_2 {

    /**
     * A bundle holding "google.messenger" is replaced by null, and any non-Bundle argument throws
     * ClassCastException.
     */
    override fun c(bundle: Any?): d6.i_2 {
        // The cast accepts null, so a null argument takes the first branch and is passed to
        // d6.l_2.e unchanged.
        val messageBundle = bundle as Bundle?
        return if (messageBundle == null || !messageBundle.containsKey("google.messenger")) {
            d6.l_2.e(messageBundle)
        } else {
            d6.l_2.e(null)
        }
    }

    /**
     * Casts config to iq0 and hands its X the value of ep1.d(11, null, null); any argument that is
     * not an iq0 throws ClassCastException.
     */
    override fun f_5(config: Any?) {
        (config as iq0).X(ep1.d(11, null, null))
    }

    override fun zza_2(): Any? {
        val repo = h1_2.a
        // The object from va_2.s.r.zza() must be a wa_2, or the cast throws ClassCastException
        // before c() is called.
        return (va_2.s.r.zza() as wa_2).c()
    }

    companion object {
        @JvmField
        val instance = AppHelpersLibrary()
        @JvmField
        val emptyBuffer = v41(0)
        @JvmField
        val workerQueue = sl(2)

        /**
         * Scans items in order and returns true at the first one for which b5.l_2.a(item, element)
         * holds; a null or empty array gives false.
         */
        @JvmStatic
        fun containsElement(element: y4.d_2?, items: Array<out Any?>?): Boolean {
            if (items != null) {
                for (item in items) {
                    if (b5.l_2.a(item, element)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * A null object gives null without any parsing; otherwise the string under "custom", or
         * null when that key is absent, is handed to parseOneSignalId.
         */
        @JvmStatic
        fun extractIdFromCustom(customObject: JSONObject?): String? {
            return if (customObject == null) {
                null
            } else {
                parseOneSignalId(customObject.optString("custom", null))
            }
        }

        /**
         * Returns the "i" field of the parsed JSON. Input that does not parse, or JSON without
         * "i", is logged through q3_2.b and gives null; for example {"i":"abc"} gives "abc" and
         * {"x":1} gives null.
         */
        @JvmStatic
        fun parseOneSignalId(customJson: String?): String? {
            try {
                val json = JSONObject(customJson)
                return if (json.has("i")) {
                    json.optString("i", null)
                } else {
                    q3_2.b(
                        6,
                        "Not a OneSignal formatted JSON string. No 'i' field in custom.",
                        null
                    )
                    null
                }
            } catch (e: JSONException) {
                q3_2.b(
                    6,
                    "Not a OneSignal formatted JSON String, error parsing string as JSON.",
                    null
                )
                return null
            }
        }

        /**
         * True only when the extras hold a "custom" string whose JSON has an "i" field. Null or
         * empty extras give false without logging, while a missing "custom" is logged once.
         */
        @JvmStatic
        fun hasOneSignalPayload(intentExtras: Bundle?): Boolean {
            return if (intentExtras == null || intentExtras.isEmpty) {
                false
            } else {
                val customJson = intentExtras.getString("custom", null)
                if (customJson != null) {
                    parseOneSignalId(customJson)
                } else {
                    q3_2.b(
                        6,
                        "Not a OneSignal formatted Bundle. No 'custom' field in the bundle.",
                        null
                    )
                    null
                }
            } != null
        }

        /**
         * Only GET and HEAD count as having no body. The comparison is case-sensitive, so "get"
         * counts as having a body.
         */
        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            return !(method == "GET" || method == "HEAD")
        }

        /**
         * Maps code 0, 1 or 2 to 1, 2 or 3; any other code, negative ones included, falls back to
         * 1.
         */
        @JvmStatic
        fun layerFromCode(layer: Int): Int {
            for (field in intArrayOf(1, 2, 3)) {
                if (field - 1 == layer) {
                    return field
                }
            }
            return 1
        }

        // Frame length in bytes from an MPEG audio frame header, or -1 if the header is invalid.
        @JvmStatic
        fun getFrameSize(header: Int): Int {
            // -2097152 is 0xFFE00000, so all eleven frame-sync bits must be set.
            if ((header and -2097152) != -2097152) {
                return -1
            }
            val version = (header ushr 19) and 3
            // Version field: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5 and 1 is reserved.
            if (version == 1) {
                return -1
            }
            val layer = (header ushr 17) and 3
            // Layer field: 3 is Layer I, 2 is Layer II, 1 is Layer III and 0 is reserved.
            if (layer == 0) {
                return -1
            }
            val bitrateIndex = (header ushr 12) and 15
            // Rejecting 0 and 15 keeps index - 1 within the 14-entry tables; sample-rate index 3
            // is rejected next.
            if (bitrateIndex == 0 || bitrateIndex == 15) {
                return -1
            }
            val sampleRateIndex = (header ushr 10) and 3
            if (sampleRateIndex == 3) {
                return -1
            }
            val sampleRate = sampleRateTable[sampleRateIndex]
            // MPEG-2 halves and MPEG-2.5 quarters the rate, so index 0 gives 44100, 22050 or
            // 11025.
            val normalizedSampleRate = when (version) {
                2 -> sampleRate / 2
                0 -> sampleRate / 4
                else -> sampleRate
            }
            val padding = (header ushr 9) and 1
            return if (layer == 3) {
                val bitrate =
                    if (version == 3) bitrateTableMpeg1Layer1[bitrateIndex - 1] else bitrateTableMpeg1Layer2[bitrateIndex - 1]
                (((bitrate * 12) / normalizedSampleRate) + padding) * 4
            } else {
                // MPEG-1 Layer II reads bitrateTableMpeg1Layer3, MPEG-1 Layer III reads
                // bitrateTableMpeg2Layer2, and other versions read bitrateTableMpeg2Layer3.
                val bitrate = when {
                    version == 3 && layer == 2 -> bitrateTableMpeg1Layer3[bitrateIndex - 1]
                    version == 3 -> bitrateTableMpeg2Layer2[bitrateIndex - 1]
                    else -> bitrateTableMpeg2Layer3[bitrateIndex - 1]
                }
                if (version == 3) {
                    c_2.a(bitrate, 144, normalizedSampleRate, padding)
                } else {
                    // Outside MPEG-1, Layer III passes 72 where other layers pass 144.
                    c_2.a(if (layer == 1) 72 else 144, bitrate, normalizedSampleRate, padding)
                }
            }
        }

        // Number of samples per frame from an MPEG audio frame header, or -1 if the header is invalid.
        @JvmStatic
        fun getSamplesPerFrame(header: Int): Int {
            // Applies the same validity checks as getFrameSize, so both methods reject exactly the
            // same headers with -1.
            if ((header and -2097152) != -2097152) {
                return -1
            }
            val version = (header ushr 19) and 3
            if (version == 1) {
                return -1
            }
            val layer = (header ushr 17) and 3
            if (layer == 0) {
                return -1
            }
            val bitrateIndex = (header ushr 12) and 15
            return if (bitrateIndex != 0 && bitrateIndex != 15 && ((header ushr 10) and 3) != 3) {
                // Layer field 1 (Layer III) gives 1152 samples in MPEG-1 and 576 in MPEG-2 and
                // 2.5, field 2 (Layer II) gives 1152, and field 3 (Layer I) gives 384.
                when (layer) {
                    1 -> if (version == 3) 1152 else 576
                    2 -> 1152
                    else -> 384
                }
            } else {
                -1
            }
        }

        /**
         * Example: clamp(7, 0, 5) gives 5 and clamp(-2, 0, 5) gives 0. The lower bound is tested
         * first, so when min exceeds max a value below min gives min and every other value gives
         * max.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * Index 0 names Layer I, index 1 Layer II and index 2 the Layer III type "audio/mpeg".
         */
        @JvmField
        val mpegMimeTypes = arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")
        /**
         * These are the MPEG-1 rates for sample-rate index 0 to 2. getFrameSize divides them by 2
         * for MPEG-2 and by 4 for MPEG-2.5, and it rejects index 3 before it reads this table.
         */
        @JvmField
        val sampleRateTable = intArrayOf(44100, 48000, 32000)
        /**
         * Bitrate tables are in bits per second; header index n reads entry n - 1.
         */
        @JvmField
        val bitrateTableMpeg1Layer1 = intArrayOf(
            32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000,
            384000, 416000, 448000
        )
        /**
         * Each of the five bitrate tables holds 14 entries, one for each header index from 1 to
         * 14.
         */
        @JvmField
        val bitrateTableMpeg1Layer2 = intArrayOf(
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000,
            192000, 224000, 256000
        )
        @JvmField
        val bitrateTableMpeg1Layer3 = intArrayOf(
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
            256000, 320000, 384000
        )
        @JvmField
        val bitrateTableMpeg2Layer2 = intArrayOf(
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000,
            224000, 256000, 320000
        )
        @JvmField
        val bitrateTableMpeg2Layer3 = intArrayOf(
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000
        )
        /**
         * These are two more objects, distinct from instance; since the class holds no instance
         * state, they differ from it only by identity.
         */
        @JvmField
        val instance2 = AppHelpersLibrary()
        @JvmField
        val instance3 = AppHelpersLibrary()
        /**
         * Same length as parameterNames (33); by index, "error" sits opposite "_err" and
         * "first_open" opposite "_f".
         */
        @JvmField
        val eventNames = arrayOf(
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
            "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error",
            "first_open", "first_visit", "in_app_purchase", "notification_dismiss",
            "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression",
            "screen_view", "ga_extra_parameter", "firebase_campaign"
        )
        /**
         * Holds only "ad_impression", which also appears in eventNames at index 29, opposite
         * "_ai".
         */
        @JvmField
        val adEventNames = arrayOf("ad_impression")
        /**
         * "_cmp" appears twice, at index 16 opposite "ga_campaign" and at index 32 opposite
         * "firebase_campaign", and the four app_store entries are the same strings in both arrays.
         */
        @JvmField
        val parameterNames = arrayOf(
            "_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd",
            "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"
        )
        /**
         * Twenty names, none of which also appears in eventNames; this table has no parameter
         * table of its own.
         */
        @JvmField
        val ecommerceEventNames = arrayOf(
            "purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion",
            "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase",
            "purchase_refund", "set_checkout_option", "checkout_progress", "select_content",
            "view_search_results"
        )
    }
}
