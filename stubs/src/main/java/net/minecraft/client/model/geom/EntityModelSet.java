// Part of the stand-in for Minecraft.
package net.minecraft.client.model.geom;

public class EntityModelSet {}
