package app.blur.editor.core.data;

/**
 * One entry of the editor's filter strip: the filter's name.
 */
public class FilterItem {
    public final String name;

    public FilterItem(String name) {
        this.name = name;
    }
}
