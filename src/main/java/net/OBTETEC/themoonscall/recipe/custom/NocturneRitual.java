/*
 * Describes a ritual recipe made of a catalyst ingredient, a list of pedestal ingredients, a
 * result stack and a total lunar cost, all fixed when it is built. Callers that hold a world
 * position use matches(level, anchorPos, catalystStack), which checks the catalyst and then looks
 * for loaded pedestals nearby. The container-based recipe check looks only at the catalyst in slot
 * 0. The serializer and recipe type come from ModRecipes.
 */
package net.OBTETEC.themoonscall.recipe.custom;

import java.util.ArrayList;
import java.util.List;

import net.OBTETEC.themoonscall.block.entity.custom.PedestalBlockEntity;
import net.OBTETEC.themoonscall.recipe.ModRecipes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class NocturneRitual implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final Ingredient catalyst;
    private final List<Ingredient> pedestalIngredients;
    private final ItemStack result;
    private final int totalLunarCost;

    public NocturneRitual(ResourceLocation id, Ingredient catalyst, List<Ingredient> pedestalIngredients, ItemStack result, int totalLunarCost) {
        this.id = id;
        this.catalyst = catalyst;
        this.pedestalIngredients = pedestalIngredients;
        this.result = result;
        this.totalLunarCost = totalLunarCost;
    }

    /**
     * Returns true once the catalyst fits and at least one PedestalBlockEntity in the scanned area
     * holds a non-empty stack in slot 0. Which items sit on the pedestals is not compared here, so
     * one pedestal holding any item is enough.
     */
    public boolean matches(Level level, BlockPos anchorPos, ItemStack catalystStack) {
        if (!catalyst.test(catalystStack)) {
            return false;
        }

        boolean hasPedestals = false;
        // Walks the positions between the anchor shifted by (-5,-1,-5) and by (5,1,5), and breaks
        // at the first occupied pedestal.
        for (BlockPos pos : BlockPos.m_121940_(anchorPos.m_7918_(-5, -1, -5), anchorPos.m_7918_(5, 1, 5))) {
            if (level.m_7702_(pos) instanceof PedestalBlockEntity pedestal &&
                    !pedestal.inventory.getStackInSlot(0).m_41619_()) {
                hasPedestals = true;
                break;
            }
        }

        return hasPedestals;
    }

    private boolean ingredientsMatch(List<ItemStack> inputs) {
        List<Ingredient> required = new ArrayList<>(pedestalIngredients);
        if (inputs.size() != required.size()) {
            return false;
        }

        for (ItemStack stack : inputs) {
            boolean matched = false;
            for (Ingredient ingredient : required) {
                if (ingredient.test(stack)) {
                    required.remove(ingredient);
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }

        return required.isEmpty();
    }

    public int getTotalLunarCost() {
        return totalLunarCost;
    }

    /**
     * This is the same constant for every ritual; only the total cost differs between recipes.
     */
    public int getLunarDrainPerTick() {
        return 1;
    }

    public Ingredient getCatalyst() {
        return catalyst;
    }

    public List<Ingredient> getPedestalIngredients() {
        return pedestalIngredients;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Only slot 0 of the container is tested, against the catalyst; the pedestal ingredients
        // play no part on this path.
        return catalyst.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess access) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Reports false for every width and height.
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        // The serializer reads the result through this method when it writes a ritual to the
        // network.
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.NOCTURNE_RITUAL_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.NOCTURNE_RITUAL_TYPE.get();
    }
}
