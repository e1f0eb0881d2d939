// Stand-in for the Fabric loader API: the side a class runs on.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
