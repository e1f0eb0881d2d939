/*
 * An empty class, limited to the client environment by its annotation.
 */
package com.velronia.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HitboxEntityModel {
}
