// Stand-in for the Fabric loader: names the stand-in Mixin service to Mixin's service loader.
package net.fabricmc.loader.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public final class MixinServiceStandInBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "FabricStandIn";
    }

    @Override
    public String getServiceClassName() {
        return MixinServiceStandIn.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
