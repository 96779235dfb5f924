// Build step run by exec-maven-plugin in generate-sources (JDK single-file source launch, JDK only):
//  1. unpacks classes.jar (+ libs/*.jar) of every AAR on the Maven class path into target/classes
//     (test-only AARs into target/test-classes), renaming META-INF/*.kotlin_module per AAR;
//  2. copies each AAR's res/ and rewrites the few aapt2-only constructs that Debian's aapt (v1) rejects;
//  3. runs aapt package: app res first, then library res in dependency order (first -S wins),
//     writing R.java for the app package, R.txt and the binary resource package resources.ap_;
//  4. writes an R class per library package (symbols from the AAR's R.txt, ids from the app's R.txt);
//     and one per package of the extraR argument (the app's own resources: code that reads them
//     through another package's R) unless the compiled parts or stubs hold that R already;
//  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
// Arguments are key=value pairs, see the exec-maven-plugin configuration in pom.xml.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  static Map<String, String> opt = new HashMap<>();

  // 0. The parts that the pom names: each .java/.kt file under them is linked into partsDir, the one
  //    compile source root, so that kotlinc and javac see those files and no others.
  static void linkParts(Path src, String parts, Path dir) throws IOException {
    List<String> in = new ArrayList<>(), out = new ArrayList<>();
    for (String p : parts.split("[\\s,]+")) if (!p.isEmpty()) (p.startsWith("!") ? out : in).add(p.replaceFirst("^!", ""));
    deleteTree(dir);
    Files.createDirectories(dir);
    int n = 0;
    for (String p : in) {
      Path root = src.resolve(p);
      if (!Files.exists(root)) throw new IllegalStateException("part not found: " + root);
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : (Iterable<Path>) s::iterator) {
          String rel = src.relativize(f).toString().replace('\\', '/'), name = f.getFileName().toString();
          if (!Files.isRegularFile(f) || !(name.endsWith(".java") || name.endsWith(".kt"))) continue;
          if (out.stream().anyMatch(o -> rel.equals(o) || rel.startsWith(o + "/"))) continue;
          Path link = dir.resolve(rel);
          if (Files.exists(link, LinkOption.NOFOLLOW_LINKS)) continue;
          Files.createDirectories(link.getParent());
          Files.createSymbolicLink(link, f.toAbsolutePath());
          n++;
        }
      }
    }
    System.out.println("[parts] " + n + " source files from " + in.size() + " parts");
  }

  record Lib(String name, String pkg, Path res, Path rtxt) {}

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    if (opt.containsKey("parts")) linkParts(Paths.get(opt.get("src")), opt.get("parts"), Paths.get(opt.get("partsDir")));
    Path work = Paths.get(opt.get("work"));
    Path classes = Paths.get(opt.get("classes")), testClasses = Paths.get(opt.get("testClasses"));
    Path gen = Paths.get(opt.get("gen"));
    Path manifest = Paths.get(opt.get("manifest")).toAbsolutePath();
    Path appRes = Paths.get(opt.get("res"));
    Path appAssets = Paths.get(opt.get("assets"));
    List<Path> mainAars = aarList(opt.get("aars"));
    List<Path> testAars = aarList(opt.get("testAars"));
    testAars.removeAll(mainAars);

    // two stamps: the AAR set (class extraction) and AARs + app resources (aapt, R classes)
    String aarStamp = stamp(mainAars, testAars, List.of());
    Set<String> namedR = namedRPackages();
    String stamp = stamp(mainAars, testAars, List.of(manifest, appRes, appAssets)) + namedR;
    Path stampFile = work.resolve("stamp");
    Path marker = classes.resolve("META-INF/android-aars.stamp"), tmarker = testClasses.resolve("META-INF/android-aars.stamp");
    boolean classesOk = Files.exists(marker) && Files.readString(marker).equals(aarStamp)
        && Files.exists(tmarker) && Files.readString(tmarker).equals(aarStamp);
    if (classesOk && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
        && Files.exists(testClasses.resolve("com/android/tools/test_config.properties")) && Files.isDirectory(gen)) {
      System.out.println("[android] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    deleteTree(work.resolve("res"));
    deleteTree(work.resolve("aar"));
    deleteTree(work.resolve("assets"));
    deleteTree(gen);
    Files.createDirectories(gen);

    List<Lib> libs = new ArrayList<>();
    int n = 0;
    for (Path aar : mainAars) libs.add(explode(aar, classesOk ? null : classes, work, n++));
    for (Path aar : testAars) libs.add(explode(aar, classesOk ? null : testClasses, work, n++));
    write(marker, aarStamp);
    write(tmarker, aarStamp);

    // aapt v1 compatibility rewrite of app and library resources (on copies; macros are global)
    Path appResCopy = work.resolve("res/app");
    if (Files.isDirectory(appRes)) copyTree(appRes, appResCopy, true);
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) resDirs.add(appResCopy);
    libs.stream().map(Lib::res).filter(Objects::nonNull).forEach(resDirs::add);
    Map<String, String> macros = new HashMap<>();
    for (Path r : resDirs) collectMacros(r, macros);
    int maxSdk = Integer.parseInt(opt.getOrDefault("frameworkSdk", "29"));
    Set<String> idNames = new TreeSet<>();
    framework = frameworkSymbols(opt.getOrDefault("aapt", "aapt"), opt.get("framework"));
    for (Path r : resDirs) fixResources(r, macros, maxSdk, idNames);
    // lowest-priority resource folder (last -S): every @id/x used anywhere (aapt v1 rejects forward
    // references), placeholder attrs, and a stub for every library R.txt symbol that no folder defines
    // (e.g. defined only in dropped -v30+ folders) so that library R fields always get an id
    Path idsDir = work.resolve("res/compat");
    StringBuilder cx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : idNames) cx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    for (String a : placeholderAttrs) cx.append("  <attr name=\"android_").append(a).append("\"/>\n");
    Set<String> stubbed = definedResources(resDirs);
    List<String> wanted = new ArrayList<>(droppedDefs);   // app resources too
    for (Lib l : libs) {
      if (l.rtxt == null) continue;
      for (String line : Files.readAllLines(l.rtxt)) {
        String[] p = line.split(" ");
        if (p.length >= 3) wanted.add(p[1] + "/" + p[2]);
      }
    }
    for (String tn : wanted) {
      if (!stubbed.add(tn)) continue;
      String stub = stub(tn.substring(0, tn.indexOf('/')), tn.substring(tn.indexOf('/') + 1));
      if (stub != null) cx.append("  ").append(stub).append("\n");
    }
    write(idsDir.resolve("values/compat.xml"), cx.append("</resources>\n").toString());
    resDirs.add(idsDir);

    // merged assets: app first, then libraries (first wins)
    Path assets = work.resolve("assets");
    Files.createDirectories(assets);
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, false);
    for (Lib l : libs) { Path la = work.resolve("aar").resolve(l.name).resolve("assets"); if (Files.isDirectory(la)) copyTree(la, assets, false); }

    Path apk = work.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "--auto-add-overlay",
        "-m", "-J", gen.toString(), "-M", manifest.toString(), "-I", opt.get("framework"),
        "-F", apk.toString(), "-A", assets.toString(), "--output-text-symbols", work.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    run(cmd);

    // library R classes
    String appPkg = manifestPackage(Files.readString(manifest));
    Map<String, String> ids = new HashMap<>();   // "type name" -> value text
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();  // pkg -> type -> names
    for (Lib l : libs) {
      if (l.rtxt == null || l.pkg == null || l.pkg.equals(appPkg)) continue;
      for (String line : Files.readAllLines(l.rtxt)) {
        String[] p = line.split(" ", 4);
        if (p.length < 3) continue;
        byPkg.computeIfAbsent(l.pkg, k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
      }
    }
    // a library R that the code names takes every library's symbols, as a non-namespaced build's
    // transitive R classes do (e.g. com.airbnb.lottie.R.id.image, an id of a library it depends on)
    TreeMap<String, TreeSet<String>> all = new TreeMap<>();
    for (var m : byPkg.values()) m.forEach((t, names) -> all.computeIfAbsent(t, k -> new TreeSet<>()).addAll(names));
    for (String pkg : namedR) {
      if (byPkg.containsKey(pkg)) all.forEach((t, names) -> byPkg.get(pkg).computeIfAbsent(t, k -> new TreeSet<>()).addAll(names));
    }
    int missing = 0;
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String name : t.getValue()) {
          String v = ids.get(t.getKey() + " " + name);
          if (v == null) { missing++; continue; }
          boolean arr = v.startsWith("int[]");
          sb.append("    public static final ").append(arr ? "int[] " : "int ").append(name).append(" = ")
            .append(v.substring(arr ? 6 : 4)).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      write(gen.resolve(e.getKey().replace('.', '/')).resolve("R.java"), sb.toString());
    }

    // R classes of other packages that carry the app's own resources (extraR=pkg,pkg: code that
    // reads app resources through such an R), with the app R.txt values
    Map<String, TreeSet<String>> appSyms = appSymbols(appResCopy);
    int extra = 0;
    for (String pkg : opt.getOrDefault("extraR", "").split("[\\s,]+")) {
      if (pkg.isEmpty() || pkg.equals(appPkg) || byPkg.containsKey(pkg) || compiledR(pkg)) continue;
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n// the app's own resources, generated by build/AndroidPrep.java\npublic final class R {\n  private R() {}\n");
      for (var t : appSyms.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String name : t.getValue()) {
          String v = ids.get(t.getKey() + " " + name);
          if (v == null) continue;
          boolean arr = v.startsWith("int[]");
          sb.append("    public static final ").append(arr ? "int[] " : "int ").append(name).append(" = ")
            .append(v.substring(arr ? 6 : 4)).append(";\n");
        }
        sb.append("  }\n");
      }
      write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
      extra++;
    }

    // Robolectric "build system API" configuration (binary resources)
    write(testClasses.resolve("com/android/tools/test_config.properties"),
        "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n");
    write(stampFile, stamp);
    System.out.printf("[android] %d AARs (%d test-only), %d library R classes, %d extra R classes%s, %s in %d ms%n", mainAars.size() + testAars.size(),
        testAars.size(), byPkg.size(), extra, missing > 0 ? " (" + missing + " symbols without id)" : "", apk.getFileName(),
        System.currentTimeMillis() - t0);
  }

  static final Pattern APP_VALUE = Pattern.compile(
      "<(string|color|dimen|bool|integer|style|plurals|attr|string-array|integer-array|array|declare-styleable)\\s+name=\"([^\":]+)\""
      + "|<item\\s+(?:name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\"|type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\")");

  // type -> names (as R.txt spells them) of the resources that the app's own res folder defines
  static Map<String, TreeSet<String>> appSymbols(Path res) throws IOException {
    Map<String, TreeSet<String>> r = new TreeMap<>();
    if (!Files.isDirectory(res)) return r;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
    for (Path f : files) {
      String type = f.getParent().getFileName().toString().split("-")[0];
      if (!type.equals("values")) r.computeIfAbsent(type, k -> new TreeSet<>()).add(f.getFileName().toString().replaceAll("\\..*$", ""));
      if (!f.toString().endsWith(".xml")) continue;
      String x = Files.readString(f);
      Matcher im = ID_REF.matcher(x);
      while (im.find()) if (im.group(0).startsWith("@+")) r.computeIfAbsent("id", k -> new TreeSet<>()).add(im.group(1).replace('.', '_'));
      if (!type.equals("values")) continue;
      Matcher m = APP_VALUE.matcher(x);
      while (m.find()) {
        String t = m.group(1) != null ? m.group(1) : m.group(3) != null ? m.group(4) : m.group(5);
        String n = m.group(1) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(6);
        t = switch (t) { case "string-array", "integer-array" -> "array"; case "declare-styleable" -> "styleable"; default -> t; };
        r.computeIfAbsent(t, k -> new TreeSet<>()).add(n.replace('.', '_'));
      }
      Matcher sm = STYLEABLE.matcher(x);
      while (sm.find()) {
        Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(sm.group(1));
        if (!nm.find()) continue;
        Matcher am = Pattern.compile("<attr\\s+name=\"([^\"]+)\"").matcher(sm.group(2));
        while (am.find()) r.get("styleable").add(nm.group(1).replace('.', '_') + "_" + am.group(1).replace(':', '_'));
      }
    }
    r.remove("public");
    return r;
  }

  // the packages whose R class the linked parts name (import p.R; or p.R.type.name)
  static Set<String> namedRPackages() throws IOException {
    Set<String> pkgs = new TreeSet<>();
    if (!opt.containsKey("partsDir")) return pkgs;
    java.util.regex.Pattern rx = java.util.regex.Pattern.compile("\\b((?:[a-z]\\w*\\.)+)R(?:;|\\.\\w+\\.)");
    try (var files = Files.walk(Paths.get(opt.get("partsDir")))) {
      for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt"))::iterator) {
        var m = rx.matcher(new String(Files.readAllBytes(f), java.nio.charset.StandardCharsets.ISO_8859_1));
        while (m.find()) pkgs.add(m.group(1).substring(0, m.group(1).length() - 1));
      }
    }
    return pkgs;
  }

  // an R class of this package that the build compiles already (a part's own R in the linked parts, or stubs/)
  static boolean compiledR(String pkg) {
    String rel = pkg.replace('.', '/') + "/R";
    List<Path> roots = new ArrayList<>();
    if (opt.containsKey("partsDir")) roots.add(Paths.get(opt.get("partsDir")));
    if (opt.containsKey("stubs")) roots.add(Paths.get(opt.get("stubs")));
    return roots.stream().anyMatch(r -> Files.exists(r.resolve(rel + ".java")) || Files.exists(r.resolve(rel + ".kt")));
  }

  static List<Path> aarList(String file) throws IOException {
    if (file == null || !Files.exists(Paths.get(file))) return new ArrayList<>();
    return Arrays.stream(Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
        .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
  }

  // Unpack one AAR: classes into `classes`, res/R.txt/assets under work/aar/<name>
  static Lib explode(Path aar, Path classes, Path work, int index) throws IOException {
    String name = String.format("%03d-%s", index, aar.getFileName().toString().replaceAll("\\.aar$", ""));
    Path dir = work.resolve("aar").resolve(name);
    deleteTree(dir);
    Path res = dir.resolve("res");
    String pkg = null;
    boolean hasRes = false;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String en = e.getName();
        if (e.isDirectory()) continue;
        if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
          if (classes == null) continue;   // already unpacked for this AAR set
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) { unpackJar(jar, classes, name); }
        } else if (en.startsWith("res/") || en.startsWith("assets/") || en.equals("R.txt")) {
          copy(z.getInputStream(e), dir.resolve(en));
          if (en.startsWith("res/")) hasRes = true;
        } else if (en.equals("AndroidManifest.xml")) {
          pkg = manifestPackage(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        }
      }
    }
    Path rtxt = dir.resolve("R.txt");
    return new Lib(name, pkg, hasRes ? res : null, Files.exists(rtxt) ? rtxt : null);
  }

  static void unpackJar(ZipInputStream jar, Path classes, String libName) throws IOException {
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String en = e.getName();
      if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF") || en.endsWith("module-info.class")) continue;
      if (en.startsWith("META-INF/") && en.endsWith(".kotlin_module"))   // same module names in several AARs
        en = "META-INF/" + libName.substring(4) + "_" + en.substring(9);
      copy(jar, classes.resolve(en));
    }
  }

  static String manifestPackage(String xml) {
    Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  // ---- aapt (v1) compatibility ----
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    for (Path f : valuesFiles(res)) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  static final Pattern VALUE_DEF = Pattern.compile(
      "<(color|drawable|bool|dimen|integer|string|style)\\s+name=\"([^\"]+)\"|<item\\s+(?:name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\"|type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\")");

  // "type/name" of the resources the folders define (what the stubs must not redefine)
  static Set<String> definedResources(List<Path> resDirs) throws IOException {
    Set<String> r = new HashSet<>();
    for (Path res : resDirs) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
      for (Path f : files) {
        String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
        if (type.equals("values")) {
          Matcher m = VALUE_DEF.matcher(Files.readString(f));
          while (m.find()) {
            // R.txt spells "Theme.Foo" as Theme_Foo
            if (m.group(1) != null) r.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
            else if (m.group(3) != null) r.add(m.group(4) + "/" + m.group(3).replace('.', '_'));
            else r.add(m.group(5) + "/" + m.group(6).replace('.', '_'));
          }
        } else {
          r.add(type + "/" + f.getFileName().toString().replaceAll("\\..*$", ""));
        }
      }
    }
    return r;
  }

  static String stub(String type, String name) {
    return switch (type) {
      case "color", "drawable" -> "<" + type + " name=\"" + name + "\">#00000000</" + type + ">";
      case "bool" -> "<bool name=\"" + name + "\">false</bool>";
      case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
      case "integer" -> "<integer name=\"" + name + "\">0</integer>";
      case "string" -> "<string name=\"" + name + "\"></string>";
      case "style" -> "<style name=\"" + name + "\"/>";
      case "layout", "anim", "animator", "interpolator", "menu", "xml", "raw", "font", "transition", "mipmap", "navigation" ->
          "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
      default -> null;   // attr, id, styleable, array, plurals ...
    };
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).toList();
    }
  }

  static final Set<String> droppedDefs = new TreeSet<>();   // "type/name" defined in dropped folders

  static final Pattern SDK_QUALIFIER = Pattern.compile("-v(\\d+)$");

  // public symbols of the framework-res.apk given to aapt ("attr/name", "color/name", ...)
  static Set<String> framework;

  static Set<String> frameworkSymbols(String aapt, String apk) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", apk).redirectErrorStream(true).start();
    Set<String> r = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^:]+): flags=0x40000000").matcher(new String(p.getInputStream().readAllBytes()));
    while (m.find()) r.add(m.group(1));
    p.waitFor();
    return r;
  }

  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");
  static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
  static final Pattern ANDROID_STYLEABLE_ATTR = Pattern.compile("\\s*<attr\\s+name=\"android:(\\w+)\"\\s*/>");

  // drops uses of android: attributes that the framework-res.apk given to aapt does not define
  static String dropUnknownFrameworkAttrs(String x, Pattern p) {
    Matcher m = p.matcher(x);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, framework.contains("attr/" + m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    m.appendTail(sb);
    return sb.toString();
  }

  static final Pattern ID_REF = Pattern.compile("(?<![:\\w])@\\+?id/([A-Za-z0-9_.]+)");

  static void fixResources(Path res, Map<String, String> macros, int maxSdk, Set<String> idNames) throws IOException {
    // resource folders for API levels above the framework-res.apk given to aapt refer to framework
    // symbols it does not have (android:lStar, @android:color/system_*): drop them
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
      for (Path d : dirs) {
        Matcher m = SDK_QUALIFIER.matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > maxSdk) { droppedDefs.addAll(definedResources(List.of(d))); deleteTree(d); }
      }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
    for (Path f : xmls) {
      String x = Files.readString(f), o = x;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (x.contains("@macro/")) x = expandMacros(x, macros);
      Matcher im = ID_REF.matcher(x);
      while (im.find()) idNames.add(im.group(1));
      if (values) {
        x = MACRO.matcher(x).replaceAll("");
        // <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        x = fixStyleables(x);
        x = dropUnknownFrameworkAttrs(x, ANDROID_ITEM);
        // <dimen>30%</dimen> (aapt2 only) -> fraction-valued dimen item
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      }
      else x = dropUnknownFrameworkAttrs(x, ANDROID_XML_ATTR);
      if (!x.equals(o)) Files.writeString(f, x);
    }
  }

  static String expandMacros(String x, Map<String, String> macros) {
    for (int i = 0; i < 10 && x.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
      m.appendTail(sb);
      x = sb.toString();
    }
    return x;
  }

  // inside <declare-styleable>: android: attrs must be bare references, and each attr only once
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);

  static final Set<String> placeholderAttrs = new TreeSet<>();

  static String fixStyleables(String x) {
    Matcher m = STYLEABLE.matcher(x);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      Matcher a = ATTR.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      Set<String> seen = new HashSet<>();
      while (a.find()) {
        Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
        String name = nm.find() ? nm.group(1) : "";
        String rep;
        if (!seen.add(name)) rep = "";
        else if (name.startsWith("android:") && !framework.contains("attr/" + name.substring(8))) {
          // keep the styleable index that library code uses: point it at a local placeholder attr
          placeholderAttrs.add(name.substring(8));
          rep = "<attr name=\"android_" + name.substring(8) + "\"/>";
        } else if (name.startsWith("android:")) rep = "<attr name=\"" + name + "\"/>";
        else rep = a.group(0);
        a.appendReplacement(body, Matcher.quoteReplacement(rep));
      }
      a.appendTail(body);
      m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(out);
    return out.toString();
  }

  // ---- helpers ----
  static String stamp(List<Path> a, List<Path> b, List<Path> roots) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Path> all = new ArrayList<>(a);
    all.add(Paths.get("--test--"));
    all.addAll(b);
    for (Path p : all) md.update((p + ":" + (Files.exists(p) ? Files.size(p) + ":" + Files.getLastModifiedTime(p) : "") + "\n").getBytes());
    for (Path root : roots) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : s.sorted().toList()) md.update((p + ":" + Files.getLastModifiedTime(p) + "\n").getBytes());
      }
    }
    md.update(String.join(" ", new TreeMap<>(opt).toString()).getBytes());
    return HexFormat.of().formatHex(md.digest());
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (rc != 0) { System.err.println(out); throw new IllegalStateException("aapt failed (" + rc + ")"); }
    for (String l : out.split("\n")) if (!l.isBlank() && !l.contains("warning: string") && !l.startsWith("    ")) System.out.println("[aapt] " + l);
  }

  static void copy(InputStream in, Path to) throws IOException {
    Files.createDirectories(to.getParent());
    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
  }

  static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).toList()) {
        Path t = to.resolve(from.relativize(p).toString());
        if (!overwrite && Files.exists(t)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void write(Path f, String s) throws IOException {
    Files.createDirectories(f.getParent());
    Files.writeString(f, s);
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
    }
  }
}
