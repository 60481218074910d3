package net.OBTETEC.themoonscall.ability.custom;

import net.OBTETEC.themoonscall.ability.AbilityCooldown;
import net.OBTETEC.themoonscall.ability.ILunarAbility;
import net.OBTETEC.themoonscall.capability.custom.ILunarEnergy;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.network.LunarEnergySyncHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.MovementInputUpdateEvent;

public class ImmortalityAbility implements ILunarAbility {
    private boolean active = false;
    private boolean hasLockedPos = false;
    private double lockedX, lockedY, lockedZ;
    private float lockedYaw, lockedPitch;

    /**
     * 8 * 20 = 160 ticks, which is eight seconds at 20 ticks per second.
     */
    private final AbilityCooldown cooldown = new AbilityCooldown(8 * 20);

    /**
     * Called every tick. While active it pins the player to the position and view captured on the
     * first active tick, and drains 0.625 energy per tick, 12.5 per second at 20 ticks per second.
     */
    @Override
    public void tick(ServerPlayer player, ILunarEnergy cap) {
        // Sits before the active check so the cooldown keeps counting while the ability is off.
        if (cooldown.isOnCooldown()) cooldown.tick();

        if (!active) return;

        // Remember the freeze position and rotation once per activation
        if (!hasLockedPos) {
            lockedX = player.m_20185_();
            lockedY = player.m_20186_();
            lockedZ = player.m_20189_();
            lockedYaw = player.m_146908_();
            lockedPitch = player.m_146909_();
            hasLockedPos = true;
        }


        // Keep player frozen by moving position every tick
        player.m_6021_(lockedX, lockedY, lockedZ);

        // Set velocity to 0 on server
        player.m_20334_(0, 0, 0);
        player.f_19864_ = true;

        // Other client/server flags
        player.m_20242_(true); // no gravity
        player.m_6858_(false); // sprinting
        player.m_6853_(true);  // onGround

        player.f_19789_ = 0f;

        // Force server view and head to stay frozen
        player.m_146922_(lockedYaw);        // yRot
        player.m_146926_(lockedPitch);      // xRot
        player.m_5616_(lockedYaw);           // yHeadRot
        player.f_20883_ = lockedYaw; // yBodyRot
        player.f_20883_ = player.m_146908_();

        // Consume energy
        cap.drain(player, 0.625f);

        // Safe shutdown if energy runs out
        if (cap.getLunarEnergy() <= 0) {
            // Shutdown clears the lock so the next activation captures a fresh position, and turns
            // back on the gravity switched off above.
            if (active) {
                active = false;
                player.m_20242_(false);
                player.m_20334_(0, 0, 0);
                player.m_6853_(true);
                player.f_19789_ = 0F;
                hasLockedPos = false;
                // Starts the 160-tick cooldown and puts the same length on the ETERNAL_MONOLITH
                // item's cooldown, then hands the ended state to the client.
                cooldown.start();
                cooldown.syncToPlayerCooldown(player, ModItems.ETERNAL_MONOLITH.get());
                LunarEnergySyncHelper.sync(player);
            }
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            hasLockedPos = false; // reset lock posisi saat dimatikan
        }
    }

    @Override
    public AbilityCooldown getCooldown() {
        return cooldown;
    }

    @Override
    public boolean onDamage(ServerPlayer player, float amount) {
        // Returns true only while active, where other abilities default to false.
        return active;
    }

    @Override
    public void onInputUpdate(Player player, MovementInputUpdateEvent event) {
        // When inactive, the client's movement input is left untouched.
        if (!active) return;

        // Zero out movement impulses
        event.getInput().f_108567_ = 0;
        event.getInput().f_108566_ = 0;
        event.getInput().f_108572_ = false;     // jump
        event.getInput().f_108573_ = false;      // shift
    }
}
