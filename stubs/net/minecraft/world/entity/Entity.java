// Stand-in for Minecraft's Entity: position, rotations, box, synched and persistent data, and its level.
package net.minecraft.world.entity;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class Entity {
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public final EntityType<?> type;
    public Level level;
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float xRot;
    public boolean removed;
    public Component customName;
    public boolean customNameVisible = true;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = new RandomSource();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    public void m_8119_() {
    }

    public Level m_9236_() {
        return this.level;
    }

    public UUID m_20148_() {
        return this.uuid;
    }

    public CompoundTag getPersistentData() {
        return this.persistentData;
    }

    public RandomSource m_217043_() {
        return this.random;
    }

    public DamageSources m_269291_() {
        // A new set on every call in this stub, unlike Minecraft, which returns the level's shared
        // one.
        return new DamageSources();
    }

    public boolean m_6084_() {
        return !this.removed;
    }

    public void m_146870_() {
        this.removed = true;
        this.level.entities.remove(this);
    }

    public double m_20185_() {
        return this.x;
    }

    public double m_20186_() {
        return this.y;
    }

    public double m_20189_() {
        return this.z;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(this.x, this.y, this.z);
    }

    public float eyeHeight() {
        return this.type.height * 0.85F;
    }

    public double m_20188_() {
        return this.y + eyeHeight();
    }

    public Vec3 m_20299_(float partialTick) {
        // Ignores partialTick, unlike Minecraft, which interpolates between the previous and
        // current position.
        return new Vec3(this.x, m_20188_(), this.z);
    }

    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(this.xRot);
        double yaw = Math.toRadians(this.yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public AABB m_20191_() {
        double half = this.type.width / 2.0;
        return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.type.height, this.z + half);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6021_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    // Turns the eyes towards a point
    public void lookAt(double x, double y, double z) {
        double dx = x - this.x;
        double dy = y - m_20188_();
        double dz = z - this.z;
        this.yRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
        this.xRot = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        ServerLevel current = (ServerLevel) this.level;
        current.entities.remove(this);
        // The same object just moves between level lists here, unlike Minecraft, which creates a
        // copy in the destination and removes the original.
        Entity moved = teleporter.placeEntity(this, current, destination, this.yRot, spawnPortal -> {
            this.level = destination;
            destination.entities.add(this);
            return this;
        });
        if (moved != null) {
            MinecraftServer.send(moved + " changed dimension to " + destination.m_46472_() + " at " + moved.position());
        }
        return moved;
    }

    public String position() {
        // Returns text in this stub, whereas Minecraft's position() gives a Vec3.
        return String.format(Locale.ROOT, "%.1f %.1f %.1f", this.x, this.y, this.z);
    }

    @Override
    public String toString() {
        // Prints only the type id, unlike Minecraft, which adds the name, level and coordinates.
        return this.type.toString();
    }
}
