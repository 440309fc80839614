// Stand-in for Minecraft's GuiGraphics: writes each fill and text to a list instead of the screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        this.drawn.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        // Minecraft draws centred text with a drop shadow; this stub records no shadow.
        text(text.getString(), centerX - font.width(text.getString()) / 2, y, color);
    }

    public void m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) {
        text(text.text(), x, y, color);
    }

    private void text(String text, int x, int y, int color) {
        this.drawn.add(String.format("text %d %d #%08X %s", x, y, color, text));
    }
}
