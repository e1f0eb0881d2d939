// Stand-in for Minecraft: command/argument/NbtCompoundArgumentType.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2179 implements ArgumentType<class_2487> {
    public static class_2179 method_9284() { return new class_2179(); }
    public class_2487 parse(StringReader reader) throws CommandSyntaxException { return new class_2522(reader).method_10727(); }
    public static <S> class_2487 method_9285(CommandContext<S> context, String name) { return context.getArgument(name, class_2487.class); }
}
