/*
 * Client-only holder whose single registration method has an empty body.
 */
package com.velronia.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModModelLayers {
    public static void registerModelLayers() {
    }
}
