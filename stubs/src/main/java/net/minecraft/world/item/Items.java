// Part of the stand-in for Minecraft: the vanilla items the mod names, under stand-in ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each item here is a plain Item with default properties, so a stack of 64, no durability and no
 * remainder, registered as minecraft: plus the field's own name; Minecraft's items have their own
 * classes, properties and ids.
 */
public class Items {
    public static final Item f_150970_ = register("f_150970_");
    public static final Item f_150971_ = register("f_150971_");
    public static final Item f_150972_ = register("f_150972_");
    public static final Item f_150973_ = register("f_150973_");
    public static final Item f_150974_ = register("f_150974_");
    public static final Item f_150975_ = register("f_150975_");
    public static final Item f_150976_ = register("f_150976_");
    public static final Item f_151000_ = register("f_151000_");
    public static final Item f_151001_ = register("f_151001_");
    public static final Item f_151002_ = register("f_151002_");
    public static final Item f_151003_ = register("f_151003_");
    public static final Item f_151004_ = register("f_151004_");
    public static final Item f_151005_ = register("f_151005_");
    public static final Item f_151006_ = register("f_151006_");
    public static final Item f_151007_ = register("f_151007_");
    public static final Item f_151008_ = register("f_151008_");
    public static final Item f_151079_ = register("f_151079_");
    public static final Item f_41905_ = register("f_41905_");
    public static final Item f_41910_ = register("f_41910_");
    public static final Item f_41922_ = register("f_41922_");
    public static final Item f_41923_ = register("f_41923_");
    public static final Item f_41927_ = register("f_41927_");
    public static final Item f_41929_ = register("f_41929_");
    public static final Item f_41965_ = register("f_41965_");
    public static final Item f_41967_ = register("f_41967_");
    public static final Item f_41999_ = register("f_41999_");
    public static final Item f_42018_ = register("f_42018_");
    public static final Item f_42021_ = register("f_42021_");
    public static final Item f_42026_ = register("f_42026_");
    public static final Item f_42066_ = register("f_42066_");
    public static final Item f_42073_ = register("f_42073_");
    public static final Item f_42083_ = register("f_42083_");
    public static final Item f_42092_ = register("f_42092_");
    public static final Item f_42329_ = register("f_42329_");
    public static final Item f_42371_ = register("f_42371_");
    public static final Item f_42398_ = register("f_42398_");
    public static final Item f_42399_ = register("f_42399_");
    public static final Item f_42410_ = register("f_42410_");
    public static final Item f_42446_ = register("f_42446_");
    public static final Item f_42447_ = register("f_42447_");
    public static final Item f_42454_ = register("f_42454_");
    public static final Item f_42469_ = register("f_42469_");
    public static final Item f_42526_ = register("f_42526_");
    public static final Item f_42527_ = register("f_42527_");
    public static final Item f_42583_ = register("f_42583_");
    public static final Item f_42594_ = register("f_42594_");
    public static final Item f_42648_ = register("f_42648_");
    public static final Item f_42692_ = register("f_42692_");
    public static final Item f_42747_ = register("f_42747_");
    public static final Item f_42754_ = register("f_42754_");
    public static final Item f_42780_ = register("f_42780_");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
