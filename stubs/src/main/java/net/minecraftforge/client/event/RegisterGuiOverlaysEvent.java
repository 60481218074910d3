// Part of the stand-in for Forge.
// Overlays in drawing order, vanilla ones first (with no overlay of their own here).
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    public record Entry(ResourceLocation id, IGuiOverlay overlay) {}

    public static final List<Entry> OVERLAYS = new ArrayList<>();
    static {
        for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) OVERLAYS.add(new Entry(v.id(), null));
    }

    private final String modId;

    public RegisterGuiOverlaysEvent(String modId) {
        this.modId = modId;
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        int below = -1;
        for (int i = 0; i < OVERLAYS.size(); i++) if (OVERLAYS.get(i).id().equals(other)) below = i;
        if (below < 0) throw new IllegalArgumentException("No overlay " + other);
        // Nothing checks whether the id is already registered, whereas Forge rejects a duplicate
        // overlay id.
        OVERLAYS.add(below + 1, new Entry(new ResourceLocation(modId, id), overlay));
    }
}
