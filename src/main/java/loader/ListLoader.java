package loader;

/**
 * Loads a list when one of its views is clicked.
 */
public interface ListLoader {
    void load();
}
