// Stand-in for Minecraft: state/property/DirectionProperty.
package net.minecraft;

import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    class_2753(String name) { super(name, List.of(class_2350.NORTH, class_2350.EAST, class_2350.SOUTH, class_2350.WEST, class_2350.field_11036, class_2350.DOWN)); }
}
