package app.image.effects;

/**
 * Pairs a drawable resource id with its label text.
 */
public class LabelEntry {
    public int iconId;
    public String label;

    public LabelEntry(int iconId, String label) {
        this.iconId = iconId;
        this.label = label;
    }
}
