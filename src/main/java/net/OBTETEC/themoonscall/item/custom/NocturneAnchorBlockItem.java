package net.OBTETEC.themoonscall.item.custom;

import java.util.function.Consumer;

import net.OBTETEC.themoonscall.item.client.renderer.NocturneAnchorItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Item form of the Nocturne Anchor. It is drawn by NocturneAnchorItemRenderer, which reuses the
 * block's GeckoLib renderer.
 */
public class NocturneAnchorBlockItem extends BlockItem {

    public NocturneAnchorBlockItem(Block block, Properties props) {
        super(block, props);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Built on first use, since it needs the client to be up.
            private NocturneAnchorItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) renderer = new NocturneAnchorItemRenderer();
                return renderer;
            }
        });
    }
}
