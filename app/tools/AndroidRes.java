/*
 * Prepares what a Robolectric test run needs from AAR dependencies and the app's res folder, using
 * the aapt 1 binary and a framework-res.apk. main runs as one pass whose steps hand state on
 * through static fields: fwAttrs, filled first from aapt's resource dump, decides which android
 * attributes the library filters keep, and writePublicXml fills notDefined and unpinnable, which
 * the id check after packaging skips. The R.txt written by aapt becomes the merged map from type
 * and name to id, read both by that check and by libR when it writes the library R classes. With
 * mode classes, main stops once the class jars are unpacked.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares Android resources for a Maven + Robolectric build without the Android SDK.
 * Run with: java tools/AndroidRes.java <basedir> <builddir> <appPackage>
 *   1. explodes every AAR copied to <builddir>/aar-files; unzips classes.jar (+ libs/*.jar) into
 *      <builddir>/classes (androidx.test.* into <builddir>/test-classes)
 *   2. copies each library's res/, making it acceptable to aapt 1 (API 29 framework): drops -v30+
 *      folders, <id> -> <item type="id">, inlines <macro>, dedupes/cleans declare-styleable attrs,
 *      drops references to framework attrs that API 29 lacks
 *   3. writes public.xml from the committed R.java (src/main/res-ids) so app ids keep their values;
 *      a committed id is pinned once the app defines that resource
 *   4. runs aapt package -> resources.ap_ + R.txt, checks every committed R id
 *   5. writes library R classes (per package, from each AAR's R.txt, with the final ids)
 *   6. writes Robolectric's com/android/tools/test_config.properties
 */
public class AndroidRes {
  /**
   * Highest -vNN qualifier filterLibRes keeps; folders for 30 and above are dropped.
   */
  static final int MAX_API = 29;
  /**
   * Attr names the linked framework defines; main fills it before any filtering, and unknownFw and
   * cleanXmlAttrs depend on that.
   */
  static Set<String> fwAttrs = new HashSet<>();
  /**
   * Paths of the aapt binary and framework apk, from the aapt and framework system properties or
   * their defaults.
   */
  static String aapt, framework;

  public static void main(String[] args) throws Exception {
    String mode = args[0]; // "classes": only unzip the AARs' classes into <builddir>/classes; "res": the rest
    Path base = Paths.get(args[1]).toAbsolutePath(), target = Paths.get(args[2]).toAbsolutePath();
    // The app package is optional on the command line.
    String appPkg = args.length > 3 ? args[3] : null;
    aapt = System.getProperty("aapt", "aapt");
    framework = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
    Path work = target.resolve("android");
    // The work folder is rebuilt each run, so nothing from an earlier run ends up in the package.
    deleteTree(work);
    Files.createDirectories(work);
    long t0 = System.currentTimeMillis();

    // framework attrs known to the framework-res.apk aapt links against
    for (String l : run(List.of(aapt, "dump", "resources", framework))) {
      // A dump line naming android:attr/layout_width adds layout_width to fwAttrs; other lines are
      // ignored.
      Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)").matcher(l);
      if (m.find()) fwAttrs.add(m.group(1));
    }

    // 1. explode AARs
    List<Path> aars;
    try (Stream<Path> s = Files.list(target.resolve("aar-files"))) {
      // Sorted by file name so the library order, and so the output, is the same on every run.
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    List<String[]> libs = new ArrayList<>(); // name, package, exploded dir
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve("aars").resolve(name);
      // Every AAR is unpacked in both modes, since its manifest is read below.
      unzip(aar, dir, null);
      Path classesOut = target.resolve("classes");
      // Each jar's META-INF/MANIFEST.MF is skipped, so jars unpacked into the same classes folder
      // do not replace one another's manifest.
      if (mode.equals("classes") && Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesOut, "META-INF/MANIFEST.MF");
      if (mode.equals("classes") && Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
            unzip(j, classesOut, "META-INF/MANIFEST.MF");
        }
      String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
      // A manifest without a package attribute leaves a null package, and that library is then
      // left out of R generation.
      String pkg = m.find() ? m.group(1) : null;
      libs.add(new String[] {name, pkg, dir.toString()});
    }

    // In classes mode the run ends here, before any resource work.
    if (mode.equals("classes")) { System.out.printf("AndroidRes: classes of %d AARs unzipped into %s%n", aars.size(), target.resolve("classes")); return; }
    // 2. library res, filtered for aapt 1
    List<String> resArgs = new ArrayList<>();
    Path appRes = work.resolve("app-res");
    // The app's res is copied so the navigation rewrite and public.xml change only the copy.
    copyTree(base.resolve("src/main/res"), appRes);
    // aapt 1 has no "navigation" folder type: move graphs to xml/ and declare each navigation id
    // as <item type="navigation"> pointing at it (Resources.getXml follows the reference)
    if (Files.isDirectory(appRes))
      try (Stream<Path> s = Files.list(appRes)) {
        for (Path d : s.filter(p -> p.getFileName().toString().startsWith("navigation")).collect(Collectors.toList())) {
          // q keeps the qualifier, so navigation-land sends graphs to xml-land and their items to
          // values-land.
          String q = d.getFileName().toString().substring("navigation".length());
          StringBuilder items = new StringBuilder("<resources>\n");
          Files.createDirectories(appRes.resolve("xml" + q));
          for (Path f : xmlFiles(d)) {
            String n = f.getFileName().toString().replaceAll("\\.xml$", "");
            // Prefixed names keep moved graphs apart from xml resources of the same name.
            Files.move(f, appRes.resolve("xml" + q).resolve("navigation__" + n + ".xml"));
            items.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/navigation__").append(n).append("</item>\n");
          }
          Files.delete(d);
          Files.createDirectories(appRes.resolve("values" + q));
          Files.writeString(appRes.resolve("values" + q).resolve("navigation__items.xml"), items.append("</resources>\n").toString());
        }
      }
    // material first: it may override appcompat; then the rest (dependents should come before
    // their dependencies: aapt 1 gives the earlier -S the higher priority)
    libs.sort(Comparator.comparing((String[] l) -> l[0].contains("material") ? 0 : 1).thenComparing(l -> l[0]));
    for (String[] lib : libs) {
      Path res = Paths.get(lib[2]).resolve("res");
      // A library with no res files adds no -S folder.
      if (!Files.isDirectory(res) || isEmptyTree(res)) continue;
      Path out = work.resolve("lib-res").resolve(lib[0]);
      filterLibRes(res, out);
      resArgs.add(out.toString());
    }

    // 3. public.xml from the committed R.java
    Path committedR = base.resolve(System.getProperty("pins", "src/main/java/" + appPkg.replace('.', '/') + "/R.java"));
    // When the pins property points outside src/main/java, the R.java aapt writes into r-app is
    // copied into the generated sources at the end.
    boolean compileAaptR = !committedR.startsWith(base.resolve("src/main/java"));
    // A missing R.java gives an empty map, so nothing is pinned or checked.
    Map<String, Long> committed = parseRJava(committedR);
    // Must run before the check below, which reads the notDefined and unpinnable sets this fills.
    writePublicXml(committed, base.resolve("src/main/res"), appRes.resolve("values/public.xml"));

    // 4. aapt
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
        "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", framework, "-J", work.resolve("r-app").toString(),
        "-F", work.resolve("resources.ap_").toString(),
        "--output-text-symbols", work.toString(), "-S", appRes.toString()));
    // Assets are passed only when the folder exists.
    if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
    // Library folders follow the app's own, in the order sorted above.
    for (String r : resArgs) { cmd.add("-S"); cmd.add(r); }
    Files.createDirectories(work.resolve("r-app"));
    // run throws on a non-zero exit after printing up to 60 lines of aapt's output.
    run(cmd);
    Map<String, String> merged = new HashMap<>(); // "type name" -> value text
    List<String> rtxt = Files.readAllLines(work.resolve("R.txt"));
    for (String l : rtxt) {
      // An R.txt line such as int string app_name 0x7f0b0001 is stored under string app_name; the
      // split limit of 4 keeps an array's braces and commas in one value.
      String[] p = l.split(" ", 4);
      merged.put(p[1] + " " + p[2], p[3]);
    }
    // check committed ids
    int bad = 0;
    for (Map.Entry<String, Long> e : committed.entrySet()) {
      String v = merged.get(e.getKey());
      if (notDefined.contains(e.getKey())) continue; // not written yet: pinned once it is
      if (unpinnable.contains(e.getKey())) {
        System.err.println("WARNING: not pinnable with aapt 1 (type 0x01 must be attr): " + e.getKey() + " committed=" + e.getValue() + " aapt=" + v);
        continue;
      }
      // Long.decode reads hex and decimal alike; an id aapt did not produce or gave another value
      // counts as a mismatch.
      if (v == null || Long.decode(v).longValue() != e.getValue()) {
        // Only the first 20 mismatches are printed, but all are counted.
        if (bad++ < 20) System.err.println("id mismatch: " + e.getKey() + " committed=" + e.getValue() + " aapt=" + v);
      }
    }
    // Any mismatch stops the build before R classes or config are written.
    if (bad > 0) throw new IllegalStateException(bad + " resource ids differ from the committed R.java");

    // 5. library R classes
    Path rOut = target.resolve("generated-sources/android-r");
    // Old generated R classes are removed so none survive from an earlier run.
    deleteTree(rOut);
    // TreeMaps keep packages and types in name order, so each generated file has a stable layout.
    Map<String, Map<String, List<String>>> byPkg = new TreeMap<>();
    int missing = 0;
    for (String[] lib : libs) {
      Path rt = Paths.get(lib[2]).resolve("R.txt");
      // Skips libraries with no package or no R.txt, and any library whose package is the app's
      // own.
      if (lib[1] == null || lib[1].equals(appPkg) || !Files.exists(rt)) continue;
      Map<String, List<String>> types = byPkg.computeIfAbsent(lib[1], k -> new TreeMap<>());
      // libR adds this library's fields into the package's shared type lists and returns how many
      // symbols lacked a linked id.
      missing += libR(Files.readAllLines(rt), merged, types);
    }
    for (Map.Entry<String, Map<String, List<String>>> e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, List<String>> t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        Set<String> names = new HashSet<>(); // AARs sharing a package: first definition wins
        for (String f : t.getValue()) {
          // Recovers the field name from the written line, so public static int[] Foo = {...}
          // gives Foo.
          String n = f.replaceAll("^public static int(\\[\\])? (\\w+) =.*", "$2");
          if (names.add(n)) sb.append("    ").append(f).append("\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      // Each package gets one R.java in the folder matching its name.
      Path f = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.toString());
    }

    if (compileAaptR) copyTree(work.resolve("r-app"), rOut); // the app's own R, ids pinned from the pins file
    // 6. Robolectric config
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Paths are written in full, since base was made absolute at the start.
    String props = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + appPkg + "\n";
    if (Files.isDirectory(base.resolve("src/main/assets"))) props += "android_merged_assets=" + base.resolve("src/main/assets") + "\n";
    Files.writeString(cfg, props);
    // Reports counts and elapsed time, including symbols written with no linked id.
    System.out.printf("AndroidRes: %d AARs, %d res dirs, %d committed ids checked, %d library R packages (%d symbols not in the linked table), %d ms%n",
        aars.size(), resArgs.size(), committed.size(), byPkg.size(), missing, System.currentTimeMillis() - t0);
  }

  // ---- library R from the AAR's R.txt, with the final ids ----
  static int libR(List<String> lines, Map<String, String> merged, Map<String, List<String>> types) {
    // Counts symbols written without an id from the linked table.
    int missing = 0;
    for (int i = 0; i < lines.size(); i++) {
      String[] p = lines.get(i).split(" ", 4);
      // Lines with fewer than four fields are skipped.
      if (p.length < 4) continue;
      // The list for a type is created on first sight, even when the line adds nothing to it.
      List<String> out = types.computeIfAbsent(p[1], k -> new ArrayList<>());
      // A plain int takes its linked id; one not in the merged table is written as 0 and counted.
      if (p[0].equals("int") && !p[1].equals("styleable")) {
        String v = merged.get(p[1] + " " + p[2]);
        if (v == null) { missing++; v = "0"; }
        out.add("public static int " + p[2] + " = " + v + ";");
      } else if (p[0].equals("int[]")) {
        String name = p[2];
        String body = p[3].replaceAll("[{}]", "").trim();
        // Braces are stripped and the rest split on commas; an empty array gives no ids.
        String[] ids = body.isEmpty() ? new String[0] : body.split("\\s*,\\s*");
        String[] children = new String[ids.length];
        int j = i + 1;
        // The styleable's index lines follow its array line; they are gathered until the first
        // line that is not one, and the outer index then moves past them.
        for (; j < lines.size(); j++) {
          String[] c = lines.get(j).split(" ", 4);
          if (!(c[0].equals("int") && c[1].equals("styleable") && c[2].startsWith(name + "_"))) break;
          int idx = Integer.parseInt(c[3].trim());
          // children maps each original array position to its attr name; an index past the array's
          // end is ignored.
          if (idx < children.length) children[idx] = c[2].substring(name.length() + 1);
        }
        i = j - 1;
        List<long[]> attrs = new ArrayList<>(); // id, original index
        for (int k = 0; k < ids.length; k++) {
          long id = Long.decode(ids[k].trim());
          // an AAR's R.txt holds 0 or the ids of its own build (older AARs): the linked table's id counts
          if (children[k] != null && !children[k].startsWith("android_")) {
            String v = merged.get("attr " + children[k]);
            // An attr outside the android namespace takes its linked id; it is counted missing
            // only when it has no linked id and its R.txt id is 0.
            if (v != null) id = Long.decode(v); else if (id == 0) missing++;
          }
          attrs.add(new long[] {id, k});
        }
        // Ids are sorted ascending and the index constants recomputed from the new order: original
        // {0x7f010001, 0x01010000} becomes {0x01010000, 0x7f010001}, so the child first at index 1
        // gets index 0.
        attrs.sort(Comparator.comparingLong(a -> a[0]));
        StringBuilder arr = new StringBuilder("public static int[] " + name + " = { ");
        for (int k = 0; k < attrs.size(); k++) arr.append(k > 0 ? ", " : "").append(String.format("0x%08x", attrs.get(k)[0]));
        out.add(arr.append(" };").toString());
        for (int k = 0; k < attrs.size(); k++) {
          String child = children[(int) attrs.get(k)[1]];
          // A position with no index line gets no constant.
          if (child != null) out.add("public static int " + name + "_" + child + " = " + k + ";");
        }
      }
    }
    return missing;
  }

  // ---- committed R.java -> ("type name" -> id) ----
  static Map<String, Long> parseRJava(Path r) throws IOException {
    // LinkedHashMap keeps the file's order, so public.xml lists ids in that order.
    Map<String, Long> m = new LinkedHashMap<>();
    // A missing file gives an empty map rather than an error.
    if (!Files.exists(r)) return m;
    String type = null;
    // Fields may be hex or decimal, final or not; int[] fields do not match and are ignored.
    Pattern cls = Pattern.compile("static final class (\\w+)"), fld = Pattern.compile("static (?:final )?int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
    for (String l : Files.readAllLines(r)) {
      Matcher c = cls.matcher(l), f = fld.matcher(l);
      // type is the last nested class seen; fields before any class are skipped.
      if (c.find()) type = c.group(1);
      else if (f.find() && type != null) m.put(type + " " + f.group(1), Long.decode(f.group(2)));
    }
    return m;
  }

  /**
   * Filled by writePublicXml and read by main's id check within the same run.
   */
  static Set<String> unpinnable = new TreeSet<>(), notDefined = new TreeSet<>();

  /**
   * Writes one public entry per committed id that can be pinned, using the real resource name, and
   * records the rest in notDefined or unpinnable.
   */
  static void writePublicXml(Map<String, Long> ids, Path res, Path out) throws Exception {
    // R field names turn '.' into '_': recover the real names from the app's values files
    Map<String, String> real = new HashMap<>();
    if (Files.isDirectory(res))
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          // Every name attribute in a values file is recorded under its field form, so Theme.App
          // is found from Theme_App.
          Matcher m = Pattern.compile("name=\"([^\"]+)\"").matcher(Files.readString(f));
          while (m.find()) real.put(m.group(1).replace('.', '_').replace(':', '_'), m.group(1));
        }
      }
    // resources the app defines: only those are pinned (resources join the build as their code does)
    Set<String> defined = new HashSet<>();
    if (Files.isDirectory(res))
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // Qualifiers and extensions are cut, so a file layout-land/main.xml counts as layout
          // main.
          String dir = f.getParent().getFileName().toString().replaceAll("-.*", ""), name = f.getFileName().toString().replaceAll("\\..*", "");
          // A file outside values defines one resource named after the file.
          if (!dir.equals("values")) { defined.add(dir + " " + name); continue; }
          // The tags are matched in the text with a regular expression, with name anywhere among
          // the attributes.
          Matcher m = Pattern.compile("<(string|color|dimen|style|bool|integer|string-array|integer-array|array|attr|item|plurals|declare-styleable)\\b([^>]*?)name=\"([^\"]+)\"([^>]*)>").matcher(Files.readString(f));
          while (m.find()) {
            String tag = m.group(1), attrs = m.group(2) + m.group(4);
            Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(attrs);
            // An item takes its type attribute and is skipped without one; every tag ending in
            // array counts as array.
            String type = tag.equals("item") ? (t.find() ? t.group(1) : null) : tag.endsWith("array") ? "array" : tag;
            if (type != null) defined.add(type + " " + m.group(3).replace('.', '_').replace(':', '_'));
          }
        }
      }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the committed R.java -->\n<resources>\n");
    for (Map.Entry<String, Long> e : ids.entrySet()) {
      String[] tn = e.getKey().split(" ");
      // Styleables are not written.
      if (tn[0].equals("styleable")) continue;
      // Ids are always declared; other resources only when the app defines them. Next, an id whose
      // type byte ((id >> 16) & 0xff, so 0x7f010003 gives 1) is 1 but whose type is not attr is
      // set aside.
      if (!tn[0].equals("id") && !defined.contains(e.getKey())) { notDefined.add(e.getKey()); continue; }
      // aapt 1 aborts ("First type is not attr!") unless type 0x01 is attr: such entries cannot be pinned
      if (((e.getValue() >> 16) & 0xff) == 1 && !tn[0].equals("attr")) { unpinnable.add(e.getKey()); continue; }
      // aapt 1 checks public ids before it sees the layouts' @+id: declare ids here as well
      if (tn[0].equals("id")) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", tn[1]));
      // Where the values files give a real name, it replaces the field form, so a dotted style
      // keeps its dots.
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], real.getOrDefault(tn[1], tn[1]), e.getValue()));
    }
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("</resources>\n").toString());
  }

  // ---- library res filter ----
  static final Pattern API = Pattern.compile("-v(\\d+)(?:-|$)");

  /**
   * Copies one library's res in two passes: macros from all values folders are gathered first,
   * then every file is rewritten, so a macro defined in any values folder is available to all
   * files.
   */
  static void filterLibRes(Path res, Path out) throws Exception {
    Map<String, String> macros = new HashMap<>();
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    // values-v31 and layout-v30-land are removed; values-v29 and folders without a version stay.
    dirs.removeIf(d -> { Matcher m = API.matcher(d.getFileName().toString()); return m.find() && Integer.parseInt(m.group(1)) > MAX_API; });
    // pass 1: macros
    for (Path d : dirs) {
      if (!d.getFileName().toString().startsWith("values")) continue;
      for (Path f : xmlFiles(d)) {
        Document doc = parse(f);
        NodeList nl = doc.getDocumentElement().getElementsByTagName("macro");
        for (int i = 0; i < nl.getLength(); i++) { Element e = (Element) nl.item(i); macros.put(e.getAttribute("name"), e.getTextContent().trim()); }
      }
    }
    for (Path d : dirs) {
      Path od = out.resolve(d.getFileName().toString());
      Files.createDirectories(od);
      boolean values = d.getFileName().toString().startsWith("values");
      try (Stream<Path> s = Files.list(d)) {
        for (Path f : s.collect(Collectors.toList())) {
          Path of = od.resolve(f.getFileName().toString());
          // Files that are not XML are copied unchanged.
          if (!f.toString().endsWith(".xml")) { Files.copy(f, of); continue; }
          Document doc = parse(f);
          // Values files get the element rewrites, other XML the attribute cleanup.
          if (values) cleanValues(doc); else cleanXmlAttrs(doc.getDocumentElement());
          String xml = serialize(doc);
          // Macro references are replaced in the serialized text; an unknown macro becomes @null.
          if (xml.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(xml);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            xml = sb.toString();
          }
          // The output file keeps the input's name in the matching folder.
          Files.writeString(of, xml);
        }
      }
    }
  }

  static boolean unknownFw(String name) {
    // Only android-prefixed names whose attr the linked framework lacks; substring(8) drops the
    // android: prefix.
    return name.startsWith("android:") && !fwAttrs.contains(name.substring(8));
  }

  static void cleanValues(Document doc) {
    Element root = doc.getDocumentElement();
    // children returns a copied list, so removing or replacing nodes does not disturb the loop.
    for (Element e : children(root)) {
      switch (e.getTagName()) {
        // Macros are inlined as text later, so their definitions are removed.
        case "macro": root.removeChild(e); break;
        case "id": { // aapt 1 knows <item type="id">, not <id>
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(item, e);
          break;
        }
        case "declare-styleable": {
          Set<String> seen = new HashSet<>();
          for (Element a : children(e)) {
            String n = a.getAttribute("name");
            if (!a.getTagName().equals("attr")) continue;
            // Keeps the first of duplicate attrs and drops android attrs the framework lacks.
            if (!seen.add(n) || unknownFw(n)) { e.removeChild(a); continue; }
            if (n.startsWith("android:")) { // aapt 1: a format on android:x re-defines it
              a.removeAttribute("format");
              for (Element c : children(a)) a.removeChild(c);
            }
          }
          break;
        }
        case "dimen": // aapt 1 refuses a fraction in <dimen>
          // A value such as 50% becomes an item with type dimen and format fraction holding 50%.
          if (e.getTextContent().trim().endsWith("%")) {
            Element item = doc.createElement("item");
            item.setAttribute("type", "dimen");
            item.setAttribute("format", "fraction");
            item.setAttribute("name", e.getAttribute("name"));
            item.setTextContent(e.getTextContent().trim());
            root.replaceChild(item, e);
          }
          break;
        case "style":
          // Style items that set a framework attr the framework lacks are removed.
          for (Element it : children(e)) if (unknownFw(it.getAttribute("name"))) e.removeChild(it);
          break;
        default:
      }
    }
  }

  static void cleanXmlAttrs(Element e) {
    NamedNodeMap at = e.getAttributes();
    // Walks attributes backward, since removing one shifts the later indexes of the live map.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Node a = at.item(i);
      // Needs a namespace-aware parse, or getNamespaceURI returns null and nothing matches.
      if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI()) && !fwAttrs.contains(a.getLocalName()))
        e.removeAttributeNode((Attr) a);
      else if (a.getNodeValue().startsWith("@id/")) // aapt 1 wants @+id for forward references
        a.setNodeValue("@+id/" + a.getNodeValue().substring(4));
    }
    // Children are cleaned recursively, down to every nested element.
    for (Element c : children(e)) cleanXmlAttrs(c);
  }

  // ---- small helpers ----
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    // Only element children are kept; text and comments are skipped.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static List<Path> xmlFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
    // Namespace awareness is what lets cleanXmlAttrs recognise attributes of the Android
    // namespace.
    f2.setNamespaceAware(true);
    return f2.newDocumentBuilder().parse(f.toFile());
  }

  static String serialize(Document d) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    // Output is written as UTF-8.
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }

  static void unzip(Path zip, Path dest, String skip) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // A null skip skips nothing but directory entries.
        if (e.isDirectory() || e.getName().equals(skip)) continue;
        Path p = dest.resolve(e.getName()).normalize();
        // Entries that normalize to a path outside dest are skipped.
        if (!p.startsWith(dest)) continue;
        Files.createDirectories(p.getParent());
        // Later archives replace files of the same path written by earlier ones.
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean isEmptyTree(Path d) throws IOException {
    // A tree holding only folders counts as empty.
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void copyTree(Path from, Path to) throws IOException {
    Files.createDirectories(to);
    // A missing source still leaves an empty target folder.
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // Each entry goes to the same relative path under the target.
        Path q = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(q); else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order deletes children before their parent folders.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static List<String> run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output, merged with stderr, is read to its end before waitFor, so the process cannot stall
    // on a full pipe.
    List<String> out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
    if (p.waitFor() != 0) {
      out.stream().limit(60).forEach(System.err::println);
      // The message shows at most the first eight arguments of the command.
      throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 8))) + " ...");
    }
    return out;
  }
}
