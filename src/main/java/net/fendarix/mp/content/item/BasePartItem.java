package net.fendarix.mp.content.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.fendarix.mp.content.MPMachine;

import org.lwjgl.system.NonnullDefault;

/**
 * Part item used on a modular machine host to turn it back into its vanilla counterpart.
 *
 * @see net.fendarix.mp.content.item.BasePartItem
 * @see net.fendarix.mp.content.item.CrowbarItem
 */
@NonnullDefault
public class BasePartItem extends Item {
    private final MPMachine machine; //Modular machine type to place the part on
    private final Supplier<? extends Block> modulare; //The modular host Version
    private final Supplier<? extends Block> vanilla; //The vanilla Create machine Version

    public BasePartItem(MPMachine machine, Supplier<? extends Block> modulare, Supplier<? extends Block> vanilla, Properties properties) {
        super(properties);
        this.machine = machine;
        this.modulare = modulare;
        this.vanilla = vanilla;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Only a sneaking player triggers the swap; a missing player or a plain click falls
        // through to default item behaviour.
        if (player == null || !player.isShiftKeyDown()) return super.useOn(context);
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // Any block other than this item's modular host is left untouched.
        if (!state.is(modulare.get())) return super.useOn(context);
        // Properties both blocks share, such as facing, carry over to the vanilla block;
        // UPDATE_ALL updates neighbours and sends the change to clients.
        level.setBlock(pos, copiaProprieta(state, vanilla.get().defaultBlockState()), Block.UPDATE_ALL);
        context.getItemInHand().consume(1, player);
        return InteractionResult.SUCCESS;
    }

    /**
     * @return Modular machine type to place the part on
     */
    public MPMachine getMachine() {
        return machine;
    }

    /*
     * Static helpers to copy the provided block state properties to the new block state
     */

    public static BlockState copiaProprieta(BlockState from, BlockState to) {
        // Properties the target lacks are skipped, and properties only the target has keep their
        // default values.
        for (Property<?> property : from.getProperties()) {
            if (to.hasProperty(property))
                to = copiaUna(from, to, property);
        }
        return to;
    }

    /**
     * The type parameter ties the value to its property so setValue compiles for a wildcard
     * property.
     */
    private static <T extends Comparable<T>> BlockState copiaUna(BlockState from, BlockState to, Property<T> property) {
        return to.setValue(property, from.getValue(property));
    }
}
