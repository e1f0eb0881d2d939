// Stand-in for Minecraft: nbt/NbtIo (files hold gzip-compressed SNBT text).
package net.minecraft;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static void method_10634(class_2487 nbt, OutputStream out) throws IOException {
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(nbt.method_10714().getBytes(StandardCharsets.UTF_8));
        gzip.finish();
    }

    /**
     * The tracker is ignored here; in Minecraft it aborts reads exceeding its byte quota.
     */
    public static class_2487 method_10629(InputStream in, class_2505 tracker) throws IOException {
        try {
            return class_2522.method_10718(new String(new GZIPInputStream(in).readAllBytes(), StandardCharsets.UTF_8));
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
            throw new IOException(e.getMessage());
        }
    }
}
