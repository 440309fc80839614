// Stand-in for Minecraft's client: the open screen, work queued for the next frame, and a frame that draws it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    // The window's size in GUI pixels
    public final int width = 960;
    public final int height = 540;
    public Screen screen;
    private final List<Runnable> queued = new ArrayList<>();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_6937_(Runnable work) {
        this.queued.add(work);
    }

    public void m_91152_(Screen next) {
        // Null just closes; with no world, Minecraft opens its title screen.
        this.screen = next;
        if (next != null) {
            next.init(this.width, this.height);
        }
    }

    // Runs the queued work, then draws the open screen
    public GuiGraphics frame() {
        List<Runnable> work = List.copyOf(this.queued);
        this.queued.clear();
        work.forEach(Runnable::run);
        GuiGraphics graphics = new GuiGraphics();
        if (this.screen != null) {
            this.screen.m_88315_(graphics, 0, 0, 0.0F);
        }
        return graphics;
    }
}
