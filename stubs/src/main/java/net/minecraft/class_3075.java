// Stand-in for Minecraft: server/command/KillCommand.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Collection;
import java.util.List;

public class class_3075 {
    public static void method_13429(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("kill").requires(source -> source.method_9259(2))
            .executes(context -> method_13430(context.getSource(), List.of(context.getSource().method_9229())))
            .then(class_2170.method_9244("targets", class_2186.method_9306()).executes(context -> method_13430(context.getSource(), class_2186.method_9317(context, "targets")))));
    }

    private static int method_13430(class_2168 source, Collection<? extends class_1297> targets) {
        targets.forEach(class_1297::method_5768);
        if (targets.size() == 1) source.method_9226(() -> class_2561.method_43469("commands.kill.success.single", targets.iterator().next().method_5476()), true);
        else source.method_9226(() -> class_2561.method_43469("commands.kill.success.multiple", targets.size()), true);
        return targets.size();
    }
}
