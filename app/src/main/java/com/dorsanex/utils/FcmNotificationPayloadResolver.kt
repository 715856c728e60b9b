/*
 * Builds a notification payload from an FCM data map and optional notification fields. For title,
 * body and image, the first non-blank value from an ordered list of keys wins. An image is kept
 * only if it is an http(s) link. Actions are parsed from a JSON-like array string. A new_message
 * type always yields a payload, with default texts for any blank title or body. For any other
 * type, the result is null when title, body and image are all empty.
 */
package com.dorsanex.utils

/**
 * Pure FCM notification payload resolution, free of Android dependencies.
 */
object FcmNotificationPayloadResolver {

    fun resolve(
        data: Map<String, String>,
        notificationTitle: String? = null,
        notificationBody: String? = null,
        notificationImageUrl: String? = null
    ): FcmNotificationPayload? {
        // A missing type becomes an empty string, so it only fails the new_message check.
        val type = data["type"]?.trim().orEmpty()
        val title = firstNonBlank(
            data["title"],
            notificationTitle,
            data["gcm.notification.title"],
            data["gcm.n.title"]
        ).orEmpty()
        val body = firstNonBlank(
            data["body"],
            data["message"],
            notificationBody,
            data["gcm.notification.body"],
            data["gcm.n.body"]
        ).orEmpty()
        val imageUrl = firstNonBlank(
            data["image"],
            data["imageUrl"],
            notificationImageUrl,
            data["gcm.notification.image"],
            data["gcm.n.image"]
        )
            ?.takeIf { isSupportedNetworkUrl(it) }
        val actions = parseActions(data["actions"])

        if (type == "new_message") {
            return FcmNotificationPayload(
                type = type,
                title = title.ifBlank { "New message" },
                body = body.ifBlank { "You have a new message from support" },
                imageUrl = imageUrl,
                actions = actions
            )
        }

        // Actions alone do not keep a notification: with no title, body or image it is dropped
        // even if actions were parsed.
        if (title.isBlank() && body.isBlank() && imageUrl == null) return null

        return FcmNotificationPayload(
            type = type,
            title = title,
            body = body,
            imageUrl = imageUrl,
            actions = actions
        )
    }

    /**
     * Uses regexes, not a JSON parser. Each flat {...} object is scanned for string title and url
     * fields. For example, [{"title":"Call","url":"tel:123"}] yields one action. An object that
     * contains nested braces is not matched as a whole.
     */
    internal fun parseActions(actionsJson: String?): List<NotificationActionPayload> {
        if (actionsJson.isNullOrBlank()) return emptyList()

        val trimmed = actionsJson.trim()
        if (!trimmed.startsWith("[") || !trimmed.endsWith("]")) return emptyList()

        val result = mutableListOf<NotificationActionPayload>()
        val objectRegex = Regex("\\{[^{}]*\\}")
        // Captures the field name and the raw quoted content, with backslash escapes allowed
        // inside it. If a key repeats in one object, the later value overwrites the earlier one.
        val fieldRegex = Regex("\"(title|url)\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\"")
        for (objectMatch in objectRegex.findAll(trimmed)) {
            // At most three valid actions are kept
            if (result.size >= 3) break
            val fields = mutableMapOf<String, String>()
            fieldRegex.findAll(objectMatch.value).forEach { fieldMatch ->
                fields[fieldMatch.groupValues[1]] = fieldMatch.groupValues[2]
                    .replace("\\/", "/")
                    .replace("\\\"", "\"")
                    .replace("\\\\", "\\")
                    .trim()
            }
            val title = fields["title"].orEmpty()
            val url = fields["url"].orEmpty()
            // Objects with a blank title or an unsupported url are skipped and do not count toward
            // the limit of three.
            if (title.isNotBlank() && isSupportedActionUrl(url)) {
                result += NotificationActionPayload(title = title, url = url)
            }
        }
        return result
    }

    internal fun isSupportedActionUrl(value: String): Boolean {
        val url = value.trim()
        return url.startsWith("https://", ignoreCase = true) ||
            url.startsWith("http://", ignoreCase = true) ||
            url.startsWith("tel:", ignoreCase = true) ||
            url.startsWith("whatsapp://", ignoreCase = true)
    }

    /**
     * Values come back trimmed, and candidates that are only whitespace are skipped.
     */
    private fun firstNonBlank(vararg candidates: String?): String? =
        candidates.firstNotNullOfOrNull { candidate ->
            candidate?.trim()?.takeIf { it.isNotEmpty() }
        }

    internal fun isSupportedNetworkUrl(value: String): Boolean {
        val url = value.trim()
        if (url.length <= "https://".length) return false
        return url.startsWith("https://", ignoreCase = true) ||
            url.startsWith("http://", ignoreCase = true)
    }
}
