// Stand-in for Minecraft's DoorBlock: a door with its OPEN and HALF properties.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public static final Property<Boolean> f_52727_ = new Property<>(false);
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>(DoubleBlockHalf.LOWER);

    public DoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
