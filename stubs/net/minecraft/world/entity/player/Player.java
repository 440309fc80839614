// Stand-in for Minecraft's Player: inventory, item cooldowns, game mode, messages, tick events and item use.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    public final String name;
    public final Inventory inventory = new Inventory();
    public final ItemCooldowns cooldowns = new ItemCooldowns();
    public String gameMode = "survival";

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public float eyeHeight() {
        return 1.62F;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        this.cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Refuses all damage in creative; Minecraft still lets damage that bypasses
        // invulnerability through.
        return !m_7500_() && super.m_6469_(source, amount);
    }

    public boolean m_7500_() {
        return this.gameMode.equals("creative");
    }

    public boolean m_5833_() {
        return this.gameMode.equals("spectator");
    }

    public Inventory m_150109_() {
        return this.inventory;
    }

    public ItemCooldowns m_36335_() {
        return this.cooldowns;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // Ignores the hand, so both hands give the selected slot, and an empty slot gives null;
        // Minecraft reads the off-hand slot and gives ItemStack.EMPTY.
        return this.inventory.items[this.inventory.selected];
    }

    public void m_36176_(ItemStack stack, boolean randomly) {
        MinecraftServer.send(this + " dropped " + stack + " at " + position());
    }

    public void m_5661_(Component message, boolean actionBar) {
        MinecraftServer.send((actionBar ? "actionbar " : "chat ") + this + ": " + message.getString());
    }

    // The player's "use" of the held item, unless that item is cooling down
    public void use() {
        ItemStack stack = m_21120_(InteractionHand.MAIN_HAND);
        if (stack != null && !this.cooldowns.isOnCooldown(stack.getItem())) {
            stack.getItem().m_7203_(this.level, this, InteractionHand.MAIN_HAND);
        }
    }

    @Override
    public String toString() {
        return this.name;
    }
}
