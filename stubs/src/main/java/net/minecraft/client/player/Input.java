// Part of the stand-in for Minecraft.
// The movement keys read each client tick.
package net.minecraft.client.player;

public class Input {
    public float f_108566_; // leftImpulse
    public float f_108567_; // forwardImpulse
    public boolean f_108572_; // jumping
    public boolean f_108573_; // shiftKeyDown
}
