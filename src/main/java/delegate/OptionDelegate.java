package delegate;

import com.brisarex.common.pick.picker.OptionPicker;

import java.util.List;

import option.SelectOption;

/**
 * Fills the columns of an OptionPicker from its data sets and reads the selection back.
 */
public interface OptionDelegate {

    void init(OptionPicker.DataProvider provider);

    void setDataSets(List<? extends SelectOption>[] dataSets);

    /**
     * Selects, in each column, the option whose value equals the label at the column's index.
     */
    void setLabels(String[] labels);

    /**
     * Puts each column's options and selected index on its picker view.
     */
    void refresh();

    SelectOption[] getSelectedOptions();
}
