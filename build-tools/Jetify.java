// Build step: UltraViewPager's classes were built against the support library; this points their
// support names at the AndroidX classes that the app uses, as Android's Jetifier does.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Each class file under the given directory is rewritten in place, with every class name that the
 * remapper matches replaced and all other bytes carried over.
 */
public class Jetify {
    /**
     * Keys and values are internal class names with slashes, which is the form ASM hands to
     * Remapper.map.
     */
    static final Map<String, String> NAMES = Map.of(
            "android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : NAMES.entrySet()) {
                    // Matches the class itself or any nested class, so
                    // "android/support/v4/view/ViewPager$OnPageChangeListener" keeps its
                    // "$OnPageChangeListener" tail after the AndroidX prefix.
                    if (name.equals(e.getKey()) || name.startsWith(e.getKey() + "$")) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                // Every other name is left as it is.
                return name;
            }
        };
        List<Path> classes;
        // args[0] is the root directory and is walked recursively; try-with-resources closes the
        // walk stream.
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            // Flags 0: max stack, max locals and frames are copied from the input, not computed
            // again.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
