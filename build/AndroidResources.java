/*
 * main runs the steps in a fixed order over shared static fields: base and target first, then
 * frameworkAttrs, then the library res folders and packages that explode gathers, then macros from
 * every library, and only after that rewriteLibrary, which reads both sets. addLStar edits the
 * R.java files that aapt has just written, so it must run last, and any failing step throws and
 * stops the build.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) as `java build/AndroidResources.java <basedir>`.
 * Explodes the AARs that maven-dependency-plugin copied, puts their classes on the class path,
 * rewrites their resources for Debian's aapt v1 (API 29) and runs aapt over the app's and the
 * libraries' resources: R classes into target/generated-sources/r and the resource APK that
 * Robolectric reads into target/app-resources.ap_.
 */
public class AndroidResources {
  /**
   * Dumped to learn which android: attributes exist, and given to aapt as -I for linking.
   */
  static final Path FRAMEWORK = Paths.get("/usr/share/android-framework-res/framework-res.apk");
  /**
   * Set once by main; every other method resolves its paths against them.
   */
  static Path base, target;
  /**
   * Names without the android: prefix; rewriting drops any android: attribute or item not listed
   * here.
   */
  static Set<String> frameworkAttrs = new HashSet<>();
  /**
   * Macro name to trimmed body; a name defined twice keeps the body read last.
   */
  static Map<String, String> macros = new HashMap<>();

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    target = base.resolve("target");
    Set<String> mainAars = aars(target.resolve("aars"));
    Set<String> testAars = aars(target.resolve("test-aars"));
    // An AAR at the same relative path in both folders counts as main only, so its classes are not
    // copied into test-classes too.
    testAars.removeAll(mainAars);
    readFrameworkAttrs();

    List<Path> libRes = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    for (String rel : mainAars) {
      explode(target.resolve("aars").resolve(rel), target.resolve("classes"), libRes, packages);
    }
    for (String rel : testAars) {
      // Null lists make explode copy the classes but skip the resources, so aapt never sees test
      // AARs.
      explode(target.resolve("test-aars").resolve(rel), target.resolve("test-classes"), null, null);
    }
    // Every macro is gathered before any rewrite, so a reference resolves even when another
    // library defines it.
    for (Path res : libRes) collectMacros(res);
    List<Path> rewritten = new ArrayList<>();
    for (Path res : libRes) rewritten.add(rewriteLibrary(res));
    Path appRes = stageAppRes();

    Path rDir = target.resolve("generated-sources/r");
    Files.createDirectories(rDir);
    // --auto-add-overlay accepts resources found only in a later -S folder; -m makes aapt create
    // package folders under -J.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
        "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", FRAMEWORK.toString(), "-S", appRes.toString()));
    for (Path res : rewritten) {
      cmd.add("-S");
      cmd.add(res.toString());
    }
    cmd.addAll(List.of("-m", "-J", rDir.toString()));
    // aapt also writes an R class for each library package; LinkedHashSet drops repeats in
    // first-seen order, so a, b, a becomes a:b.
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", new LinkedHashSet<>(packages)));
    }
    cmd.addAll(List.of("--output-text-symbols", target.toString(),
        "-F", target.resolve("app-resources.ap_").toString()));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    addLStar(rDir);
  }

  /**
   * Relative paths of every .aar under dir, sorted, subfolders included; a missing folder gives an
   * empty set.
   */
  static Set<String> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return new TreeSet<>();
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(f -> f.toString().endsWith(".aar"))
          .map(f -> dir.relativize(f).toString()).collect(Collectors.toCollection(TreeSet::new));
    }
  }

  /**
   * A dump line containing android:attr/textColor: adds textColor; stdout is read to its end
   * before waitFor.
   */
  static void readFrameworkAttrs() throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK.toString()).start();
    Pattern attr = Pattern.compile("android:attr/(\\w+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = attr.matcher(line);
        if (m.find()) frameworkAttrs.add(m.group(1));
      }
    }
    p.waitFor();
  }

  /** Unzips one AAR; its jars go into classes, its res (when it has an R) into the list. */
  static void explode(Path aar, Path classes, List<Path> libRes, List<String> packages)
      throws IOException {
    Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
    unzip(aar, dir, name -> true);
    Files.createDirectories(classes);
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs"))) {
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
        s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
      }
    }
    // All jars merge into one classes folder, with later files overwriting earlier ones of the
    // same path; manifests and signature files are left out.
    for (Path jar : jars) {
      unzip(jar, classes, name -> !name.equals("META-INF/MANIFEST.MF")
          && !name.endsWith(".SF") && !name.endsWith(".RSA") && !name.endsWith(".DSA"));
    }
    Path rTxt = dir.resolve("R.txt");
    // Only main AARs with a non-empty R.txt add a package and a res folder.
    if (libRes != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
      String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
      // A manifest without a package attribute makes group(1) throw IllegalStateException.
      m.find();
      packages.add(m.group(1));
      if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
    }
  }

  interface NameFilter {
    boolean accept(String name);
  }

  static void unzip(Path zip, Path to, NameFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        Path out = to.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves to, such as ../x, is skipped.
        if (!out.startsWith(to)) continue;
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res) throws IOException {
    for (Path f : files(res, ".xml")) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  /**
   * values-v31 and values-night-v30 give true; drawable-v21 and values-night give false.
   */
  static boolean tooNew(String folder) {
    Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
    return m.find() && Integer.parseInt(m.group(1)) > 29;
  }

  static Path rewriteLibrary(Path res) throws IOException {
    Path out = target.resolve("aar-res").resolve(res.getParent().getFileName());
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String folder = f.getParent().getFileName().toString();
        if (tooNew(folder)) continue;
        Path dest = out.resolve(res.relativize(f));
        Files.createDirectories(dest.getParent());
        if (!f.toString().endsWith(".xml")) {
          Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
          continue;
        }
        String text = Files.readString(f);
        text = folder.startsWith("values") ? rewriteValues(text) : rewriteXml(text);
        Files.writeString(dest, text);
      }
    }
    return out;
  }

  static String replaceMacroRefs(String text) {
    return Pattern.compile("@macro/([\\w.]+)").matcher(text)
        .replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
  }

  static String rewriteValues(String text) {
    // Definitions are deleted here; collectMacros has already captured their bodies.
    text = MACRO.matcher(text).replaceAll("");
    text = replaceMacroRefs(text);
    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // A percentage dimen such as -12.5% becomes a dimen item of format fraction.
    text = text.replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%)</dimen>",
        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
    // android: attrs in styleables: no format, and only those that API 29 has
    text = Pattern.compile("<attr [^>]*?name=\"android:(\\w+)\"[^>]*?/>").matcher(text).replaceAll(m ->
        frameworkAttrs.contains(m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "");
    // Style items naming an android: attribute survive only if the framework has it; DOTALL lets a
    // multi-line value end at its own </item>.
    text = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL)
        .matcher(text).replaceAll(m ->
            frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    return text;
  }

  static String rewriteXml(String text) {
    text = replaceMacroRefs(text);
    // Drops the attribute, with its leading whitespace, when the framework lacks the name.
    text = Pattern.compile("\\s(android:(\\w+))=\"[^\"]*\"").matcher(text).replaceAll(m ->
        frameworkAttrs.contains(m.group(2)) ? Matcher.quoteReplacement(m.group(0)) : "");
    // A quoted @id/ becomes @+id/, which creates the id if nothing has declared it yet.
    return text.replace("\"@id/", "\"@+id/");
  }

  /** The app's res, with res/navigation as res/xml (aapt v1 has no navigation type). */
  static Path stageAppRes() throws IOException {
    Path src = base.resolve("src/main/res");
    Path out = target.resolve("app-res");
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Only the unqualified navigation folder moves: navigation/nav.xml becomes xml/nav.xml.
        String rel = src.relativize(f).toString().replaceFirst("^navigation/", "xml/");
        Path dest = out.resolve(rel);
        Files.createDirectories(dest.getParent());
        if (f.toString().endsWith(".xml")) {
          Files.writeString(dest, Files.readString(f).replace("@navigation/", "@xml/"));
        } else {
          Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return out;
  }

  /** androidx.core reads ColorStateListItem_android_lStar, an attribute that API 29 lacks. */
  static void addLStar(Path rDir) throws IOException {
    Pattern lStar = Pattern.compile("public static (final )?int ColorStateListItem_lStar = (\\d+);");
    for (Path f : files(rDir, "R.java")) {
      String text = Files.readString(f);
      Matcher m = lStar.matcher(text);
      // Files lacking the lStar field, or already holding android_lStar, are skipped, so a rerun
      // adds nothing twice.
      if (!m.find() || text.contains("ColorStateListItem_android_lStar")) continue;
      // The copy follows the matched field with the same value and finality, so a field ending in
      // = 4; gains ColorStateListItem_android_lStar = 4.
      text = text.replace(m.group(0), m.group(0)
          + " public static " + (m.group(1) == null ? "" : "final ")
          + "int ColorStateListItem_android_lStar = " + m.group(2) + ";");
      Files.writeString(f, text);
    }
  }

  static List<Path> files(Path dir, String end) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(f -> f.toString().endsWith(end)).collect(Collectors.toList());
    }
  }
}
