/*
 * Source step of the Maven build, run by exec-maven-plugin with the JDK's single-file launcher:
 *     java build-tools/SourceTree.java src=src/main/java unbuilt=unbuilt-sources.txt out=target/src-tree
 *
 * Makes out/ a tree of symbolic links to every .kt and .java file under src/, except the files and
 * folders that the list file names (one path a line, relative to src/; a folder ends with '/';
 * '#' starts a comment). Both compilers take out/ as their source directory, so a file stays out of
 * the build by its line in the list, without being moved or deleted.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceTree {
    public static void main(String[] args) throws IOException {
        Map<String, String> opt = new HashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path src = Paths.get(opt.get("src")).toAbsolutePath();
        Path out = Paths.get(opt.get("out")).toAbsolutePath();
        List<String> unbuilt = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(opt.get("unbuilt")))) {
            int hash = line.indexOf('#');
            String entry = (hash >= 0 ? line.substring(0, hash) : line).trim();
            if (!entry.isEmpty()) unbuilt.add(entry);
        }
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
        int linked = 0, left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
                boolean out_ = unbuilt.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e));
                if (out_) { left++; continue; }
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, p);
                linked++;
            }
        }
        System.out.println("[source-tree] " + linked + " sources in the build, " + left + " left out by " + opt.get("unbuilt"));
    }
}
