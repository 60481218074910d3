// Part of the stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType f_271132_ = new BlockSetType("f_271132_");
    public static final BlockSetType f_271479_ = new BlockSetType("f_271479_");
}
