package delegate;

import java.util.List;

import option.SelectOption;

/**
 * One cascading data set: the first column shows the set itself, every later column the subs of
 * the option selected in the column before it.
 */
public class SingleDataSetDelegate extends MultipleDataSetDelegate {

    @Override
    protected List<? extends SelectOption> getColumn(int column) {
        List<? extends SelectOption> options = dataSets.length == 0 ? null : dataSets[0];
        int[] selected = provider.getSelectedIndexes();
        for (int i = 0; i < column && options != null; i++) {
            options = selected[i] < options.size() ? options.get(selected[i]).getSubs() : null;
        }
        return options;
    }
}
