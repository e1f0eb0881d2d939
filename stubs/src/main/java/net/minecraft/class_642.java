// Stand-in for Minecraft: client/network/ServerInfo.
package net.minecraft;

public class class_642 {
    public String field_3761;

    class_642(String address) { field_3761 = address; }
}
