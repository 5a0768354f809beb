/*
 * Sneak-using the crowbar on a Create machine listed in the table swaps it for the matching
 * modular host block, carrying over shared block state properties through
 * BasePartItem.copiaProprieta, and gives the player the base part for that machine type;
 * BasePartItem later reverses this by consuming that part. If the clicked block matches no table
 * entry but its block entity is a ModularHost holding a part, the part is taken out and given back
 * instead. Use without sneaking, or with no player, falls through to the default item behaviour.
 */
package net.fendarix.mp.content.item;

import com.simibubi.create.AllBlocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.block.entity.ModularHost;
import net.fendarix.mp.registry.MPBlocks;
import net.fendarix.mp.registry.MPItems;

import org.lwjgl.system.NonnullDefault;

/**
 * Tool to use on a vanilla machine to turn it into its modular counterpart and give back a base part.
 * Furthermore, on a modular machine host it removes the installed part.
 *
 * @see net.fendarix.mp.content.item.BasePartItem
 * @see net.fendarix.mp.content.item.CrowbarItem
 */
@NonnullDefault
public class CrowbarItem extends Item {

    /**
     * Pairs a machine type with suppliers for its vanilla and modular blocks; the suppliers are
     * only resolved inside useOn, when a block is clicked.
     */
    private record Apertura(MPMachine machine, Supplier<? extends Block> vanilla, Supplier<? extends Block> modulare) {}

    //All supported machine types
    private static final Apertura[] APERTURE = new Apertura[]{
            new Apertura(MPMachine.PRESS, AllBlocks.MECHANICAL_PRESS, MPBlocks.MODULAR_PRESS_BLOCK),
            new Apertura(MPMachine.MIXER, AllBlocks.MECHANICAL_MIXER, MPBlocks.MODULAR_MIXER_BLOCK),
            new Apertura(MPMachine.CRUSHING_WHEEL, AllBlocks.CRUSHING_WHEEL, MPBlocks.MODULAR_CRUSHING_WHEEL),
            new Apertura(MPMachine.MILLSTONE, AllBlocks.MILLSTONE, MPBlocks.MODULAR_MILLSTONE),
            new Apertura(MPMachine.FAN, AllBlocks.ENCASED_FAN, MPBlocks.MODULAR_FAN),
            new Apertura(MPMachine.SAW, AllBlocks.MECHANICAL_SAW, MPBlocks.MODULAR_SAW),
            new Apertura(MPMachine.DRILL, AllBlocks.MECHANICAL_DRILL, MPBlocks.MODULAR_DRILL)
    };

    public CrowbarItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Requiring sneak leaves a plain right-click on the machine to its own interaction.
        if (player == null || !player.isShiftKeyDown()) return super.useOn(context);
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // Entries are checked in order and the first match wins; all vanilla checks run before the
        // host check.
        for (Apertura apertura : APERTURE) {
            if (state.is(apertura.vanilla.get())) {
                // Shared properties such as facing are kept, so the modular host keeps the
                // orientation of the machine it replaces.
                level.setBlock(pos, BasePartItem.copiaProprieta(state, apertura.modulare.get().defaultBlockState()), Block.UPDATE_ALL);
                // The default instance is a single base part for the matched machine type.
                player.getInventory().placeItemBackInInventory(MPItems.basePart(apertura.machine()).asItem().getDefaultInstance());
                return InteractionResult.SUCCESS;
            }
        }
        // A host with no part falls through, so the crowbar never hands out an empty stack.
        if (level.getBlockEntity(pos) instanceof ModularHost host && host.hasPart()) {
            ItemStack part = host.getPart();
            // The host is cleared before the stack goes to the player, and the player gets a copy
            // rather than the stack the host held.
            host.setPart(ItemStack.EMPTY);
            player.getInventory().placeItemBackInInventory(part.copy());
            return InteractionResult.SUCCESS;
        }
        return super.useOn(context);
    }
}
