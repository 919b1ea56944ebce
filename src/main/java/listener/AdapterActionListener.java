package listener;

/**
 * Row callbacks of the rule editor's condition and behavior lists: a tap on a rule row reports its
 * position, a tap on the "add" row reports onHeadClick.
 */
public interface AdapterActionListener {
    void onItemClick(int position);

    void onHeadClick();
}
