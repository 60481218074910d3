// Part of the stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123768_ = register("f_123768_");
    public static final SimpleParticleType f_123769_ = register("f_123769_");
    public static final SimpleParticleType f_123795_ = register("f_123795_");
    public static final SimpleParticleType f_123809_ = register("f_123809_");
    public static final SimpleParticleType f_123810_ = register("f_123810_");

    private static SimpleParticleType register(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        // The path is the field name, not Minecraft's particle id.
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
