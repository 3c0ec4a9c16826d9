import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with `java tools/AndroidPrep.java`:
 *  1. unpacks the classes.jar (and libs/*.jar) of every AAR that maven-dependency-plugin copied to
 *     target/aar/{main,all}: main AARs into target/classes, test-only AARs into target/test-classes
 *     (both dirs are on Maven's class paths); META-INF/*.kotlin_module are renamed per AAR so that two
 *     AARs with the same module name cannot overwrite each other, META-INF/services files are merged;
 *  2. runs Debian's aapt over src/main/res + every AAR's res/ (assets: the AARs' and src/main/assets): R.java for the app package and the extra
 *     app packages (same ids), R.txt, and the resources apk; then writes a lean R.java for every library
 *     package whose R.txt is non-empty (its own symbols only, with the merged ids; AAR classes.jar has no R);
 *  3. writes com/android/tools/test_config.properties (Robolectric binary resources) into target/test-classes;
 *  4. writes <package>.BuildConfig (DEBUG and the String fields given as package:NAME=value arguments: the
 *     backends' base URLs, set in the pom) into target/generated-sources/r;
 *  5. mirrors src/main/java into target/generated-sources/app (the pom's source directory), less the files that
 *     tools/not-built.txt names (a path under src/main/java a line; a line ending in / names a whole folder).
 * Args: basedir manifest appPackage extraPackages(colon-separated, may be "-") frameworkRes.apk maxResApi
 *
 * aapt (v1, Debian's, Android 10) predates some things AARs ship, so their res/ is rewritten on the way:
 *  - resource dirs qualified -vNN with NN > maxResApi (the framework-res.apk level, 29) are left out;
 *  - <id name="x"/> becomes <item type="id" name="x"/>, <dimen name="x">30%</dimen> becomes
 *    <item type="dimen" format="fraction" name="x">30%</item>;
 *  - <macro name="m">v</macro> (aapt2 only) is dropped and every @macro/m is replaced by v;
 *  - an <attr> named twice in one <declare-styleable> is kept once, and android:* attrs lose their format;
 *  - in non-values XML, @id/x becomes @+id/x (aapt2 allows forward references to ids, aapt does not);
 *  - android:* attributes that framework-res.apk lacks (newer than its API level, e.g. android:lStar)
 *    are dropped from declare-styleables, style items and XML elements.
 */
public class AndroidPrep {
    static void mirrorSources(Path src, Path out, Path notBuilt) throws IOException {
        List<String> skip = Files.readAllLines(notBuilt).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString();
                if (skip.stream().anyMatch(l -> l.endsWith("/") ? rel.startsWith(l) : rel.equals(l))) continue;
                Files.createDirectories(out.resolve(rel).getParent());
                Files.copy(p, out.resolve(rel));
            }
        }
    }

    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]).toAbsolutePath(), target = base.resolve("target");
        Path manifest = base.resolve(a[1]);
        String appPackage = a[2], extra = a[3].equals("-") ? "" : a[3];
        Path frameworkRes = Paths.get(a[4]);
        int maxResApi = Integer.parseInt(a[5]);
        Map<String, StringBuilder> buildConfig = new TreeMap<>();
        for (String f : Arrays.copyOfRange(a, 6, a.length)) {
            String pkg = f.substring(0, f.indexOf(':')), field = f.substring(f.indexOf(':') + 1);
            buildConfig.computeIfAbsent(pkg, k -> new StringBuilder()).append("    public static final String ")
                    .append(field, 0, field.indexOf('=')).append(" = \"").append(field.substring(field.indexOf('=') + 1)).append("\";\n");
        }
        Process dump = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).start();
        Matcher fa = Pattern.compile(" android:attr/([A-Za-z0-9_]+)").matcher(read(dump.getInputStream()));
        while (fa.find()) FW_ATTRS.add(fa.group(1));
        if (dump.waitFor() != 0 || FW_ATTRS.isEmpty()) throw new IllegalStateException("aapt dump resources " + frameworkRes);
        long t0 = System.nanoTime();
        mirrorSources(base.resolve("src/main/java"), target.resolve("generated-sources/app"), base.resolve("tools/not-built.txt"));

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path work = target.resolve("android"), aarRes = work.resolve("aar-res"), assets = work.resolve("assets");
        Files.createDirectories(classes); Files.createDirectories(testClasses);
        Files.createDirectories(aarRes); Files.createDirectories(assets);

        Set<String> main = names(target.resolve("aar/main"));
        List<Path> all = list(target.resolve("aar/all"));
        List<String> resDirs = new ArrayList<>();
        Map<String, Map<String, String>> libSymbols = new TreeMap<>();   // package -> "type name" -> int|int[], from its R.txt
        for (Path aar : all) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = main.contains(aar.getFileName().toString()) ? classes : testClasses;
            boolean hasRes = false;
            String pkg = null, rtxt = "";
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(z.getInputStream(e), out, name);
                    } else if (n.startsWith("res/")) {
                        Matcher q = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(n);
                        if (q.find() && Integer.parseInt(q.group(1)) > maxResApi) continue;
                        Path dst = aarRes.resolve(name).resolve(n);
                        if (n.endsWith(".xml")) {
                            String x = read(z.getInputStream(e));
                            if (n.startsWith("res/values")) x = fixValues(x);
                            else x = dropUnknown(ANDROID_XML_ATTR, x.replace("\"@id/", "\"@+id/"));
                            Files.createDirectories(dst.getParent());
                            Files.writeString(dst, x);
                            if (x.contains("@macro/")) withMacroRefs.add(dst);
                        } else copy(z.getInputStream(e), dst);
                        hasRes = true;
                    } else if (n.startsWith("assets/")) {
                        copy(z.getInputStream(e), assets.resolve(n.substring(7)));
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(z.getInputStream(e)));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        rtxt = read(z.getInputStream(e)).trim();
                    }
                }
            }
            if (hasRes) resDirs.add(aarRes.resolve(name).resolve("res").toString());
            if (!rtxt.isEmpty() && pkg != null) {
                Map<String, String> syms = libSymbols.computeIfAbsent(pkg, k -> new TreeMap<>());
                for (String line : rtxt.split("\n")) {
                    String[] f = line.trim().split("\\s+");
                    if (f.length >= 3) syms.put(f[1] + " " + f[2], f[0]);
                }
            }
        }
        for (Path f : withMacroRefs) {
            String x = Files.readString(f);
            for (int i = 0; i < 5 && x.contains("@macro/"); i++) {   // macros may name macros
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("undefined @macro/" + m.group(1) + " in " + f);
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                x = sb.toString();
            }
            Files.writeString(f, x);
        }
        Path appAssets = base.resolve("src/main/assets");   // the app's own assets, over the AARs' ones
        if (Files.isDirectory(appAssets)) try (Stream<Path> s = Files.walk(appAssets)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path dst = assets.resolve(appAssets.relativize(f).toString());
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        long t1 = System.nanoTime();

        // --- aapt: R.java for app + extra + library packages, and the resources apk for Robolectric
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        List<String> pk = new ArrayList<>();
        if (!extra.isEmpty()) pk.addAll(Arrays.asList(extra.split(":")));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", frameworkRes.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "-A", assets.toString(),
                "--output-text-symbols", work.toString()));
        if (!pk.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pk)); }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = read(p.getInputStream());
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt.log"), log);
        if (rc != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed (" + rc + "), command in " + work.resolve("aapt-command.txt"));
        }
        int libs = writeLibraryR(work.resolve("R.txt"), libSymbols, appPackage, gen, work.resolve("r-missing.txt"));
        long t2 = System.nanoTime();

        // --- Robolectric (binary resources mode) reads these three keys in 4.18.1 (DefaultManifestFactory)
        for (Map.Entry<String, StringBuilder> e : buildConfig.entrySet()) {
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("BuildConfig.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, "package " + e.getKey() + ";\n\n/** Written by tools/AndroidPrep.java from the pom's settings. */\n"
                    + "public final class BuildConfig {\n    public static final boolean DEBUG = true;\n" + e.getValue() + "}\n");
        }
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.printf("AndroidPrep: %d AARs (%d main), %d res dirs, R for %d app + %d library packages; unpack %.1fs, aapt+R %.1fs%n",
                all.size(), main.size(), resDirs.size(), pk.size() + 1, libs, (t1 - t0) / 1e9, (t2 - t1) / 1e9);
    }

    /**
     * Library R classes, like AGP's: only the symbols of each library's own R.txt, with the ids of the
     * merged app R.txt that aapt wrote. A symbol aapt could not keep (e.g. styleable X_android_lStar, whose
     * framework attr aapt lacks) is aliased to X_lStar when that exists; other symbols missing from the merged
     * resources (stale entries of a library's R.txt, resources only in dropped -v30+ dirs) are written as 0 / {}
     * so that the class links; all of them are listed in target/android/r-missing.txt.
     */
    static int writeLibraryR(Path appRtxt, Map<String, Map<String, String>> libSymbols, String appPackage, Path gen, Path missingOut)
            throws IOException {
        Map<String, String[]> app = new HashMap<>();   // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(appRtxt)) {
            String[] f = line.split("\\s+", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], new String[]{f[0], f[3]});
        }
        List<String> missing = new ArrayList<>();
        int n = 0;
        for (Map.Entry<String, Map<String, String>> lib : libSymbols.entrySet()) {
            if (lib.getKey().equals(appPackage)) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String sym : lib.getValue().keySet()) {
                String[] v = app.get(sym);
                if (v == null && sym.contains("_android_") && (v = app.get(sym.replace("_android_", "_"))) != null) {
                    missing.add(lib.getKey() + " " + sym + " (aliased to " + sym.replace("_android_", "_") + ")");
                }
                if (v == null) {
                    missing.add(lib.getKey() + " " + sym);
                    v = lib.getValue().get(sym).equals("int[]") ? new String[]{"int[]", "{}"} : new String[]{"int", "0"};
                }
                String[] ts = sym.split(" ");
                String value = v[0].equals("int[]") ? v[1].replace("{", "{ ").trim() : v[1];
                byType.computeIfAbsent(ts[0], k -> new StringBuilder())
                      .append("    public static final ").append(v[0]).append(' ').append(ts[1])
                      .append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("/* generated by tools/AndroidPrep.java from R.txt */\npackage ")
                    .append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
            byType.forEach((t, body) -> src.append("  public static final class ").append(t)
                    .append(" {\n    private ").append(t).append("() {}\n").append(body).append("  }\n"));
            src.append("}\n");
            Path f = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src);
            n++;
        }
        Files.write(missingOut, missing);
        return n;
    }

    static final Map<Path, Set<String>> services = new HashMap<>();
    static final Map<String, String> macros = new HashMap<>();
    static final List<Path> withMacroRefs = new ArrayList<>();
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    static final Set<String> FW_ATTRS = new HashSet<>();
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);

    static String dropUnknown(Pattern p, String x) {
        return p.matcher(x).replaceAll(m -> FW_ATTRS.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    }

    static String fixValues(String x) {
        Matcher m = MACRO.matcher(x);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        x = MACRO.matcher(x).replaceAll("");
        x = dropUnknown(ANDROID_ITEM, x);
        x = ID.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        return STYLEABLE.matcher(x).replaceAll(s -> {
            Set<String> seen = new HashSet<>();
            String body = ATTR.matcher(s.group(2)).replaceAll(at -> !seen.add(at.group(1)) ? ""
                    : at.group(1).startsWith("android:") && !FW_ATTRS.contains(at.group(1).substring(8)) ? ""
                    : Matcher.quoteReplacement(at.group(1).startsWith("android:")
                        ? at.group().replaceFirst("\\s+format=\"[^\"]*\"", "") : at.group()));
            return Matcher.quoteReplacement(s.group(1) + body + s.group(3));
        });
    }

    static void unjar(InputStream in, Path out, String aarName) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                n = "META-INF/" + aarName + "__" + n.substring(9);
            }
            Path dst = out.resolve(n);
            if (n.startsWith("META-INF/services/")) {   // merge, don't overwrite
                Set<String> lines = services.computeIfAbsent(dst, k -> new LinkedHashSet<>());
                lines.addAll(Arrays.asList(read(z).split("\n")));
                Files.createDirectories(dst.getParent());
                Files.writeString(dst, String.join("\n", lines) + "\n");
                continue;
            }
            copy(z, dst);
        }
    }

    static void copy(InputStream in, Path dst) throws IOException {
        Files.createDirectories(dst.getParent());
        Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static Set<String> names(Path dir) throws IOException {
        return list(dir).stream().map(f -> f.getFileName().toString()).collect(Collectors.toSet());
    }
}
