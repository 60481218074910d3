package net.OBTETEC.themoonscall.client.gui;

import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class LunarEnergyOverlay {

    private static final ResourceLocation[] LUNAR_STAGES = new ResourceLocation[]{
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase0.png"),   // 0–9
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase10.png"),  // 10–29
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase30.png"),  // 30–49
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase50.png"),  // 50–69
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase70.png"),  // 70–89
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase90.png"),  // 90–99
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase100.png"), // 100+

            // Fases llenas al 100%
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase100_1.png"),
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase100_2.png"),
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase100_3.png"),
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase100_4.png"),
            ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/gui/moonphase100_5.png")
    };

    public static final IGuiOverlay HUD_LUNAR_ENERGY = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91066_.f_92062_) return;

        mc.f_91074_.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(energy -> {
            int current = energy.getLunarEnergy();
            int max = energy.getMaxLunarEnergy();
            if (max <= 0) return;

            // Determinar fase según energía
            int stage;
            if (current >= max) {
                // Animación infinita de fases llenas al llegar al máximo
                long time = mc.f_91073_.m_46467_();
                float t = ((time + partialTick) % 30f) / 30f; // 0 -> 1 cada 1.5s
                stage = 6 + (int)(t * 6); // 6 -> 11
            } else if (current >= 90) stage = 5;
            else if (current >= 70) stage = 4;
            else if (current >= 50) stage = 3;
            else if (current >= 30) stage = 2;
            else if (current >= 10) stage = 1;
            else stage = 0;

            stage = Mth.m_14045_(stage, 0, LUNAR_STAGES.length - 1);

            // --- Posición base ---
            int iconOffsetX = 8;  // mueve bien lo fuerte el icono un centaje de la barra de vida , si lo dejamos en 0 se queda justo al lado de esta.
            int textOffsetX = 2; // mueve bien lo fuerte al texto
            int x = (screenWidth / 2 + 91) + iconOffsetX;  // lado derecho de la barra de vida
            int y = screenHeight - 40;       // misma altura de la barra de vida

            // Glow sutil basado en el tiempo de juego
            float glow = 0.85f + 0.15f * Mth.m_14031_(mc.f_91073_.m_46467_() / 10f);
            guiGraphics.m_280246_(glow, glow, glow, 1f);

            // Dibujar icono
            guiGraphics.m_280163_(LUNAR_STAGES[stage], x, y, 0, 0, 32, 32, 32, 32);
            guiGraphics.m_280246_(1f, 1f, 1f, 1f);

            // --- Dibujar texto reducido ---
            Font font = mc.f_91062_;
            Component text = Component.m_237113_(current + " / " + max);

            float scale = 0.75f;
            int textWidth = font.m_92852_(text);
            float scaledWidth = textWidth * scale;

            int textX = (int)(x + 16 - scaledWidth / 2f + textOffsetX);
            int textY = y + 30; // justo debajo del icono

            // Escalado aplicado al texto
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(scale, scale, 1f);
            guiGraphics.m_280614_(font, text, (int)(textX / scale), (int)(textY / scale), 0x000000, true);
            guiGraphics.m_280614_(font, text, (int)(textX / scale), (int)(textY / scale), (current >= max ? 0x97B2D1 : 0xFFFFFF), true);
            guiGraphics.m_280168_().m_85849_();
        });
    };
}
