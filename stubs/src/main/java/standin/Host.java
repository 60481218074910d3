// Part of the stand-in for Minecraft and Forge: the host's entries. Where the game calls into the
// mod, each entry posts the Forge event first and then calls the mod's override unless the event
// was cancelled. One JVM is the integrated server and the client.
package standin;

import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    public static final IEventBus MOD_BUS = new EventBus();
    public static List<String> mods;
    public static ServerLevel server;
    public static ClientLevel client;
    public static CommandDispatcher<CommandSourceStack> commands;

    /** Loads the mods once per JVM, in the order Forge does it. */
    public static synchronized void boot() throws Exception {
        if (mods != null) return;
        loadMods();
        MOD_BUS.post(new RegisterCapabilitiesEvent());
        MOD_BUS.post(new EntityAttributeCreationEvent());
        MOD_BUS.post(new SpawnPlacementRegisterEvent());
        Client.boot(MOD_BUS);
        newWorld();
    }

    /** Constructs the mods, then fires the registry events, blocks before items. */
    private static void loadMods() throws Exception {
        mods = ModLoader.load(MOD_BUS);
        List<ForgeRegistry<?>> first = List.of(ForgeRegistries.BLOCKS, ForgeRegistry.of(ForgeRegistries.Keys.FLUID_TYPES),
                ForgeRegistries.FLUIDS, ForgeRegistries.ITEMS);
        for (ForgeRegistry<?> registry : first) MOD_BUS.post(new RegisterEvent(registry));
        for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistry.all())) {
            if (!first.contains(registry)) MOD_BUS.post(new RegisterEvent(registry));
        }
    }

    /** A new server level and its client copy (with no particles yet), with the commands registered as the server starts. */
    public static void newWorld() throws Exception {
        client = new ClientLevel();
        server = new ServerLevel(client);
        server.m_7465_().load(Host.class.getClassLoader());
        Minecraft.m_91087_().f_91073_ = client;
        Minecraft.m_91087_().f_91074_ = null;
        Minecraft.m_91087_().particleEngine.particles.clear();
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    /** A player joins: the server's player and the client's copy of it. */
    public static ServerPlayer join() {
        return join(null);
    }

    /** A player joins, loaded from its save when it has one. */
    private static ServerPlayer join(CompoundTag saved) {
        ServerPlayer player = new ServerPlayer(server);
        if (saved != null) player.load(saved);
        server.m_7967_(player);
        newClientPlayer(player);
        sendRecipes();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The server's recipes reach the client's level through each serializer's network pair. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void sendRecipes() {
        client.m_7465_().recipes.clear();
        server.m_7465_().recipes.forEach((id, recipe) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            RecipeSerializer serializer = recipe.m_7707_();
            serializer.m_6178_(buf, recipe);
            client.m_7465_().recipes.put(id, serializer.m_8005_(id, buf));
        });
    }

    /** The client's player made anew, in place of the one it had, with the server player's UUID. */
    private static void newClientPlayer(ServerPlayer player) {
        client.entities.remove(Minecraft.m_91087_().f_91074_);
        LocalPlayer local = new LocalPlayer(client);
        local.uuid = player.uuid;
        client.m_7967_(local);
        Minecraft.m_91087_().f_91074_ = local;
    }

    /** The player respawns (after a death or not) as a new player object, and the client's player too. */
    public static ServerPlayer respawn(ServerPlayer old, boolean death) {
        ServerPlayer player = new ServerPlayer(server);
        server.entities.remove(old);
        old.removed = true;
        server.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, death));
        newClientPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** The player changes dimension (the stand-in has one level): a new client player, then the event. */
    public static void changeDimension(ServerPlayer player) {
        newClientPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
    }

    /** A right-click on a block: the event, then the block's use, then the held item's useOn. */
    public static InteractionResult rightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        Level level = player.m_9236_();
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        BlockState state = level.m_8055_(pos);
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
        if (result.m_19077_() || player.m_21120_(hand).m_41619_()) return result;
        return player.m_21120_(hand).m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    /** The player uses the held item; finishing it happens in the player's ticks. */
    public static InteractionResult useItem(Player player, InteractionHand hand) {
        return player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand).m_19089_();
    }

    /** The player interacts with a mob. */
    public static InteractionResult interact(Player player, Mob mob, InteractionHand hand) {
        return mob.m_6071_(player, hand);
    }

    /** An entity is hurt; LivingHurtEvent is posted inside the entity's hurt. */
    public static boolean hurt(Entity entity, DamageSource source, float amount) {
        return entity.m_6469_(source, amount);
    }

    /** A command typed by the given source (a player's or the server's), without the slash; its answers land in source.messages. */
    public static int command(CommandSourceStack source, String line) throws CommandSyntaxException {
        return commands.execute(line, source);
    }

    /** One world tick: the server's block entities, fluids, entities and players, then the client; then the entities' state reaches their client copies. */
    public static void tick() {
        tickBlockEntities(server);
        tickFluids(server);
        for (Entity entity : List.copyOf(server.entities)) {
            if (entity instanceof Player player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.m_8119_();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                sendHands(player);
            } else {
                entity.m_8119_();
            }
        }
        server.entities.removeIf(Entity::m_213877_);
        server.dayTime++;
        server.gameTime++;
        client.dayTime = server.dayTime;
        client.gameTime = server.gameTime;
        Client.tick();
        server.sendEntities();
    }

    /** The hand stacks that changed reach the client's player as copies, as the game's inventory sync does. */
    private static void sendHands(Player player) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = player.m_21120_(hand), had = local.m_21120_(hand);
            if (!ItemStack.m_150942_(held, had) || held.m_41613_() != had.m_41613_()) local.m_21008_(hand, held.m_41777_());
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static void tickBlockEntities(Level level) {
        for (BlockEntity be : level.blockEntities()) {
            BlockState state = be.m_58900_();
            BlockEntityTicker ticker = ((net.minecraft.world.level.block.EntityBlock) state.m_60734_()).m_142354_(level, state, be.m_58903_());
            if (ticker != null) ticker.m_155252_(level, be.m_58899_(), state, be);
        }
    }

    /** The fluids among the level's blocks spread. */
    static void tickFluids(Level level) {
        for (BlockPos pos : level.positions()) {
            FluidState fluid = level.m_6425_(pos);
            if (fluid.m_76152_() instanceof ForgeFlowingFluid forge) forge.spread(level, pos, fluid);
        }
    }

    /** Data mode: GatherDataEvent with server and client data on, each provider writing under out. */
    public static void runData(Path out) throws Exception {
        if (mods == null) loadMods();
        DataGenerator generator = new DataGenerator(out);
        MOD_BUS.post(new GatherDataEvent(generator, true, true));
        generator.run();
    }

    /** The world is saved and loaded again: each of the server level's block entities is made anew from its save. */
    public static void reload() {
        for (BlockEntity be : server.blockEntities()) {
            BlockEntity loaded = be.m_58903_().m_155264_(be.m_58899_(), be.m_58900_());
            loaded.m_142466_(be.m_187480_());
            server.m_151523_(loaded);
        }
    }

    /** The player leaves, saved, and joins again as a new player loaded from that save. */
    public static ServerPlayer rejoin(ServerPlayer old) {
        server.entities.remove(old);
        old.removed = true;
        return join(old.save());
    }

    /** The game checks whether a mob of the type may spawn naturally at the position: the rule registered for the type. */
    public static boolean checkSpawn(EntityType<?> type, BlockPos pos) {
        return SpawnPlacements.check(type, server, MobSpawnType.NATURAL, pos, server.m_213780_());
    }
}
