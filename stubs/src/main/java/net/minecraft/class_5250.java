// Stand-in for Minecraft: text/MutableText.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String literal, key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }
    /**
     * Formatting is ignored here; Minecraft applies it to the text's style.
     */
    public class_5250 method_27692(class_124 formatting) { return this; }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }

    @Override public String getString() {
        StringBuilder b = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    private String translate() {
        Object[] strings = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        // String.format throws on a bad pattern here; Minecraft parses placeholders itself.
        return String.format(lang().getOrDefault(key, key), strings);
    }

    /**
     * Loads only en_us from classpath mods, unlike Minecraft's selected language.
     */
    private static synchronized Map<String, String> lang() {
        if (language != null) return language;
        language = new HashMap<>();
        ClassLoader loader = class_5250.class.getClassLoader();
        try {
            List<String> namespaces = new ArrayList<>(List.of("minecraft"));
            for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (var r = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) { namespaces.add(JsonParser.parseReader(r).getAsJsonObject().get("id").getAsString()); }
            }
            for (String ns : namespaces) {
                URL url = loader.getResource("assets/" + ns + "/lang/en_us.json");
                if (url == null) continue;
                try (var r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return language;
    }

    @Override public String toString() { return getString(); }
}
