// Stand-in for Minecraft's Font: every glyph is the same width; lines wrap between words.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int GLYPH_WIDTH = 6;

    public int width(String text) {
        // Every character counts six pixels in this stub, unlike Minecraft, which measures each
        // glyph's own advance width.
        return text.length() * GLYPH_WIDTH;
    }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (width(longer) > maxWidth && !line.isEmpty()) {
                lines.add(new FormattedCharSequence(line));
                longer = word;
            }
            line = longer;
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
