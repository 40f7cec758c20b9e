/*
 * Prepares an Android project for a plain Java build: it copies the app sources under target,
 * unpacks AAR classes into the class folders, links resources with aapt1 into
 * target/resources.ap_, and writes R classes for library packages. main sets the shared static
 * base and target paths before any step runs. The steps then run in order: unpack builds Lib
 * records, and link passes them first to aapt and then, together with the R.txt that aapt writes,
 * to writeLibraryR. Output folders are deleted and rebuilt on each run, except the unpacked AAR
 * classes and res, which a stamp file per AAR keeps from being written twice.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android half of the Maven build (run in generate-sources by exec-maven-plugin):
 * 1. copies src/main/java to target/app-src, leaving out the files that left-out.txt lists;
 * 2. unpacks each AAR dependency (classes.jar and libs/*.jar onto the class path, res/ for the link);
 * 3. links src/main/res and the AARs' res with Debian's aapt into target/resources.ap_, pinning every
 *    resource that src/main/res defines to its number in the committed R.java files (values/public.xml);
 *    aapt1 insists that attr is type 0x01 while the committed numbers have anim at 0x01 and attr at 0x04,
 *    so attr is pinned to 0x01 and anim to 0x04 and the two type ids are swapped afterwards in the apk;
 * 4. writes the R classes of the library packages (target/generated-sources/r) with the linked numbers, and of the
 *    stand-in packages whose styleables the app declares (STAND_IN_STYLEABLES).
 */
public class AndroidBuild {
    static Path base, target;
    /**
     * Matches one int field line of an R.java, in hex or decimal, e.g. 'public static final int
     * foo = 0x7f040001;' gives foo and 0x7f040001; int[] lines never match, so styleable arrays
     * are skipped.
     */
    static final Pattern FIELD = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|-?\\d+);");

    /**
     * The arguments are the project folder, the aapt executable, and the framework package that is
     * handed to aapt as -I.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String aapt = args[1], framework = args[2];
        copySources();
        List<String> main = aars("aars-main.txt");
        List<Lib> libs = new ArrayList<>();
        // Only AARs listed in aars-test.txt are unpacked; aars-main.txt only chooses between
        // target/classes and target/test-classes, so an AAR listed in the main file alone is never
        // used.
        for (String aar : aars("aars-test.txt")) {
            libs.add(unpack(Paths.get(aar), target.resolve(main.contains(aar) ? "classes" : "test-classes")));
        }
        link(aapt, framework, libs);
    }

    // ---- 1. sources ----
    static void copySources() throws IOException {
        // left-out.txt holds one path per line as its first whitespace-separated word, relative to
        // the project folder with forward slashes; blank lines and lines starting with # are
        // ignored. For example, a line 'src/main/java/a/B.java old' leaves out
        // src/main/java/a/B.java.
        Set<String> out = new HashSet<>();
        Path list = base.resolve("left-out.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) out.add(line.split("\\s+")[0]);
            }
        }
        Path src = base.resolve("src/main/java"), dst = target.resolve("app-src");
        // Cleared first, so a file that was newly listed or deleted from src does not survive from
        // a previous run; Files.copy would also fail on a file that already exists.
        deleteTree(dst);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = base.relativize(p).toString().replace('\\', '/');
                if (out.contains(rel)) continue;
                Path d = dst.resolve(src.relativize(p).toString());
                Files.createDirectories(d.getParent());
                Files.copy(p, d);
            }
        }
    }

    /**
     * Reverse path order puts every child ahead of its folder, e.g. a/b/c before a/b before a, so
     * each delete finds its folder already empty.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    /**
     * The file holds a class path joined by the platform path separator; only .aar entries are
     * kept, and a missing or blank file yields an empty list.
     */
    static List<String> aars(String name) throws IOException {
        Path f = target.resolve(name);
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).filter(x -> x.endsWith(".aar")).collect(Collectors.toList());
    }

    // ---- 2. AARs ----
    static class Lib {
        /**
         * name is the AAR file name without .aar; pkg comes from its manifest and stays null when
         * the manifest names none; res is null when the AAR ships no res folder; rtxt holds its
         * R.txt lines and is empty when it has none.
         */
        String name, pkg;
        Path res;
        /**
         * True when some class in the AAR names an inner class of its own package's R, so the
         * library needs a generated R.
         */
        boolean readsR;
        List<String> rtxt = new ArrayList<>();
    }

    /** zxing-lite's own layouts name resources of camera-scan, which the registry does not serve: its classes alone are used. */
    static final Set<String> NO_RES = Set.of("zxing-lite-3.2.0");

    /**
     * Reads every entry of the AAR into memory. The stamp classes/.aar/<name> marks an AAR that is
     * already unpacked: its classes and res are then not written again, while the manifest
     * package, R.txt and readsR are still read, since Lib records are rebuilt on every run.
     */
    static Lib unpack(Path aar, Path classes) throws IOException {
        Lib lib = new Lib();
        lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resDir = target.resolve("aar-res").resolve(lib.name);
        Path stamp = classes.resolve(".aar").resolve(lib.name);
        boolean fresh = Files.exists(stamp);
        Map<String, byte[]> jars = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                byte[] data = zip.getInputStream(e).readAllBytes();
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                    if (m.find()) lib.pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    // Split on newline only; a carriage return left at the end of a line is
                    // trimmed where these lines are read.
                    lib.rtxt = Arrays.asList(new String(data, StandardCharsets.UTF_8).split("\n"));
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    jars.put(n, data);
                } else if (n.startsWith("res/") && !e.isDirectory() && !fresh && !NO_RES.contains(lib.name)) {
                    Path d = resDir.resolve(n);
                    Files.createDirectories(d.getParent());
                    if (n.startsWith("res/values") && n.endsWith(".xml")) {
                        data = fixValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(d, data);
                }
            }
        }
        // For example, package com.example.lib gives com/example/lib/R$, the internal-name prefix
        // that a class file holds for any reference to R$id, R$string and the like.
        String rRef = lib.pkg == null ? null : lib.pkg.replace('.', '/') + "/R$";
        for (byte[] jar : jars.values()) {
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // Folders and the jar manifest are not copied; all inner jars write into the
                    // same class folder, so a later jar overwrites an earlier jar's class of the
                    // same name.
                    if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                    byte[] data = in.readAllBytes();
                    if (rRef != null && e.getName().endsWith(".class") && contains(data, rRef)) lib.readsR = true;
                    // When the stamp exists, the scan above still runs, but only to set readsR.
                    if (fresh) continue;
                    Path d = classes.resolve(e.getName());
                    Files.createDirectories(d.getParent());
                    Files.write(d, data);
                }
            }
        }
        if (!fresh) {
            // Declares the ids that the AAR's res references in its own res copy, before the stamp
            // is written.
            if (Files.isDirectory(resDir.resolve("res"))) declareIds(resDir.resolve("res"), Set.of());
            // The stamp is written last, so an unpack that fails part-way is redone in full on the
            // next run.
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, aar.toString());
        }
        lib.res = Files.isDirectory(resDir.resolve("res")) ? resDir.resolve("res") : null;
        return lib;
    }

    /**
     * Plain byte-by-byte search for the UTF-8 bytes of s; an empty s matches at once.
     */
    static boolean contains(byte[] data, String s) {
        byte[] p = s.getBytes(StandardCharsets.UTF_8);
        outer:
        for (int i = 0; i + p.length <= data.length; i++) {
            for (int j = 0; j < p.length; j++) if (data[i + j] != p[j]) continue outer;
            return true;
        }
        return false;
    }

    /** The library XML forms that aapt1 rejects, rewritten without a change of meaning. */
    static String fixValues(String xml) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>, and </id> becomes
        // </item>; this rewrite applies to the whole file, not only to styleables.
        xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replace("</id>", "</item>");
        // Each declare-styleable block is rewritten on its own; text outside the blocks stays as
        // it is.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Inside a block, a reference to a framework attribute loses its format, e.g. <attr
            // name="android:text" format="string"/> becomes <attr name="android:text"/>.
            Matcher f = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(m.group());
            StringBuilder fb = new StringBuilder();
            while (f.find()) f.appendReplacement(fb, Matcher.quoteReplacement(f.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            f.appendTail(fb);
            String block = fb.toString();
            Set<String> seen = new HashSet<>();
            // A second attr of the same name in one block is dropped and the first is kept. The
            // pattern covers both the self-closing form and the form with enum or flag children,
            // and it only matches when name is the first attribute.
            Matcher a = Pattern.compile("(?s)<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Declares every id that an @id/ reference names, so that a forward reference links in aapt1. */
    static Set<String> declareIds(Path res, Set<String> more) throws IOException {
        Set<String> ids = new TreeSet<>(more);
        Pattern p = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1));
            }
        }
        if (ids.isEmpty()) return ids;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/zz_build_ids.xml"), sb.append("</resources>\n"));
        return ids;
    }

    // ---- 3. link ----
    static void link(String aapt, String framework, List<Lib> libs) throws Exception {
        Map<String, Map<String, Integer>> committed = committedNumbers();
        Path appRes = target.resolve("app-res/res");
        deleteTree(appRes.getParent());
        Path src = base.resolve("src/main/res");
        // The values folder is made even without src/main/res, since public.xml is written there.
        Files.createDirectories(appRes.resolve("values"));
        if (Files.isDirectory(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path d = appRes.resolve(src.relativize(p).toString());
                    Files.createDirectories(d.getParent());
                    Files.copy(p, d);
                }
            }
        }
        Map<String, Set<String>> defined = defined(appRes);
        // Ids that are named only by a reference count as defined, so they too can be pinned to
        // committed numbers.
        defined.computeIfAbsent("id", k -> new TreeSet<>()).addAll(declareIds(appRes, Set.of()));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Only names that the app res defines and a committed R.java numbers are pinned; all
        // others get numbers from aapt. Each committed number is swapped first: a committed attr
        // 0x7f04000a is pinned as 0x7f01000a and a committed anim 0x7f010003 as 0x7f040003, and
        // swapApk later trades them back.
        for (Map.Entry<String, Set<String>> t : defined.entrySet()) {
            Map<String, Integer> numbers = committed.getOrDefault(t.getKey(), Map.of());
            for (String name : t.getValue()) {
                // R field names use _ where resource names use ., e.g. style Theme.App is field
                // Theme_App.
                Integer n = numbers.get(name.replace('.', '_'));
                if (n == null) continue;
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), name, swap(n)));
            }
        }
        Files.writeString(appRes.resolve("values/public.xml"), pub.append("</resources>\n"));

        Path rtmp = target.resolve("r-tmp");
        deleteTree(rtmp);
        Files.createDirectories(rtmp);
        // -m with -J writes R.java into package folders under r-tmp, and --output-text-symbols
        // writes the R.txt there that writeLibraryR reads; -F writes the linked package.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework, "-S", appRes.toString()));
        // Each AAR that has res is added as a further resource folder after the app's.
        for (Lib l : libs) if (l.res != null) cmd.addAll(List.of("-S", l.res.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Path ap = target.resolve("resources.ap_");
        cmd.addAll(List.of("-J", rtmp.toString(), "--output-text-symbols", rtmp.toString(), "-F", ap.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit from aapt stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // R.txt still holds aapt's numbers, with attr at type 1, so writeLibraryR swaps them as it
        // writes.
        swapApk(ap);
        writeLibraryR(libs, Files.readAllLines(rtmp.resolve("R.txt")));
    }

    /** type -> field name -> number, from the committed R.java files. */
    static Map<String, Map<String, Integer>> committedNumbers() throws IOException {
        Map<String, Map<String, Integer>> all = new HashMap<>();
        List<Path> rs;
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            // Sorting by path makes the order, and so which number wins, the same on every run.
            rs = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
        // the app's own R first: its numbers win
        rs.sort(Comparator.comparing(p -> p.toString().contains("xingfenqinxuan") ? 0 : 1));
        // putIfAbsent keeps the first number seen for each type and name, so the app's R, which
        // the stable sort above moved first, wins over library R files.
        for (Path r : rs) {
            String type = null;
            for (String line : Files.readAllLines(r)) {
                // The current type is the last inner class opened, e.g. anim after 'public static
                // final class anim'.
                Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
                if (c.find()) type = c.group(1);
                Matcher f = FIELD.matcher(line);
                // styleable is skipped because its int fields are indices into its arrays, not
                // resource numbers.
                if (type != null && f.find() && !type.equals("styleable")) {
                    all.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(f.group(1), Integer.decode(f.group(2)));
                }
            }
        }
        return all;
    }

    /** type -> names that the app's res folder defines. */
    static Map<String, Set<String>> defined(Path res) throws IOException {
        Map<String, Set<String>> out = new TreeMap<>();
        // string-array and integer-array come before string and integer in the alternation,
        // because \b would also let string match the start of <string-array.
        Pattern item = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|bool|integer|plurals|fraction|array|declare-styleable|item|enum|flag)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\""), typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                // Only the direct subfolders of res and their direct files are read. A non-values
                // folder takes its type from the folder name before the first dash and a name from
                // each file without its extension, e.g. drawable-hdpi/btn_ok.9.png gives drawable
                // btn_ok.
                String type = dir.getFileName().toString().split("-")[0];
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path f : files) {
                        String file = f.getFileName().toString();
                        if (!type.equals("values")) {
                            out.computeIfAbsent(type, k -> new TreeSet<>()).add(file.replaceAll("(\\.9)?\\.[^.]+$", ""));
                            continue;
                        }
                        String xml = Files.readString(f, StandardCharsets.UTF_8);
                        Matcher m = item.matcher(xml);
                        String styleable = null;
                        while (m.find()) {
                            String tag = m.group(1), attrs = m.group(2);
                            Matcher n = nameAttr.matcher(attrs);
                            if (!n.find()) continue;
                            String name = n.group(1), t = tag;
                            // A declare-styleable is not itself numbered here; the attrs it holds
                            // are matched on their own as attr.
                            if (tag.equals("declare-styleable")) continue;
                            if (tag.endsWith("array")) t = "array";
                            // The enum and flag values inside an attr become ids.
                            if (tag.equals("enum") || tag.equals("flag")) t = "id";
                            if (tag.equals("item")) {
                                Matcher ty = typeAttr.matcher(attrs);
                                if (!ty.find()) continue; // an item inside a style or array
                                t = ty.group(1);
                            }
                            // For example, <attr name="android:text"/> in a styleable names a
                            // framework attribute, not one of the app's.
                            if (name.startsWith("android:")) continue;
                            out.computeIfAbsent(t, k -> new TreeSet<>()).add(name);
                        }
                    }
                }
            }
        }
        return out;
    }

    static final int TYPE_ATTR = 1, TYPE_ANIM = 4;

    /**
     * Trades type ids 1 and 4 in an app resource number and keeps the rest, e.g. 0x7f040012
     * becomes 0x7f010012 and back. Numbers outside package 0x7f, such as framework 0x0101xxxx, are
     * returned as they are.
     */
    static int swap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        if (t == TYPE_ATTR) return (id & 0xff00ffff) | (TYPE_ANIM << 16);
        if (t == TYPE_ANIM) return (id & 0xff00ffff) | (TYPE_ATTR << 16);
        return id;
    }

    // ---- the attr/anim swap in the linked apk ----
    static void swapApk(Path ap) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(ap.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) entries.put(e.getName(), zip.getInputStream(e).readAllBytes());
        }
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(ap))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                byte[] d = e.getValue();
                ZipEntry z = new ZipEntry(e.getKey());
                if (e.getKey().equals("resources.arsc")) {
                    swapTable(d);
                    CRC32 crc = new CRC32();
                    crc.update(d);
                    // A STORED entry needs its size, compressed size and CRC set before
                    // putNextEntry, so the CRC is taken after the swap; all other entries are
                    // deflated by default.
                    z.setMethod(ZipEntry.STORED);
                    z.setSize(d.length);
                    z.setCompressedSize(d.length);
                    z.setCrc(crc.getValue());
                } else if (e.getKey().endsWith(".xml") && d.length > 8 && u16(d, 0) == 0x0003) {
                    swapXml(d);
                }
                out.putNextEntry(z);
                out.write(d);
                out.closeEntry();
            }
        }
    }

    /**
     * The resource formats are little-endian; u32 of the bytes FF FF FF FF gives -1.
     */
    static int u16(byte[] d, int o) { return (d[o] & 0xff) | (d[o + 1] & 0xff) << 8; }

    static int u32(byte[] d, int o) { return u16(d, o) | u16(d, o + 2) << 16; }

    static void put32(byte[] d, int o, int v) {
        for (int i = 0; i < 4; i++) d[o + i] = (byte) (v >>> (8 * i));
    }

    static void swapAt(byte[] d, int o) { put32(d, o, swap(u32(d, o))); }

    /** A Res_value at o: references and attribute references are swapped. */
    static void swapValue(byte[] d, int o) {
        // Byte 3 is the data type and bytes 4 to 7 are the data; types 1, 2, 7 and 8 are
        // references, attribute references and their dynamic forms, the only values that carry
        // resource numbers.
        int type = d[o + 3] & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) swapAt(d, o + 4);
    }

    static void swapTable(byte[] d) {
        // Chunks are walked from the end of the table header, each by its own size; only package
        // chunks (0x0200) hold numbers to swap, so the global string pool is passed over.
        int o = u16(d, 2);
        while (o < d.length) {
            int type = u16(d, o), size = u32(d, o + 4);
            if (type == 0x0200) swapPackage(d, o, size);
            o += size;
        }
    }

    static void swapPackage(byte[] d, int pkg, int pkgSize) {
        // the type name pool: type n is entry n-1, so "attr" and "anim" trade places
        int pool = pkg + u32(d, pkg + 268);
        int index = pool + u16(d, pool + 2);
        int a = u32(d, index + 4 * (TYPE_ATTR - 1));
        put32(d, index + 4 * (TYPE_ATTR - 1), u32(d, index + 4 * (TYPE_ANIM - 1)));
        put32(d, index + 4 * (TYPE_ANIM - 1), a);
        // Each chunk after the package header is walked next: typeSpec (0x0202) and type (0x0201)
        // chunks carry their type id at byte 8, which is traded the same way as the names.
        int o = pkg + u16(d, pkg + 2);
        while (o < pkg + pkgSize) {
            int type = u16(d, o), headerSize = u16(d, o + 2), size = u32(d, o + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = d[o + 8] & 0xff;
                d[o + 8] = (byte) (id == TYPE_ATTR ? TYPE_ANIM : id == TYPE_ANIM ? TYPE_ATTR : id);
            }
            if (type == 0x0201) {
                // entryCount sits at 12 and entriesStart at 16; the entry offsets follow the chunk
                // header, and -1 marks an entry missing in this configuration.
                int count = u32(d, o + 12), start = o + u32(d, o + 16);
                for (int i = 0; i < count; i++) {
                    int off = u32(d, o + headerSize + 4 * i);
                    if (off == -1) continue;
                    int e = start + off, esize = u16(d, e), flags = u16(d, e + 2);
                    // Flag 1 marks a map entry such as a style. Its parent reference at 8 is
                    // swapped, and so is each map item's attribute name and value. Items are 12
                    // bytes each, a name followed by a Res_value, and start after the entry header
                    // of esize bytes.
                    if ((flags & 1) != 0) {
                        swapAt(d, e + 8);
                        int n = u32(d, e + 12);
                        for (int k = 0; k < n; k++) {
                            int m = e + esize + 12 * k;
                            swapAt(d, m);
                            swapValue(d, m + 4);
                        }
                    } else {
                        // A plain entry has a single Res_value right after its header.
                        swapValue(d, e + esize);
                    }
                }
            }
            o += size;
        }
    }

    /**
     * Walks the chunks of a compiled XML. The resource map chunk (0x0180) lists the attribute
     * number of each attribute name, so every word in it is swapped. In each start element chunk
     * (0x0102), the typed value of every attribute, 12 bytes into the attribute, is swapped.
     */
    static void swapXml(byte[] d) {
        int o = u16(d, 2);
        while (o < d.length) {
            int type = u16(d, o), headerSize = u16(d, o + 2), size = u32(d, o + 4);
            if (type == 0x0180) {
                for (int i = o + headerSize; i < o + size; i += 4) swapAt(d, i);
            } else if (type == 0x0102) {
                int ext = o + headerSize;
                // attributeStart, attributeSize and attributeCount sit at 8, 10 and 12 of the
                // element extension, so attribute i starts at ext + start + asize * i.
                int start = u16(d, ext + 8), asize = u16(d, ext + 10), count = u16(d, ext + 12);
                for (int i = 0; i < count; i++) swapValue(d, ext + start + asize * i + 12);
            }
            o += size;
        }
    }

    // ---- 4. the libraries' R classes ----
    /** Stand-in package -> the styleable of its widget that the app declares: the XM UI library's PTZ pad. */
    static final Map<String, String> STAND_IN_STYLEABLES = Map.of("com.xm.uilibrary", "PtzView");

    /**
     * The lines of aapt's R.txt read 'int anim name 0x7f010000' or 'int[] styleable Name {
     * 0x7f040001, ... }'; a split in four keeps the whole array in the last word.
     */
    static void writeLibraryR(List<Lib> libs, List<String> linked) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : linked) {
            String[] w = line.split(" ", 4);
            // Keyed by type and name, e.g. 'anim abc_fade_in', and holding the value text.
            if (w.length == 4) values.put(w[1] + " " + w[2], w[3]);
        }
        // Collects the packages whose R the copied app sources or the stubs name, e.g.
        // com.example.lib from com.example.lib.R.string.x or from an import of com.example.lib.R.
        Set<String> appRefs = new HashSet<>();
        for (String dir : List.of("target/app-src", "stubs")) {
            Path d = base.resolve(dir);
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Matcher m = Pattern.compile("([a-z][\\w.]+)\\.R\\b").matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) appRefs.add(m.group(1));
                }
            }
        }
        Map<String, Map<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
        for (Lib l : libs) {
            // A library gets an R only when it has a package and either its own classes or the app
            // refer to that R.
            if (l.pkg == null || !(l.readsR || appRefs.contains(l.pkg))) continue;
            Map<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(l.pkg, k -> new TreeMap<>());
            // The library's R.txt supplies only kinds and names; every value comes from the linked
            // R.txt, and names the link lacks are dropped. trim removes a trailing carriage
            // return.
            for (String line : l.rtxt) {
                String[] w = line.trim().split(" ", 4);
                if (w.length < 3) continue;
                String v = values.get(w[1] + " " + w[2]);
                if (v != null) types.computeIfAbsent(w[1], k -> new TreeMap<>()).put(w[2], w[0] + " " + v);
            }
        }
        // the stand-ins' styleables that the app's values/attrs.xml declares for them
        for (Map.Entry<String, String> s : STAND_IN_STYLEABLES.entrySet()) {
            TreeMap<String, String> styleable = byPkg.computeIfAbsent(s.getKey(), k -> new TreeMap<>()).computeIfAbsent("styleable", k -> new TreeMap<>());
            for (String line : linked) {
                String[] w = line.split(" ", 4);
                if (w.length == 4 && w[1].equals("styleable") && w[2].split("_")[0].equals(s.getValue())) styleable.put(w[2], w[0] + " " + w[3]);
            }
        }
        Path out = target.resolve("generated-sources/r");
        // The output folder is rebuilt, so a package that no longer qualifies loses its R.
        deleteTree(out);
        for (Map.Entry<String, Map<String, TreeMap<String, String>>> p : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String[] kv = f.getValue().split(" ", 2);
                    // Array values keep their braces, which already form a Java array initializer.
                    // Index fields such as Foo_bar 0 contain no 8-digit hex, so they pass through
                    // swapText unchanged.
                    sb.append("    public static ").append(kv[0].equals("int[]") ? "final int[] " : "final int ")
                            .append(f.getKey()).append(" = ").append(swapText(kv[1])).append(";\n");
                }
                sb.append("  }\n");
            }
            Path f = out.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
        }
    }

    /**
     * Swaps every 8-digit hex literal in a value, e.g. '{ 0x7f010005, 0x01010000 }' becomes '{
     * 0x7f040005, 0x01010000 }'; parsing as a long and then casting lets values above 0x7fffffff
     * through.
     */
    static String swapText(String v) {
        Matcher m = Pattern.compile("0x[0-9a-fA-F]{8}").matcher(v);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong(m.group().substring(2), 16))));
        m.appendTail(sb);
        return sb.toString();
    }
}
