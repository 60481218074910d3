/*
 * Boots the mod through Host and checks what it registered on both sides. The Forge registry
 * checks count only entries whose key's namespace is themoonscall, so vanilla entries never change
 * the counts. The client checks look at the renderer, overlay and particle provider maps the boot
 * filled. A world is then created and a player joined, and the lunar energy capability must be
 * present on both the server and client players. Order matters: boot fills the registries, and
 * newWorld must come before join.
 */
package net.OBTETEC.themoonscall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.entity.ModEntities;
import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.OBTETEC.themoonscall.item.ModCreativeModeTabs;
import net.OBTETEC.themoonscall.particle.ModParticles;
import net.OBTETEC.themoonscall.recipe.ModRecipes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Client;
import standin.Host;

class StartTest {
    private static long modEntries(IForgeRegistry<?> registry) {
        // Filters on the namespace of each entry's key, so the count covers only the mod's own
        // entries.
        return registry.getEntries().stream().filter(e -> e.getKey().m_135782_().m_135827_().equals("themoonscall")).count();
    }

    @Test
    void bootRegistersTheModOnBothSides() throws Exception {
        Host.boot();
        assertEquals(List.of("themoonscall"), Host.mods);

        var item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("themoonscall", "moonlit_stone"));
        assertEquals(ModBlocks.MOONLIT_STONE.get(), ((BlockItem) item).m_40614_());
        // Three block entity types here match the three block entity renderers checked on the
        // client.
        assertEquals(3, modEntries(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(5, modEntries(ForgeRegistries.ENTITY_TYPES));
        for (RegistryObject<?> type : List.of(ModEntities.CELESTIALMESSENGER, ModEntities.CELESTIALHERALD, ModEntities.CELESTIALEMBER,
                ModEntities.CELESTIALENVOY, ModEntities.CELESTIALHARBINGER)) {
            // Each of the five entity types must carry attributes, and the id in the message names
            // which one failed.
            assertNotNull(((net.minecraft.world.entity.EntityType<?>) type.get()).attributes, type.getId().toString());
        }
        assertEquals(2, modEntries(ForgeRegistries.FLUIDS));
        assertTrue(ModFluids.LUNAR_ESSENCE_TYPE.isPresent());
        assertEquals(3, modEntries(ForgeRegistries.PARTICLE_TYPES));
        assertEquals(9, modEntries(ForgeRegistries.SOUND_EVENTS));
        assertTrue(ModRecipes.NOCTURNE_RITUAL_TYPE.isPresent() && ModRecipes.NOCTURNE_RITUAL_SERIALIZER.isPresent());
        // Two of the mod's entries exist in this registry.
        assertEquals(2, modEntries(ForgeRegistry.of(Registries.f_279569_)));
        assertTrue(ModCreativeModeTabs.THEMOONSCALL_SPAWN_EGGS_TAB.isPresent());

        assertTrue(Client.BLOCK_ENTITY_RENDERERS.containsKey(ModBlockEntities.NOCTURNE_ANCHOR_BE.get()));
        assertEquals(3, Client.BLOCK_ENTITY_RENDERERS.size());
        // Five entity renderers, one per entity type counted above.
        assertEquals(5, Client.ENTITY_RENDERERS.size());
        assertTrue(RegisterGuiOverlaysEvent.OVERLAYS.stream().anyMatch(o -> o.id().equals(new ResourceLocation("themoonscall", "lunar_energy"))));
        assertTrue(RegisterParticleProvidersEvent.PROVIDERS.containsKey(ModParticles.GREYGLINT.get()));
        // Three particle providers, one per particle type counted above.
        assertEquals(3, RegisterParticleProvidersEvent.PROVIDERS.size());

        Host.newWorld();
        assertTrue(ModCapabilities.LUNAR_ENERGY.isRegistered());
        // The capability appears on the joined server player and on the client's player.
        assertTrue(Host.join().getCapability(ModCapabilities.LUNAR_ENERGY).isPresent());
        assertTrue(net.minecraft.client.Minecraft.m_91087_().f_91074_.getCapability(ModCapabilities.LUNAR_ENERGY).isPresent());
    }
}
