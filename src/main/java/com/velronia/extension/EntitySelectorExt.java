/*
 * Lets other code set and read a count range and an exclude-self flag on a class_2300 selector.
 */
package com.velronia.extension;

import net.minecraft.class_2096;

public interface EntitySelectorExt {
    void setCount(class_2096.class_2100 count);
    class_2096.class_2100 getCount();

    void setExcludeSelf(boolean exclude);
    boolean getExcludeSelf();
}
