// Stand-in for Minecraft's Vec3: a point or direction.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82541_() {
        double length = m_82553_();
        return length < 1.0E-4 ? new Vec3(0.0, 0.0, 0.0) : m_82490_(1.0 / length);
    }

    public double m_82553_() {
        return Math.sqrt(m_82526_(this));
    }

    public double m_82526_(Vec3 other) {
        return this.f_82479_ * other.f_82479_ + this.f_82480_ * other.f_82480_ + this.f_82481_ * other.f_82481_;
    }

    public Vec3 m_82490_(double factor) {
        return new Vec3(this.f_82479_ * factor, this.f_82480_ * factor, this.f_82481_ * factor);
    }

    public Vec3 m_82549_(Vec3 other) {
        return new Vec3(this.f_82479_ + other.f_82479_, this.f_82480_ + other.f_82480_, this.f_82481_ + other.f_82481_);
    }

    public double m_82557_(Vec3 other) {
        Vec3 difference = m_82549_(other.m_82490_(-1.0));
        return difference.m_82526_(difference);
    }
}
