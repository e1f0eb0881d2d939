/*
 * Carries the same two settings on the class_2303 reader while a selector is parsed, before they
 * are copied onto the selector.
 */
package com.velronia.extension;

import net.minecraft.class_2096;

public interface EntitySelectorReaderExt {
    void setCount(class_2096.class_2100 count);
    class_2096.class_2100 getCount();

    void setExcludeSelf(boolean exclude);
    boolean getExcludeSelf();
}
