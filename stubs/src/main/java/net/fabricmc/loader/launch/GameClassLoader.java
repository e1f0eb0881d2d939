// Stand-in for the Fabric loader: the child-first class loader that runs game and mod classes through Mixin.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
        "org.objectweb.asm.", "com.google.", "org.slf4j.", "net.fabricmc.loader.launch.", "org.junit.", "org.opentest4j.",
        "org.apiguardian."};

    static {
        registerAsParallelCapable();
    }

    private final IMixinTransformer transformer;

    GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("game", parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String p : PARENT_FIRST) if (name.startsWith(p)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = null;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in != null) bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                if (bytes == null) throw new ClassNotFoundException(name);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }
}
