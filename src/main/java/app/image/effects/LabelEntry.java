package app.image.effects;

/**
 * Pairs an integer index with its label text.
 */
public class LabelEntry {
    public int index;
    public String label;

    public LabelEntry(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
