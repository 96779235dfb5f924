// Build step run by exec-maven-plugin in generate-sources, after android-prep (JDK single-file source
// launch, JDK only). LiveKit's AAR is built against WebRTC relocated to the package livekit.org.webrtc
// (io.github.webrtc-sdk:android-prefixed), which no registry here serves; the unprefixed build of the
// same version (io.github.webrtc-sdk:android) is served and unpacked into target/classes by AndroidPrep.
// This step copies each class of a package prefix under a new prefix, rewriting the class files'
// constant pools (class names, descriptors, signatures and dotted names in UTF-8 entries).
// Arguments: classes=<dir> from=org/webrtc to=livekit/org/webrtc
// Second mapping, run each time after the first: com.bribetra.dot.serialization is generated against
// protobuf-java repackaged as com.bribetra.dot.protobuf; the served com.google.protobuf:protobuf-java jar
// (android-deps.seed) is copied there the same way. Its path: protobufJar=<file>, else the local Maven
// repository (-Dmaven.repo.local or ~/.m2/repository).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Relocate {
  static final String PROTOBUF = "3.25.5";

  public static void main(String[] args) throws Exception {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path classes = Paths.get(opt.get("classes"));
    String from = opt.get("from"), to = opt.get("to");
    Path jar = Paths.get(opt.getOrDefault("protobufJar", System.getProperty("maven.repo.local",
        System.getProperty("user.home") + "/.m2/repository") + "/com/google/protobuf/protobuf-java/"
        + PROTOBUF + "/protobuf-java-" + PROTOBUF + ".jar"));
    fromJar(jar, classes.resolve("com/bribetra/dot/protobuf"), "com/google/protobuf", "com/bribetra/dot/protobuf");
    Path src = classes.resolve(from), dst = classes.resolve(to);
    if (!Files.isDirectory(src)) { System.out.println("[relocate] nothing under " + src); return; }
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        if (!f.toString().endsWith(".class")) continue;
        Path out = dst.resolve(src.relativize(f).toString());
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(f)) >= 0) continue;
        Files.createDirectories(out.getParent());
        Files.write(out, rewrite(Files.readAllBytes(f), from, to));
        n++;
      }
    }
    System.out.println("[relocate] " + n + " classes " + from + " -> " + to);
  }

  static void fromJar(Path jar, Path dst, String from, String to) throws IOException {
    if (!Files.exists(jar)) { System.out.println("[relocate] no " + jar); return; }
    int n = 0;
    try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(jar))) {
      for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String name = e.getName();
        if (!name.startsWith(from + "/") || !name.endsWith(".class")) continue;
        Path out = dst.resolve(name.substring(from.length() + 1));
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(jar)) >= 0) continue;
        Files.createDirectories(out.getParent());
        Files.write(out, openNested(rewrite(z.readAllBytes(), from, to)));
        n++;
      }
    }
    System.out.println("[relocate] " + n + " classes " + from + " -> " + to + " from " + jar.getFileName());
  }

  // The serialization code is generated with its builders pulled out of their messages, as a shrinker
  // that widens access leaves them: GeneratedMessageV3.BuilderParent and other protected nested types
  // are named from outside their enclosing class. Their InnerClasses entries become public here, as
  // the JVM already treats them (a nested class is public or package-private at run time).
  static byte[] openNested(byte[] b) {
    java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b);
    buf.position(8);
    int count = buf.getShort() & 0xffff;
    String[] utf = new String[count];
    for (int i = 1; i < count; i++) {
      int tag = buf.get() & 0xff;
      switch (tag) {
        case 1 -> { int len = buf.getShort() & 0xffff; utf[i] = new String(b, buf.position(), len, java.nio.charset.StandardCharsets.UTF_8); buf.position(buf.position() + len); }
        case 5, 6 -> { buf.position(buf.position() + 8); i++; }
        case 7, 8, 16, 19, 20 -> buf.position(buf.position() + 2);
        case 15 -> buf.position(buf.position() + 3);
        default -> buf.position(buf.position() + 4);
      }
    }
    buf.position(buf.position() + 6);
    int interfaces = buf.getShort() & 0xffff;
    buf.position(buf.position() + 2 * interfaces);
    for (int m = 0; m < 2; m++) {
      for (int k = buf.getShort() & 0xffff; k > 0; k--) {
        buf.position(buf.position() + 6);
        for (int a = buf.getShort() & 0xffff; a > 0; a--) { buf.position(buf.position() + 2); int len = buf.getInt(); buf.position(buf.position() + len); }
      }
    }
    for (int a = buf.getShort() & 0xffff; a > 0; a--) {
      String name = utf[buf.getShort() & 0xffff];
      int len = buf.getInt(), end = buf.position() + len;
      if ("InnerClasses".equals(name)) {
        for (int k = buf.getShort() & 0xffff; k > 0; k--) {
          int at = buf.position() + 6, flags = buf.getShort(at) & 0xffff;
          if ((flags & 0x0004) != 0) buf.putShort(at, (short) (flags & ~0x0004 | 0x0001));
          buf.position(buf.position() + 8);
        }
      }
      buf.position(end);
    }
    return b;
  }

  // Walks the constant pool and rewrites the CONSTANT_Utf8 entries; the rest of the file is copied.
  static byte[] rewrite(byte[] b, String from, String to) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 1024);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt());
    out.writeShort(in.readUnsignedShort());
    out.writeShort(in.readUnsignedShort());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    String fromDot = from.replace('/', '.'), toDot = to.replace('/', '.');
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> {
          String v = in.readUTF();
          out.writeUTF(v.replace(from + "/", to + "/").replace(fromDot + ".", toDot + "."));
        }
        case 3, 4 -> out.writeInt(in.readInt());
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        default -> throw new IOException("constant pool tag " + tag);
      }
    }
    in.transferTo(out);
    out.flush();
    return bos.toByteArray();
  }
}
