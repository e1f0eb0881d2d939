package com.velronia.commands;

import net.minecraft.class_2680;

// Interface for mixin accessor
public interface BlockDisplayEntityAccessor {
    /**
     * Lets code set a block display's block state directly; the implementation is supplied by a
     * mixin.
     */
    void velronia$setBlockState(class_2680 state);
}
