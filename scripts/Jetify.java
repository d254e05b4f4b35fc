/*
 * Rewrites every class file inside a jar in place so that references to support-library classes
 * point at their AndroidX replacements. main streams the jar entry by entry into a sibling
 * temporary jar. It passes .class entries through rewrite and copies every other entry unchanged,
 * then renames the temporary jar over the input. rewrite walks the class file's constant pool and
 * hands each UTF-8 constant to map, which replaces every support-library name in that string using
 * the PACKAGES table; all other bytes are copied as read.
 */
import java.io.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Rewrites a jar's class files from the Android support library's class names to their AndroidX
 * names (what Gradle's Jetifier does), for libraries published against the support library.
 * Only the constant pool's UTF-8 entries change. Usage: java scripts/Jetify.java classes.jar
 */
public class Jetify {
    /**
     * Rows are checked top to bottom and the first match wins, so whole-class rows must stay above
     * any package prefix that also covers them. For example, android/support/v4/view/ViewPager
     * hits the first row and becomes androidx/viewpager/widget/ViewPager; with the prefix row
     * first it would become androidx/core/view/ViewPager.
     */
    static final String[][] PACKAGES = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
    };
    /**
     * Matches one internal class name, slash-separated with $ for nested classes; in a descriptor
     * such as Landroid/support/v4/view/ViewPager; the match stops before the semicolon.
     */
    static final Pattern NAME = Pattern.compile("android/support/[A-Za-z0-9_/$]+");

    static String map(String s) {
        Matcher m = NAME.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(), mapped = null;
            for (String[] p : PACKAGES) {
                // A row ending in / maps a whole package; any other row maps only that exact class
                // or its nested classes, so RecyclerView$Adapter matches the RecyclerView row but
                // a longer class name that merely starts with RecyclerView does not.
                if (name.startsWith(p[0]) && (p[0].endsWith("/") || name.length() == p[0].length() || name.charAt(p[0].length()) == '$')) {
                    mapped = p[1] + name.substring(p[0].length());
                    break;
                }
            }
            // An unmatched name is left as it is and only reported, so the jar is still written.
            if (mapped == null) System.err.println("Jetify: no AndroidX name for " + name);
            // quoteReplacement is needed because appendReplacement would otherwise read the $ of a
            // nested class name as a group reference.
            m.appendReplacement(out, Matcher.quoteReplacement(mapped == null ? name : mapped));
        }
        m.appendTail(out);
        return out.toString();
    }

    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant-pool indices run from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                // This is the only entry whose size can change. readUTF and writeUTF use the same
                // two-byte length prefix and modified UTF-8 as the class file, and a mapped string
                // over 65535 bytes makes writeUTF throw.
                case 1: out.writeUTF(map(in.readUTF())); continue;
                // Long and double constants take two pool slots, so the index skips one.
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                case 7: case 8: case 16: case 19: case 20: size = 2; break;
                // An unknown tag means the pool's layout can't be followed; the exception leaves
                // main before the rename, so the input jar stays as it was.
                default: throw new IOException("constant pool tag " + tag);
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        // Code after the pool refers to it by index, not by byte offset, so the remainder is
        // copied as is even though UTF-8 entries changed length.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File jar = new File(args[0]), tmp = new File(args[0] + ".jetified");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // A fresh entry carries only the name, so the input entry's timestamps and
                // compression settings are not carried over.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? rewrite(data) : data);
                out.closeEntry();
            }
        }
        // If the rename fails, the rewritten jar stays beside the input under the .jetified name.
        if (!tmp.renameTo(jar)) throw new IOException("cannot replace " + jar);
    }
}
