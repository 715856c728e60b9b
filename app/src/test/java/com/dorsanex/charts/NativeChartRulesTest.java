/*
 * Checks NativeChartMapper.page on JSON pages built by hand. It covers the cells made for a jodi
 * chart row and the pages refused with IllegalArgumentException. Each test builds its page through
 * page() and maps it with the shared JODI request.
 */
package com.dorsanex.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dorsanex.modal.chart.NativeChartCell;
import com.dorsanex.modal.chart.NativeChartMapper;
import com.dorsanex.modal.chart.NativeChartRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import org.junit.Test;

/** The rules the chart table rests on: which cells are highlighted, and which pages are refused. */
public class NativeChartRulesTest {
  private static final NativeChartRequest JODI = new NativeChartRequest("market", "jodi", "m1", "KALYAN");

  /**
   * Wraps rows in a status-1 envelope whose page has the given from and to and four weekday
   * columns, Monday to Thursday. rows is pasted in raw, so it must be comma-separated JSON objects
   * or empty.
   */
  private static JsonObject page(String from, String to, String rows) {
    return JsonParser.parseString("{\"status\":1,\"data\":{\"page\":{\"from\":\"" + from + "\",\"to\":\"" + to
        + "\",\"columns\":[{\"key\":\"Monday\",\"label\":\"MON\"},{\"key\":\"Tuesday\",\"label\":\"TUE\"},"
        + "{\"key\":\"Wednesday\",\"label\":\"WED\"},{\"key\":\"Thursday\",\"label\":\"THU\"}]},\"rows\":[" + rows + "]}}")
        .getAsJsonObject();
  }

  @Test
  public void jodiIsHighlightedWhenItsDigitsAreEqualOrFiveApart() {
    String row = "{\"weekRange\":\"01-06-2026 - 07-06-2026\",\"days\":[{\"game_day\":\"Monday\",\"jodi\":\"44\"},"
        + "{\"game_day\":\"Tuesday\",\"jodi\":\"27\"},{\"game_day\":\"Wednesday\",\"jodi\":\"23\"}]}";
    List<NativeChartCell> cells = NativeChartMapper.INSTANCE.page(page("2026-06-01", "2026-06-07", row), JODI)
        .getRows().get(0).getCells();
    // Three days meet four columns. 44 has equal digits and 27 has digits five apart, so both are
    // highlighted, and 23 is not. Thursday is absent from days, so it comes back as a "**" cell
    // that is not highlighted.
    assertEquals(List.of(new NativeChartCell("44", true), new NativeChartCell("27", true),
        new NativeChartCell("23", false), new NativeChartCell("**", false)), cells);
  }

  @Test
  public void pagesWithBadDatesOrTooManyRowsAreRefused() {
    // A page whose from comes after its to is refused, and so is one whose from names a day its
    // month does not have.
    assertThrows(IllegalArgumentException.class,
        () -> NativeChartMapper.INSTANCE.page(page("2026-06-08", "2026-06-07", ""), JODI));
    assertThrows(IllegalArgumentException.class,
        () -> NativeChartMapper.INSTANCE.page(page("2026-02-30", "2026-06-07", ""), JODI));
    StringBuilder rows = new StringBuilder();
    // Builds 99 week rows, with commas only between them. Even with every days list empty, the row
    // count alone gets the page refused.
    for (int i = 0; i < 99; i++) rows.append(i == 0 ? "" : ",").append("{\"weekRange\":\"01-06-2026 - 07-06-2026\",\"days\":[]}");
    assertThrows(IllegalArgumentException.class,
        () -> NativeChartMapper.INSTANCE.page(page("2026-06-01", "2026-06-07", rows.toString()), JODI));
  }
}
