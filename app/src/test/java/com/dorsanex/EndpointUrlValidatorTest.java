/*
 * Unit tests that pin down what EndpointUrlValidator accepts for the app, chat and chart base
 * URLs, and how it normalises or replaces them.
 */
package com.dorsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsanex.retrofit_provider.EndpointUrlValidator;
import org.junit.Test;

public class EndpointUrlValidatorTest {
  /**
   * Java reaches the Kotlin object through its INSTANCE field.
   */
  private final EndpointUrlValidator v = EndpointUrlValidator.INSTANCE;

  @Test
  public void portsAreCheckedOnlyWhereAUrlNamesOne() {
    assertTrue(v.hasValidPort("https://api.apphost.example/"));
    assertTrue(v.hasValidPort("https://api.apphost.example:8443/x"));
    // Ports above 65535 fail.
    assertFalse(v.hasValidPort("https://api.apphost.example:70000/"));
    // A port too long for any integer type still gives false instead of an exception.
    assertFalse(v.hasValidPort("api.apphost.example:99999999999999999999"));
  }

  @Test
  public void onlyHttpsOnPort443OnTrustedHostsFormABundle() {
    EndpointUrlValidator.EndpointBundle b =
        v.validateBundle("https://api.apphost.example/v1", "https://chat.apphost.example", "https://apphost.example/charts");
    // Service URLs gain a trailing slash; the chart URL keeps its path as given.
    assertEquals("https://api.apphost.example/v1/", b.getAppUrl());
    assertEquals("https://chat.apphost.example/", b.getChatUrl());
    assertEquals("https://apphost.example/charts", b.getChartUrl());

    assertNull(v.normalizeServiceUrl("http://api.apphost.example/"));
    assertNull(v.normalizeServiceUrl("https://api.apphost.example:8443/"));
    // A host that only ends with a trusted name is refused.
    assertNull(v.normalizeServiceUrl("https://evilapphost.example/"));
    assertNull(v.normalizeServiceUrl("https://user:pw@api.apphost.example/"));
    assertNull(v.normalizeWebUrl("https://apphost.example/charts?x=1"));
    // A single untrusted URL makes the whole bundle null.
    assertNull(v.validateBundle("https://api.apphost.example/", "https://chat.untrusted.test/", "https://apphost.example/"));
  }

  @Test
  public void sanitizeFallsBackOnBadInput() {
    // A bare host gains the https scheme instead of falling back.
    assertEquals("https://api.apphost.example/", v.sanitizeBaseUrl("api.apphost.example", "https://x.apphost.example/"));
    // Port 0 is invalid, so the fallback is used; with both inputs empty, the built-in default
    // comes back.
    assertEquals("https://x.apphost.example/", v.sanitizeBaseUrl("https://h:0/", "https://x.apphost.example/"));
    assertEquals("https://fallback-api.example/", v.sanitizeBaseUrl("", ""));
  }
}
