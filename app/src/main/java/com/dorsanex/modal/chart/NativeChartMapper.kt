/*
 * Turns JSON responses into provider lists and chart pages, and throws on any malformed input
 * instead of returning partial data. providers groups three provider arrays under fixed keys. page
 * checks the page's ISO date bounds and reads its columns. It then builds each row by matching the
 * row's entries to columns by key and rendering each cell according to request.type.
 * request.combined chooses the row shape: combined rows use one result date keyed by provider_id,
 * the others a week range keyed by game_day.
 */
package com.dorsanex.modal.chart

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

object NativeChartMapper {
    fun providers(response: JsonObject): Map<String, List<NativeChartProvider>> {
        // A missing status, or any value other than 1, throws before data is read.
        require(response.get("status")?.asInt == 1) { "Chart providers unavailable" }
        val data = requireNotNull(response.getAsJsonObject("data"))
        return mapOf(
            "market" to data.providersList("marketProviders"),
            "starline" to data.providersList("starlineProviders"),
            "jackpot" to data.providersList("jackpotProviders"),
        )
    }

    /**
     * Every item needs a non-null id and name, or the whole call throws.
     */
    private fun JsonObject.providersList(key: String) = requireNotNull(getAsJsonArray(key)).map {
        it.asJsonObject.let { item -> NativeChartProvider(item.requiredString("id"), item.requiredString("name")) }
    }

    fun page(response: JsonObject, request: NativeChartRequest): NativeChartPage {
        require(response.get("status")?.asInt == 1) { "Chart unavailable" }
        val data = requireNotNull(response.getAsJsonObject("data"))
        val page = requireNotNull(data.getAsJsonObject("page"))
        val from = page.requiredString("from"); val to = page.requiredString("to")
        // Plain string comparison orders these correctly because validIso allows only zero-padded
        // yyyy-MM-dd, e.g. 2024-01-05 <= 2024-01-12.
        require(from.validIso() && to.validIso() && from <= to)
        // Navigation dates may be absent or JSON null, but when present they must also be strict
        // ISO dates.
        listOf("earliest_date", "previous_to", "next_to").forEach { key -> page.optionalString(key)?.let { require(it.validIso()) } }
        val columns = requireNotNull(page.getAsJsonArray("columns")).map {
            val value = it.asJsonObject
            NativeChartColumn(value.requiredString("key"), value.requiredString("label"))
        }
        val rows = requireNotNull(data.getAsJsonArray("rows")).map { element ->
            val row = element.asJsonObject
            if (request.combined) {
                val date = row.requiredString("resultDate")
                // A column with no matching provider_id gets null, which cell renders as
                // placeholder stars; on duplicate ids the last entry wins.
                val byKey = requireNotNull(row.getAsJsonArray("data")).associate { it.asJsonObject.requiredString("provider_id") to it.asJsonObject }
                NativeChartRow(date, date.compactDate("dd/MM/yyyy"), columns.map { byKey[it.key].cell(request.type) })
            } else {
                val weekRange = row.requiredString("weekRange")
                // The range must be exactly two dd-MM-yyyy dates joined by " - ", e.g. 01-01-2024
                // - 07-01-2024 shows as 01/01/24, a dash and 07/01/24 on three lines.
                val parts = weekRange.split(" - ")
                require(parts.size == 2)
                val byKey = requireNotNull(row.getAsJsonArray("days")).associate { it.asJsonObject.requiredString("game_day") to it.asJsonObject }
                NativeChartRow(
                    weekRange,
                    "${parts[0].compactDate("dd-MM-yyyy")}\n–\n${parts[1].compactDate("dd-MM-yyyy")}",
                    columns.map { byKey[it.key].cell(request.type) },
                )
            }
        }
        // The size limit is checked only after every row has been parsed.
        require(rows.size <= 98) { "Chart page is too large" }
        return NativeChartPage(
            from = from, to = to,
            earliest = page.optionalString("earliest_date"), previousTo = page.optionalString("previous_to"), nextTo = page.optionalString("next_to"),
            columns = columns, rows = rows,
        )
    }

    /**
     * Yields fallback when the entry is null, the key is missing or its value is JSON null.
     */
    private fun JsonObject?.cellField(key: String, fallback: String) = this?.optionalString(key) ?: fallback
    /**
     * pana cells stack the open digit, jodi and close digit, and starline cells stack the digit
     * and family. Highlighting applies only to pana (judged on jodi), jackpot and jodi, e.g. "38"
     * is highlighted because 8 - 3 = 5.
     */
    private fun JsonObject?.cell(type: String): NativeChartCell = when (type) {
        "pana" -> {
            val jodi = cellField("jodi", "**")
            NativeChartCell(
                "${cellField("o_winning_digit", "***")}\n${jodi}\n${cellField("c_winning_digit", "***")}",
                jodi.isHighlighted(),
            )
        }
        "starline" -> NativeChartCell("${cellField("o_winning_digit", "***")}\n${cellField("o_winning_family", "*")}")
        "jackpot" -> cellField("o_winning_digit", "**").let { NativeChartCell(it, it.isHighlighted()) }
        "jodi" -> cellField("jodi", "**").let { NativeChartCell(it, it.isHighlighted()) }
        else -> error("Unknown chart type")
    }

    // Highlighted when two adjacent ASCII digits are equal or differ by 5.
    private fun String.isHighlighted() = zipWithNext().any { (a, b) ->
        a in '0'..'9' && b in '0'..'9' && (a == b || abs(a - b) == 5)
    }

    // Strict yyyy-MM-dd check: the date must parse and format back to the same text.
    private fun String.validIso(): Boolean = matches(Regex("""\d{4}-\d{2}-\d{2}""")) && runCatching {
        // Non-lenient parsing rejects impossible dates such as 2024-02-30, and any thrown
        // exception makes the result false.
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }.parse(this)!!.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it) == this
        }
    }.getOrDefault(false)

    /**
     * Parses strictly with the given pattern and reformats as dd/MM/yy, e.g. 15-03-2024 with
     * dd-MM-yyyy becomes 15/03/24; unparseable text throws.
     */
    private fun String.compactDate(pattern: String): String =
        requireNotNull(SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(this))
            .let { SimpleDateFormat("dd/MM/yy", Locale.ROOT).format(it) }
    private fun JsonObject.requiredString(key: String): String = requireNotNull(optionalString(key))
    /**
     * A missing key and a JSON null both give null, and requiredString turns either into an
     * exception.
     */
    private fun JsonObject.optionalString(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
}
