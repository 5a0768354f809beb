// Stand-in for Minecraft's Level: stores block states, block entities and entities, and ticks them.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Block entity data sent to clients, by position. */
    public final Map<BlockPos, CompoundTag> sentToClients = new HashMap<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Flags are ignored and true is always returned; Minecraft uses the flags for neighbour and
     * client updates and returns false when nothing changed.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.getBlock() == state.getBlock()) {
            be.setBlockState(state);
            return true;
        }
        if (be != null) blockEntities.remove(pos).setRemoved();
        if (state.getBlock() instanceof IBE<?> ibe) {
            BlockEntity created = ibe.getBlockEntityType().create(pos, state);
            created.setLevel(this);
            blockEntities.put(pos, created);
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        // Drops the block's item rather than rolling its loot table, and does not return false for
        // air as Minecraft does.
        if (drop) addFreshEntity(new ItemEntity(this, pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, new ItemStack(state.getBlock().asItem())));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void sendBlockUpdated(BlockPos pos, CompoundTag data) { sentToClients.put(pos, data); }

    public boolean addFreshEntity(Entity entity) {
        // Cancelling the join event does not stop the entity being added, unlike NeoForge.
        entities.add(entity);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        entity.onAddedToLevel();
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && box.contains(e.getX(), e.getY(), e.getZ()) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity be = getBlockEntity(pos);
        return be == null ? null : capability.getCapability(be, context);
    }

    public void playSound(Player player, BlockPos pos, Object sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) {
    }

    /** One game tick: block entities, then entities. */
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values()))
            if (!be.isRemoved()) be.tick();
        for (Entity e : new ArrayList<>(entities)) e.tick();
        entities.removeIf(e -> !e.isAlive());
    }
}
