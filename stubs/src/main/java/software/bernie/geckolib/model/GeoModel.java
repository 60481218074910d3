// Part of the stand-in for GeckoLib.
// The geo and animation files are read from the class path
// under assets/<namespace>/<path>; a missing one throws, as GeckoLib fails in the game.
package software.bernie.geckolib.model;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) {
        List<String> bones = new ArrayList<>();
        for (JsonElement geo : read(location).getAsJsonArray("minecraft:geometry")) {
            JsonObject g = geo.getAsJsonObject();
            if (g.has("bones")) g.getAsJsonArray("bones").forEach(b -> bones.add(b.getAsJsonObject().get("name").getAsString()));
        }
        return new BakedGeoModel(location, bones);
    }

    /** Animation name to length in ticks; looping ones and ones without a length are left out. */
    public Map<String, Double> getAnimations(ResourceLocation location) {
        Map<String, Double> lengths = new HashMap<>();
        read(location).getAsJsonObject("animations").entrySet().forEach(e -> {
            JsonObject a = e.getValue().getAsJsonObject();
            boolean loop = a.has("loop") && a.get("loop").getAsBoolean();
            if (!loop && a.has("animation_length")) lengths.put(e.getKey(), a.get("animation_length").getAsDouble() * 20);
        });
        return lengths;
    }

    /** Runs every controller of the animatable's manager with the given state. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state, double tick) {
        Map<String, Double> lengths = getAnimations(getAnimationResource(animatable));
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.animationLengths = lengths;
            controller.process(state, tick);
        }
    }

    private static JsonObject read(ResourceLocation location) {
        return JsonParser.parseString(new String(Minecraft.asset(location), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
