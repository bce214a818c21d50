// Stand-in for Bukkit's BlockState.
package org.bukkit.block;

/**
 * Keeps only its block, unlike Bukkit's BlockState, which also holds a snapshot of the block's
 * type and data.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
