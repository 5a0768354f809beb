package net.fendarix.mp.content;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.fendarix.mp.content.item.BasePartItem;
import net.fendarix.mp.registry.MPItems;

/**
 * Con Maiusc+click destro su un blocco modulare, tenendo in mano la base part di Create
 * corrispondente, sostituisce il modulare con la versione di Create e consuma la base part.
 */
@EventBusSubscriber(modid = "mass_production")
public final class BasePartEvents {

    private BasePartEvents() {}

    @SubscribeEvent
    public static void montaPezzoDiCreate(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // Shift is required so a plain right-click still reaches the block's own interaction.
        if (!player.isShiftKeyDown()) return;                  // serve il maiusc per montare
        ItemStack inMano = event.getItemStack();
        if (inMano.isEmpty()) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);

        // individua la macchina la cui base part di Create è quella in mano
        for (MPMachine machine : MPMachine.values()) {
            String idPezzo = machine.basePartDiCreate();
            if (idPezzo == null) continue;
            if (!inMano.is(BuiltInRegistries.ITEM.get(ResourceLocation.parse(idPezzo)))) continue;
            Supplier<? extends Block> modulare = MPItems.MODULARI.get(machine);
            Supplier<? extends Block> diCreate = MPItems.DI_CREATE.get(machine);
            if (modulare == null || diCreate == null) continue;
            if (!state.is(modulare.get())) continue;           // la base part deve stare su un modulare

            // The swap and the item use happen only on the server. The client still reports
            // success, so the hand swings without a second use.
            if (!level.isClientSide) {
                // The Create block starts from its default state, with properties copied from the
                // clicked modular state. UPDATE_ALL notifies neighbours and clients.
                level.setBlock(pos, BasePartItem.copiaProprieta(state, diCreate.get().defaultBlockState()), Block.UPDATE_ALL);
                inMano.consume(1, player);
            }
            event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
            // Cancelling keeps the block's and the item's own use handlers from also running on
            // this click.
            event.setCanceled(true);
            return;
        }
    }

}
