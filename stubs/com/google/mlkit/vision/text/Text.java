// Stand-in for ML Kit's text-recognition result (com.google.mlkit.vision.text.Text), which is not
// served: the recognized text as blocks of lines, with only the members the app reads.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
  private final List<TextBlock> textBlocks;

  public Text(List<TextBlock> textBlocks) {
    this.textBlocks = textBlocks;
  }

  public List<TextBlock> getTextBlocks() {
    return textBlocks;
  }

  public String getText() {
    StringBuilder all = new StringBuilder();
    for (TextBlock block : textBlocks) {
      if (all.length() > 0) all.append('\n');
      all.append(block.getText());
    }
    return all.toString();
  }

  public static class TextBlock {
    private final List<Line> lines;

    public TextBlock(List<Line> lines) {
      this.lines = lines;
    }

    public List<Line> getLines() {
      return lines;
    }

    public String getText() {
      List<String> texts = new ArrayList<>();
      for (Line line : lines) texts.add(line.getText());
      return String.join("\n", texts);
    }
  }

  public static class Line {
    private final String text;

    public Line(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }
}
