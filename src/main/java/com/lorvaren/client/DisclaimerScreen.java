/*
 * Draws a centred, layered panel with a title, wrapped body text and two buttons, any of which,
 * like closing the screen, simply sets the current screen to null. The panel geometry is computed
 * the same way in init and render, so the button positions match the drawn panel only while both
 * copies agree.
 */
package com.lorvaren.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class DisclaimerScreen extends Screen {
    private static final int TABLET_WIDTH = 470;
    private static final int TABLET_HEIGHT = 316;

    public DisclaimerScreen() {
        super(Component.m_237115_("screen.lorvaren.disclaimer.title"));
    }

    @Override
    protected void m_7856_() {
        // Example: a 320×240 screen gives width min(470, 296) = 296 and left 12; top (240−316)/2 =
        // −38 is raised to 18, so the panel runs to 334, below the screen's bottom edge.
        int tabletWidth = Math.min(TABLET_WIDTH, this.f_96543_ - 24);
        int tabletLeft = (this.f_96543_ - tabletWidth) / 2;
        int tabletTop = Math.max(18, (this.f_96544_ - TABLET_HEIGHT) / 2);
        int tabletRight = tabletLeft + tabletWidth;
        int tabletBottom = tabletTop + TABLET_HEIGHT;
        // The button spans the panel minus 48 on each side and sits 48 above its bottom; a
        // 296-wide panel gives a 200-wide button.
        m_142416_(Button.m_253074_(
                        Component.m_237115_("screen.lorvaren.disclaimer.accept"),
                        button -> Minecraft.m_91087_().m_91152_(null))
                .m_252987_(tabletLeft + 48, tabletBottom - 48, tabletWidth - 96, 24)
                .m_253136_());
        // Has the same action as the accept button, so both close the screen identically.
        m_142416_(Button.m_253074_(Component.m_237113_("X"), button -> Minecraft.m_91087_().m_91152_(null))
                .m_252987_(tabletRight - 46, tabletTop + 22, 24, 22)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn before blending is enabled and before any panel layers.
        this.m_280273_(graphics);
        RenderSystem.enableBlend();
        int tabletWidth = Math.min(TABLET_WIDTH, this.f_96543_ - 24);
        int tabletLeft = (this.f_96543_ - tabletWidth) / 2;
        int tabletTop = Math.max(18, (this.f_96544_ - TABLET_HEIGHT) / 2);
        int tabletRight = tabletLeft + tabletWidth;
        int tabletBottom = tabletTop + TABLET_HEIGHT;
        // Each fill is painted over the previous one: an 8-pixel outer frame, a 4-pixel inner
        // border, the panel, then an inset text area ending 62 above the bottom, edged by 2-pixel
        // strips at its top and bottom.
        graphics.m_280509_(tabletLeft - 8, tabletTop - 8, tabletRight + 8, tabletBottom + 8, 0xFF30383A);
        graphics.m_280509_(tabletLeft - 4, tabletTop - 4, tabletRight + 4, tabletBottom + 4, 0xFF050708);
        graphics.m_280509_(tabletLeft, tabletTop, tabletRight, tabletBottom, 0xFF141B1D);
        graphics.m_280509_(tabletLeft + 14, tabletTop + 14, tabletRight - 14, tabletBottom - 62, 0xFF0A1011);
        graphics.m_280509_(tabletLeft + 14, tabletTop + 14, tabletRight - 14, tabletTop + 16, 0xFFB03B42);
        graphics.m_280509_(tabletLeft + 14, tabletBottom - 62, tabletRight - 14, tabletBottom - 60, 0xFF3C746B);
        // Centred on the screen width, which matches the panel centre because the panel is
        // centred.
        graphics.m_280509_(this.f_96543_ / 2 - 24, tabletTop + 5, this.f_96543_ / 2 + 24, tabletTop + 7, 0xFF4A5354);
        graphics.m_280509_(tabletRight - 27, tabletTop + 5, tabletRight - 23, tabletTop + 9, 0xFFB03B42);
        graphics.m_280653_(this.f_96547_, Component.m_237115_("screen.lorvaren.disclaimer.title"), this.f_96543_ / 2, tabletTop + 34, 0xFFD5E6DA);

        Component body = Component.m_237115_("screen.lorvaren.disclaimer.body");
        // Wrapping at width −76 leaves 38 pixels each side, matching the x offset below.
        List<FormattedCharSequence> lines = this.f_96547_.m_92923_(body, tabletWidth - 76);
        // With 15-pixel spacing, twelve lines start above the divider at bottom −62; any more
        // lines are drawn past it without clipping.
        int textY = tabletTop + 78;
        for (FormattedCharSequence line : lines) {
            graphics.m_280648_(this.f_96547_, line, tabletLeft + 38, textY, 0xFFE2E6DE);
            textY += 15;
        }
        // Called last so the buttons draw over the panel.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() {
        // Returns true unconditionally, whatever the screen state.
        return true;
    }

    @Override
    public void m_7379_() {
        // Closing has the same effect as either button.
        Minecraft.m_91087_().m_91152_(null);
    }
}
