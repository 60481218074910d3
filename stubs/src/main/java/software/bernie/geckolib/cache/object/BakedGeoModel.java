// Part of the stand-in for GeckoLib.
// A loaded geo file, reduced to its bone names.
package software.bernie.geckolib.cache.object;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(ResourceLocation location, List<String> bones) {}
