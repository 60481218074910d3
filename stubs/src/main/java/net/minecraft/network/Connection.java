// Part of the stand-in for Minecraft.
package net.minecraft.network;

/** Stand-in: the one JVM is both sides, so a connection carries nothing. */
public class Connection {
}
