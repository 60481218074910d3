/*
 * Registers the nocturne_ritual recipe type and its serializer in two separate deferred registers
 * under the themoonscall namespace. Neither exists until register has attached both registers to
 * the mod event bus.
 */
package net.OBTETEC.themoonscall.recipe;

import net.OBTETEC.themoonscall.recipe.custom.NocturneRitual;
import net.OBTETEC.themoonscall.recipe.serializer.NocturneRitualSerializer;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "themoonscall");
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "themoonscall");

    /**
     * The type is an empty anonymous subclass; this single registered instance is what recipe
     * lookups for this type compare against.
     */
    public static final RegistryObject<RecipeType<NocturneRitual>> NOCTURNE_RITUAL_TYPE =
            TYPES.register("nocturne_ritual", () -> new RecipeType<NocturneRitual>() {});

    /**
     * Uses the same id as the type, which is allowed because serializers and types live in
     * different registries.
     */
    public static final RegistryObject<RecipeSerializer<NocturneRitual>> NOCTURNE_RITUAL_SERIALIZER =
            SERIALIZERS.register("nocturne_ritual", NocturneRitualSerializer::new);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
