/*
 * Turns loosely typed payment JSON responses into plain values and configuration objects for
 * deposit limits, a ₹1 bonus or verification offer, provider lists and a payment intent. Each
 * public function reads the top-level "status", "message" or "data" fields. When a key is missing,
 * null or of the wrong type, it returns null, 0, an empty list or built-in text instead of
 * throwing. "data" may be an object or an array, and payloadObject takes either the object or the
 * first object element of the array. All scalar reads share one chain: a value is first taken as a
 * trimmed, non-blank primitive string, then parsed into an Int through BigDecimal or into a
 * Boolean. No state is kept between calls.
 */
package com.dorsanex.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.Locale

object PaymentResponseParser {

    /**
     * A missing, non-numeric or fractional status gives 0: "1" or 1.0 gives 1, but "1.5" gives 0.
     */
    fun status(response: JsonObject?): Int {
        return response.toIntOrNull("status") ?: 0
    }

    /**
     * A message that is blank or only whitespace also returns the fallback.
     */
    fun message(response: JsonObject?, fallback: String): String {
        return response.toNonBlankStringOrNull("message") ?: fallback
    }

    /**
     * When "data" is an array, primitive elements are skipped and the first object element is
     * returned.
     */
    fun payloadObject(response: JsonObject?): JsonObject? {
        return response.toFirstObjectOrNull("data")
    }

    /**
     * A "data" object becomes a one-element list, and an array keeps only its object elements.
     */
    fun payloadObjects(response: JsonObject?): List<JsonObject> {
        return response.toObjectList("data")
    }

    /**
     * Returns null only when there is no payload object; every field inside may still be null or
     * empty.
     */
    fun depositConfiguration(response: JsonObject?): DepositConfiguration? {
        val paymentData = payloadObject(response) ?: return null
        // When "predefinedAmounts" holds an array, that array is used even if nothing survives
        // filtering; "depositQuickAmounts" is read only when the first key is missing, null or not
        // an array.
        val quickAmounts = paymentData
            .arrayOrNull("predefinedAmounts")
            ?.toAmountList()
            ?: paymentData.arrayOrNull("depositQuickAmounts")?.toAmountList().orEmpty()

        return DepositConfiguration(
            developer = paymentData.toBooleanOrNull("developer") ?: false,
            minAmount = paymentData.toIntOrNull("min"),
            maxAmount = paymentData.toIntOrNull("max"),
            predefinedAmounts = quickAmounts,
            depositLimitText = paymentData.toNonBlankStringOrNull("depositLimitText")
        )
    }

    /**
     * For each field the payload object is checked first, then the top-level response, then a
     * built-in default.
     */
    fun bonusOffer(response: JsonObject?): BonusOfferConfiguration {
        val paymentData = payloadObject(response)
        val statusCode = status(response)
        val intent = intent(response)
        val bonusAmount = paymentData.toIntOrNull("bonusAmount")
            ?: response.toIntOrNull("bonusAmount")
            ?: 0
        // When neither level gives the flag, the bonus counts as enabled only if the amount is
        // positive.
        val bonusEnabled = paymentData.toBooleanOrNull("bonusEnabled")
            ?: response.toBooleanOrNull("bonusEnabled")
            ?: (bonusAmount > 0)
        val bonusCredited = paymentData.toBooleanOrNull("bonusCredited")
            ?: response.toBooleanOrNull("bonusCredited")
            ?: false
        // For example, an enabled bonus of 50 gives "Pay ₹1 & Get ₹50".
        val defaultTitle = if (bonusEnabled && bonusAmount > 0) {
            "Pay ₹1 & Get ₹$bonusAmount"
        } else {
            "Pay ₹1 to Verify Bank"
        }
        // The top-level message is used as the title only when status is 1.
        val title = paymentData.toNonBlankStringOrNull("title")
            ?: response.toNonBlankStringOrNull("title")
            ?: response.toNonBlankStringOrNull("message")?.takeIf { statusCode == 1 }
            ?: defaultTitle

        // A popup is shown only for status 1 with a non-blank intent. The amount passes through
        // whenever the flag is true, and is otherwise 0. The message falls back to the chosen
        // title.
        return BonusOfferConfiguration(
            showPopup = statusCode == 1 && !intent.isNullOrBlank(),
            intentUrl = intent,
            bonusEnabled = bonusEnabled && bonusAmount > 0,
            bonusAmount = if (bonusEnabled) bonusAmount else 0,
            bonusCredited = bonusCredited,
            title = title,
            badge = paymentData.toNonBlankStringOrNull("badge")
                ?: response.toNonBlankStringOrNull("badge")
                ?: if (bonusEnabled && bonusAmount > 0) "Welcome Bonus" else "Bank Verification",
            subtitle = paymentData.toNonBlankStringOrNull("subtitle")
                ?: response.toNonBlankStringOrNull("subtitle")
                ?: if (bonusEnabled && bonusAmount > 0) {
                    "For new users only • One-time bonus"
                } else {
                    "₹1 will be refunded to your wallet instantly"
                },
            buttonText = paymentData.toNonBlankStringOrNull("buttonText")
                ?: response.toNonBlankStringOrNull("buttonText")
                ?: "Pay ₹1",
            message = message(response, title)
        )
    }

    /**
     * Options without a non-blank title are dropped, and features keep their first-seen order
     * after duplicates are removed.
     */
    fun providers(response: JsonObject?): List<PaymentProviderConfiguration> {
        return payloadObjects(response).mapNotNull { option ->
            val title = option.toNonBlankStringOrNull("title") ?: return@mapNotNull null
            val featuresElement = option.get("features")
            // A single string value counts as one feature
            val features = when {
                featuresElement == null || featuresElement.isJsonNull -> emptyList()
                // Object, array or blank elements are dropped, and numeric primitives are kept as
                // their string form.
                featuresElement.isJsonArray -> featuresElement.asJsonArray.mapNotNull { it.toNonBlankStringOrNull() }
                else -> listOfNotNull(featuresElement.toNonBlankStringOrNull())
            }.distinct()

            PaymentProviderConfiguration(
                title = title,
                features = features
            )
        }
    }

    /**
     * Checks in order: the top-level "intent", then "data" as a string, then each array element in
     * turn, then a "data" object. Within an object the keys are tried in order: "intent", then
     * "url", then "payment_url". The first non-blank value wins.
     */
    fun intent(response: JsonObject?): String? {
        if (response == null) return null

        response.toNonBlankStringOrNull("intent")?.let { return it }

        val dataElement = response.get("data") ?: return null
        if (dataElement.isJsonNull) return null

        // A blank string here matches none of the later branches, so the result is null.
        if (dataElement.isJsonPrimitive) {
            dataElement.asString
                .trim()
                .takeIf(String::isNotEmpty)
                ?.let { return it }
        }

        if (dataElement.isJsonArray) {
            dataElement.asJsonArray.forEach { candidate ->
                when {
                    candidate.isJsonObject -> {
                        val item = candidate.asJsonObject
                        item.toNonBlankStringOrNull("intent")?.let { return it }
                        item.toNonBlankStringOrNull("url")?.let { return it }
                        item.toNonBlankStringOrNull("payment_url")?.let { return it }
                    }

                    candidate.isJsonPrimitive -> {
                        candidate.asString
                            .trim()
                            .takeIf(String::isNotEmpty)
                            ?.let { return it }
                    }
                }
            }
        }

        if (dataElement.isJsonObject) {
            val item = dataElement.asJsonObject
            item.toNonBlankStringOrNull("intent")?.let { return it }
            item.toNonBlankStringOrNull("url")?.let { return it }
            item.toNonBlankStringOrNull("payment_url")?.let { return it }
        }

        return null
    }

    /**
     * runCatching turns a non-array value into null instead of an exception.
     */
    private fun JsonObject.arrayOrNull(key: String): JsonArray? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        return runCatching { element.asJsonArray }.getOrNull()
    }

    private fun JsonObject?.toFirstObjectOrNull(key: String): JsonObject? {
        return this?.get(key).toFirstObjectOrNull()
    }

    private fun JsonObject?.toObjectList(key: String): List<JsonObject> {
        return this?.get(key).toObjectList()
    }

    /**
     * Primitives at the top level give null, and so does an array with no object elements.
     */
    private fun JsonElement?.toFirstObjectOrNull(): JsonObject? {
        if (this == null || isJsonNull) return null
        return when {
            isJsonObject -> asJsonObject
            isJsonArray -> asJsonArray
                .mapNotNull { element ->
                    runCatching { element.asJsonObject }.getOrNull()
                }
                .firstOrNull()
            else -> null
        }
    }

    private fun JsonElement?.toObjectList(): List<JsonObject> {
        if (this == null || isJsonNull) return emptyList()
        return when {
            isJsonObject -> listOfNotNull(runCatching { asJsonObject }.getOrNull())
            isJsonArray -> asJsonArray.mapNotNull { element ->
                runCatching { element.asJsonObject }.getOrNull()
            }
            else -> emptyList()
        }
    }

    /**
     * For example, [100, "100", 0, 2.5, 200] gives [100, 200]: 2.5 is not an exact integer, 0 is
     * not positive, and the second 100 is a duplicate.
     */
    private fun JsonArray.toAmountList(): List<Int> {
        return mapNotNull { it.toIntOrNull() }
            .filter { it > 0 }
            .distinct()
    }

    private fun JsonObject?.toIntOrNull(key: String): Int? {
        return this?.get(key)?.toIntOrNull()
    }

    private fun JsonObject?.toBooleanOrNull(key: String): Boolean? {
        return this?.get(key)?.toBooleanOrNull()
    }

    private fun JsonObject?.toNonBlankStringOrNull(key: String): String? {
        return this?.get(key)?.toNonBlankStringOrNull()
    }

    /**
     * Accepts numbers and numeric strings only when they are exact integers in Int range; "1e2"
     * gives 100, while "2.5" or a value above Int.MAX_VALUE gives null.
     */
    private fun JsonElement?.toIntOrNull(): Int? {
        val value = toNonBlankStringOrNull() ?: return null
        return runCatching { BigDecimal(value).intValueExact() }.getOrNull()
    }

    /**
     * Matching ignores case, and any value other than 1, 0, true or false, such as "yes", gives
     * null.
     */
    private fun JsonElement?.toBooleanOrNull(): Boolean? {
        val value = toNonBlankStringOrNull()?.lowercase(Locale.ROOT) ?: return null
        return when (value) {
            "1", "true" -> true
            "0", "false" -> false
            else -> null
        }
    }

    /**
     * Objects and arrays give null, and strings are trimmed before the emptiness check.
     */
    private fun JsonElement?.toNonBlankStringOrNull(): String? {
        if (this == null || isJsonNull || !isJsonPrimitive) return null
        return runCatching { asString.trim() }
            .getOrNull()
            ?.takeIf(String::isNotEmpty)
    }
}
