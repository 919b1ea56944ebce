package delegate;

import com.brisarex.common.pick.picker.OptionPicker;
import com.brisarex.common.pick.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

import option.SelectOption;

/**
 * One data set per column: the columns do not depend on each other.
 */
public class MultipleDataSetDelegate implements OptionDelegate {

    protected OptionPicker.DataProvider provider;
    protected List<? extends SelectOption>[] dataSets;

    @Override
    public void init(OptionPicker.DataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setDataSets(List<? extends SelectOption>[] dataSets) {
        this.dataSets = dataSets;
        refresh();
    }

    /**
     * The options column shows with the current selection; null when it has none.
     */
    protected List<? extends SelectOption> getColumn(int column) {
        return column < dataSets.length ? dataSets[column] : null;
    }

    @Override
    public void setLabels(String[] labels) {
        int[] selected = provider.getSelectedIndexes();
        // Column by column, so that a dependent column is looked up under its new parent.
        for (int i = 0; i < provider.getPickerCount() && i < labels.length; i++) {
            List<? extends SelectOption> options = getColumn(i);
            for (int j = 0; options != null && j < options.size(); j++) {
                if (options.get(j).getValue() != null && options.get(j).getValue().equals(labels[i])) {
                    selected[i] = j;
                    break;
                }
            }
        }
        refresh();
    }

    @Override
    public void refresh() {
        int[] selected = provider.getSelectedIndexes();
        List<PickerView> views = provider.getPickerViews();
        for (int i = 0; i < provider.getPickerCount(); i++) {
            List<? extends SelectOption> options = getColumn(i);
            int size = options == null ? 0 : options.size();
            // An index past a shorter list is pulled back to its last option.
            if (selected[i] >= size) selected[i] = Math.max(0, size - 1);
            List<CharSequence> texts = new ArrayList<>();
            for (int j = 0; j < size; j++) texts.add(options.get(j).getCharSequence());
            if (i < views.size()) {
                views.get(i).setItems(texts);
                views.get(i).setSelectedPosition(selected[i]);
            }
        }
    }

    @Override
    public SelectOption[] getSelectedOptions() {
        int[] selected = provider.getSelectedIndexes();
        SelectOption[] result = new SelectOption[provider.getPickerCount()];
        for (int i = 0; i < result.length; i++) {
            List<? extends SelectOption> options = getColumn(i);
            result[i] = options == null || selected[i] >= options.size() ? null : options.get(selected[i]);
        }
        return result;
    }
}
