// Stand-in for Minecraft's PathNavigation: keeps where and how fast a mob was sent; no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;
    public double speed;

    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void m_26573_() {
        this.target = null;
        this.speed = 0.0;
    }
}
