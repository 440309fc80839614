// Stand-in for Minecraft's Screen: size, font and buttons; the host sends it Esc and clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.f_96547_ = new Font();
        this.buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected Button m_142416_(Button button) {
        this.buttons.add(button);
        return button;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : this.buttons) {
            button.render(graphics, this.f_96547_);
        }
    }

    public void m_280273_(GuiGraphics graphics) {
        // Fills one flat colour in this stub, unlike Minecraft, which draws a dark gradient in a
        // level and a textured background outside one.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010);
    }

    public boolean m_6913_() {
        return true;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public void pressEscape() {
        if (m_6913_()) {
            m_7379_();
        }
    }

    public void click(double x, double y) {
        for (Button button : List.copyOf(this.buttons)) {
            if (button.contains(x, y)) {
                button.press();
                return;
            }
        }
    }
}
