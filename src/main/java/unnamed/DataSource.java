package unnamed;

/**
 * A fixed list of items that a panel shows.
 */
public interface DataSource {
    int getCount();

    Object getItem(int position);
}
